/*
 * Holds one MediaStore image row that was recognized as a screenshot: its row id, display name and
 * file path, all fixed at construction.
 */
package app.screenshot2;

public final class Screenshot {
    public final long id;
    public final String fileName;
    public final String path;

    public Screenshot(long id, String fileName, String path) {
        this.id = id;
        this.fileName = fileName;
        this.path = path;
    }

    public final String getFileName() {
        return this.fileName;
    }

    public final String getPath() {
        return this.path;
    }

    public final long getId() {
        return this.id;
    }
}
