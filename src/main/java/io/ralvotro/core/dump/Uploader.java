/*
 * Abstract base for uploading a stream to a URL. filePrepend writes the header and fileAppend
 * writes the footer, each skipped when null, in the platform's default charset. Subclasses do the
 * transfer in uploadTask.
 */
package io.ralvotro.core.dump;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;

public abstract class Uploader {
    /**
     * Starts false; nothing here sets it, so subclasses update it.
     */
    protected boolean isUploaded = false;
    protected String header;
    protected String body;
    protected String footer;

    public Uploader(String header, String body, String footer) {
        this.header = header;
        this.body = body;
        this.footer = footer;
    }

    public void fileAppend(OutputStream os) throws IOException {
        if (footer != null)
            os.write(footer.getBytes());
    }

    public void filePrepend(OutputStream os) throws IOException {
        if (header != null)
            os.write(header.getBytes());
    }

    public abstract boolean uploadTask(String url, InputStream is) throws IOException, GeneralSecurityException;

}
