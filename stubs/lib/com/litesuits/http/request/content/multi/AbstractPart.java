// Stands in for lite-http's AbstractPart: one named part of a multipart/form-data body.
package com.litesuits.http.request.content.multi;

import java.io.IOException;
import java.io.OutputStream;

public abstract class AbstractPart {
    protected final String name;

    protected AbstractPart(String name) {
        this.name = name;
    }

    /** The part's header lines, each ending in CRLF. */
    protected abstract String headers();

    protected abstract void writeContent(OutputStream out) throws IOException;
}
