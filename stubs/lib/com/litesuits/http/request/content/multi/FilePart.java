// Stands in for lite-http's FilePart: a file of a multipart/form-data body, sent with its name and
// content type.
package com.litesuits.http.request.content.multi;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FilePart extends AbstractPart {
    private final File file;
    private final String mimeType;

    public FilePart(String name, File file, String mimeType) {
        super(name);
        this.file = file;
        this.mimeType = mimeType;
    }

    @Override
    protected String headers() {
        return "Content-Disposition: form-data; name=\"" + name + "\"; filename=\"" + file.getName() + "\"\r\n"
                + "Content-Type: " + mimeType + "\r\n";
    }

    @Override
    protected void writeContent(OutputStream out) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        }
    }
}
