/*
 * A thread that sends either a list of file paths or one JSON string to url, one HttpUploader call
 * per item, and passes each outcome to a Handler.Callback. The public constructors set either
 * files or json, and the footer, if set before start, goes to every uploader.
 */
package io.ralvotro.core.dump;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Uploads dump files (or one JSON text) to url on its own thread with HttpUploader, and reports
 * each upload on the main thread: what 0 with the file name when the file may go (uploaded, or
 * failed while failed files are not kept), what 1 otherwise.
 */
public class DataUploadTask extends Thread {
    private final String url;
    private final String[] files;
    private final String json;
    private final Handler handler;
    /**
     * Not final and read when each upload begins, so set it before start().
     */
    private String footer;

    public DataUploadTask(Context context, String url, String[] files, Handler.Callback callback) {
        this(context, url, files, null, callback);
    }

    public DataUploadTask(Context context, String url, String json, Handler.Callback callback) {
        this(context, url, null, json, callback);
    }

    private DataUploadTask(Context context, String url, String[] files, String json, Handler.Callback callback) {
        super("IMQADataUploadTask");
        this.url = url;
        this.files = files;
        this.json = json;
        // The context serves only for its main looper and is not kept.
        this.handler = new Handler(context.getMainLooper(), callback);
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    @Override
    public void run() {
        // A null files array selects the JSON path; its message then carries a null name.
        if (files == null) {
            upload(null, new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8)));
            return;
        }
        for (String file : files) {
            try {
                // A file that cannot be opened throws here, is only logged and sends no message;
                // the loop goes on to the next file.
                upload(file, new FileInputStream(file));
            } catch (Exception e) {
                Logger.e("DataUploadTask", String.valueOf(e));
            }
        }
    }

    private void upload(String name, InputStream is) {
        boolean uploaded = false;
        try {
            // Any exception from the uploader counts as a failed upload.
            uploaded = new HttpUploader(null, null, footer).uploadTask(url, is);
        } catch (Exception e) {
            Logger.e("Common", LogOption.Type.DATA_UPLOAD, "DataUploadTask", String.valueOf(e));
        }
        // Example: a failed upload with keepFileAtUploadFail false gives remove = true and what 0;
        // with it true, what 1.
        boolean remove = uploaded || !CoreContext.getInstance().getOption().getKeepFileAtUploadFail();
        handler.sendMessage(Message.obtain(handler, remove ? 0 : 1, name));
    }
}
