/*
 * Uploads one image file as a multipart POST to the helper's upload URL, shows a horizontal
 * progress dialog while it runs, and passes the server's reply to the page's
 * jfupload.androidImageUpload function. onPreExecute puts the dialog on the helper. doInBackground
 * builds the query from helper fields, streams the file and stores the reply text in
 * helper.uploadResponse. onPostExecute then reads those fields back. Errors in the background step
 * are only recorded to Crashlytics, and the page is still called; an unset response reaches it as
 * the text null.
 */
package app.filechooser;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.util2.FileUtils;
import io.ralvotro.core.http.ConnectionWrapper;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * 이미지 파일 업로드 작업
 */
public class ImageUploadTask extends AsyncTask<Void, Integer, Void> {

    private final ImageUploadHelper helper;
    /** 업로드 파일 */
    private final File file;

    /**
     * 헬퍼, 이미지 업로드 처리
     * @param helper 업로드 정보를 가진 헬퍼
     * @param file 업로드 파일
     */
    public ImageUploadTask(ImageUploadHelper helper, File file) {
        this.helper = helper;
        this.file = file;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // A missing or unresolved file, including the empty path from ImageUploadHelper, skips the
        // request, but onPostExecute still runs and calls the page.
        if (!file.isFile()) {
            return null;
        }

        int currentBytesRead = 0;
        HttpURLConnection connection = null;
        DataOutputStream dos = null;
        FileInputStream fis = null;
        InputStream input = null;

        try {
            // The helper's values are appended exactly as given; no encoding step is applied.
            URL url = new URL(helper.uploadUrl + "?uploadCd=" + helper.uploadCode
                    + "&thumbnailWidth=" + helper.thumbnailWidth + "&thumbnailHeight=" + helper.thumbnailHeight
                    + "&flagFixed=" + helper.flagFixed);

            connection = (HttpURLConnection) url.openConnection();
            // The wrapped connection replaces the opened one, and every setting below applies to
            // the wrapped object.
            connection = (HttpURLConnection) ConnectionWrapper.wrap(connection);

            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Connection", "Keep-Alive");
            // The boundary "*****" has to match the delimiter lines written before and after the
            // file part.
            connection.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + "*****");

            String filepath = file.getPath();

            dos = new DataOutputStream(connection.getOutputStream());
            dos.writeBytes("--" + "*****" + "\r\n");
            // The part is named uploadedfile, and its filename is the full device path rather than
            // only the file name.
            dos.writeBytes("Content-Disposition: form-data; name=\"uploadedfile\";" + "filename=\"" + filepath + "\"" + "\r\n");
            dos.writeBytes("\r\n");

            // create a buffer of maximum size
            fis = new FileInputStream(file.getPath());

            // The file size is taken from available(), and the progress percentage below also
            // divides by this value.
            int totalBytes = fis.available();
            // Chunks hold at most 1024 bytes. A 2500-byte file is read as 1024, 1024 and 452, and
            // a zero-byte file gives a zero-size buffer that writes nothing.
            int bufferSize = Math.min(totalBytes, 1024);
            byte[] buffer = new byte[bufferSize];

            // read file and write it into form...
            int bytesRead = fis.read(buffer, 0, bufferSize);

            // The loop stops once available() reaches 0, because reading length 0 returns 0.
            while (bytesRead > 0) {
                dos.write(buffer, 0, bufferSize);
                bufferSize = fis.available();
                bufferSize = Math.min(bufferSize, 1024);
                bytesRead = fis.read(buffer, 0, bufferSize);
            }

            // send multipart form data necesssary after file data...
            dos.writeBytes("\r\n");
            // The boundary followed by a trailing -- closes the multipart body.
            dos.writeBytes("--" + "*****" + "--" + "\r\n");

            // close streams
            fis.close();
            dos.flush();

            // Reading the response is what waits for the server's reply to the written body.
            input = connection.getInputStream();
            ByteArrayOutputStream responseBytes = new ByteArrayOutputStream();

            while (true) {
                int ch = input.read();
                if (ch == -1) break;

                responseBytes.write(ch);
                currentBytesRead += 1024;

                // Each response byte adds 1024 to the counter, and the result is halved. With
                // totalBytes 10240, after 5 bytes the value is 5120 / 10240 * 100 / 2 = 25.
                float per = (((float) currentBytesRead / (float) totalBytes) * 100) / 2;

                publishProgress((int) per);
            }

            // The reply is decoded as UTF-8 and kept on the helper for onPostExecute.
            helper.uploadResponse = new String(responseBytes.toByteArray(), StandardCharsets.UTF_8);
            dos.close();
        } catch (Exception e) {
            // A failure is only recorded here. The page gets no error beyond whatever
            // uploadResponse already held.
            FirebaseCrashlytics.getInstance().recordException(e);
        } finally {
            // This runs after success or failure. Streams that were never opened are still null
            // when they reach closeStream.
            FileUtils.closeStream(input);
            FileUtils.closeStream(fis);
            FileUtils.closeStream(dos);
            if (connection != null) {
                connection.disconnect();
            }
        }

        return null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The dialog is kept on the helper so onProgressUpdate and onPostExecute can reach it.
        // Touch outside and back cannot dismiss it.
        helper.progressDialog = new ProgressDialog(helper.context);
        helper.progressDialog.setMessage("Uploading...");
        helper.progressDialog.setIndeterminate(false);
        helper.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        helper.progressDialog.setProgress(0);
        helper.progressDialog.setCanceledOnTouchOutside(false);
        helper.progressDialog.setCancelable(false);
        helper.progressDialog.show();
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        // The value comes from publishProgress in doInBackground.
        helper.progressDialog.setProgress(values[0]);
    }

    /**
     * Sends the response, upload code and callback key and value to jfupload.androidImageUpload,
     * dismisses the dialog and clears the shared helper. If evaluateJavascript throws, the exception
     * is recorded and the dialog is still dismissed and instance cleared.
     */
    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);

        try {
            // Webview 전달
            helper.webView.evaluateJavascript("jfupload.androidImageUpload('" + escapeJs(helper.uploadResponse) + "', '" + escapeJs(helper.uploadCode) + "', '" + escapeJs(helper.callbackKey) + "', '" + escapeJs(helper.callbackValue) + "');", null);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        } finally {
            // Clearing the instance lets the next getInstance build a new helper with its
            // then-current context and web view.
            ImageUploadHelper.instance = null;
            try {
                helper.progressDialog.dismiss();
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    // JS 작은따옴표 문자열에 넣을 수 있도록 특수 문자를 이스케이프
    private static String escapeJs(String value) {
        // String.valueOf turns null into the text "null". Backslashes are escaped first so the
        // backslashes added later are not doubled; for example, a'b becomes a\'b.
        return String.valueOf(value)
                .replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029");
    }
}
