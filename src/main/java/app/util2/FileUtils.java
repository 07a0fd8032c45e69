/*
 * Downloads a URL into a file output stream by wrapping the URL's input stream and the file stream
 * as NIO channels and copying between them through one direct buffer. closeStream closes either
 * channel and swallows any error raised while closing.
 */
package app.util2;

import java.io.Closeable;
import java.io.FileOutputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.WritableByteChannel;

public final class FileUtils {
    /**
     * Errors are recorded and rethrown unchecked, so the caller can tell a failed or partial download.
     * Closing fc also closes the given stream.
     */
    public static void downloadFile(String downloadUrl, FileOutputStream stream) {
        ReadableByteChannel rbc = null;
        FileChannel fc = null;
        try {
            AppLog.debug("dowloadUrl : " + downloadUrl);
            rbc = Channels.newChannel(new URL(downloadUrl).openStream());
            fc = stream.getChannel();
            fastChannelCopy(rbc, fc);
        } catch (Exception e) {
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
            throw new RuntimeException(e);
        } finally {
            closeStream(rbc);
            closeStream(fc);
        }
    }

    public static void fastChannelCopy(ReadableByteChannel src, WritableByteChannel dest) throws Exception {
        // A single 4096-byte direct buffer is reused for the whole copy, whatever the size of the
        // download.
        final ByteBuffer buffer = ByteBuffer.allocateDirect(4096);
        // Each pass reads into the buffer, flips it for writing, and then compacts it, so any
        // bytes the write left behind move to the front and are kept for the next pass.
        while (src.read(buffer) != -1) {
            buffer.flip();
            dest.write(buffer);
            buffer.compact();
        }
        // At end of stream the buffer may still hold unwritten bytes, so they are written out
        // until none remain.
        buffer.flip();
        while (buffer.hasRemaining()) {
            dest.write(buffer);
        }
        AppLog.debug("dowloadUrl : complete");
    }

    public static void closeStream(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                // 해줄거 없음
            }
        }
    }
}
