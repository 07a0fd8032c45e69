/*
 * Instance wrappers around java.io.File construction, existence checks and length; length returns
 * 0 for a missing file.
 */
package app.io;

import java.io.File;

public final class FileHelper {
    public File get(String pathname) {
        File file = new File(pathname);
        return file;
    }

    public boolean exists(File file) {
        return file.exists();
    }

    // 파일의 길이
    public long length(File file) {
        return file.length();
    }
}
