// Stands in for lite-http's StringPart: a UTF-8 text field of a multipart/form-data body.
package com.litesuits.http.request.content.multi;

import java.io.IOException;
import java.io.OutputStream;

public class StringPart extends AbstractPart {
    private final String value;

    public StringPart(String name, String value) {
        super(name);
        this.value = value;
    }

    @Override
    protected String headers() {
        return "Content-Disposition: form-data; name=\"" + name + "\"\r\n"
                + "Content-Type: text/plain; charset=UTF-8\r\n";
    }

    @Override
    protected void writeContent(OutputStream out) throws IOException {
        // A form field has no null: a missing value goes as empty text.
        out.write((value == null ? "" : value).getBytes("UTF-8"));
    }
}
