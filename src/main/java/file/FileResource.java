/*
 * Wraps a File as a SimpleResource by passing it to the superclass.
 */
package file;

import java.io.File;

import app.resource.SimpleResource;

public final class FileResource extends SimpleResource<File> {
    public FileResource(File file) {
        super(file);
    }
}
