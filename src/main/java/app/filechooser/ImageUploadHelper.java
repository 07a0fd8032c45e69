/*
 * Holds the state of one gallery image upload requested by the web page. callGallery stores the
 * upload parameters and opens the image browser; updateContent, given the picked content Uri,
 * resolves it to a file path and starts an ImageUploadTask. That task reads these public fields,
 * stores the server reply in uploadResponse and clears the static instance when it ends, so the
 * next getInstance call builds a new helper. Data passes through the single static instance and
 * its public fields rather than through call arguments.
 */
package app.filechooser;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.webkit.WebView;

import java.io.File;

public final class ImageUploadHelper {

    /**
     * Set by getInstance and reset to null by ImageUploadTask.onPostExecute after each upload.
     */
    public static ImageUploadHelper instance = null;
    public final Context context;
    public WebView webView;
    public ProgressDialog progressDialog;

    public String uploadUrl;
    public String uploadCode;
    public String thumbnailWidth;
    public String thumbnailHeight;
    public String flagFixed;
    public String callbackKey;
    public String callbackValue;
    public String uploadResponse;

    public ImageUploadHelper(Context context) {
        this.context = context;
    }

    /**
     * While an instance exists it is returned as is, and the context and webView passed to this
     * call are ignored until the instance is cleared.
     */
    public static ImageUploadHelper getInstance(Context context, WebView webView) {
        if (instance == null) {
            instance = new ImageUploadHelper(context);
            instance.webView = webView;
        }
        return instance;
    }

    public void callGallery(String uploadUrl, String uploadCode, String thumbnailWidth,
                            String thumbnailHeight, String flagFixed, String callbackKey, String callbackValue) {
        this.uploadUrl = uploadUrl;
        this.uploadCode = uploadCode;
        this.thumbnailWidth = thumbnailWidth;
        this.thumbnailHeight = thumbnailHeight;
        this.flagFixed = flagFixed;
        this.callbackKey = callbackKey;
        this.callbackValue = callbackValue;

        // These fields must be set before updateContent runs, because the upload task reads them
        // when it builds the request and calls back to the page.
        FileChooser.openImageBrowser((Activity) context, 1);
    }

    public void updateContent(Uri contentUri) {
        if (contentUri == null)
            return;

        // Stays empty when no branch finds a path, so new File("") fails isFile() in the task and
        // nothing is sent.
        String realPath = "";
        // A raw download's document id is the path itself ("raw:/storage/..."), a storage
        // document's id a path on its volume ("primary:DCIM/a.jpg").
        String docId = contentUri.getPath().contains(":") ? DocumentsContract.getDocumentId(contentUri) : "";
        // For example, docId "raw:/storage/emulated/0/Download/a.jpg" becomes
        // "/storage/emulated/0/Download/a.jpg" once the four-character prefix is dropped.
        if (docId.startsWith("raw:")) {
            realPath = docId.substring(4);
        } else if (docId.contains(":") && "com.android.externalstorage.documents".equals(contentUri.getAuthority())) {
            // For example, "primary:DCIM/a.jpg" becomes the external storage directory plus
            // "/DCIM/a.jpg". The volume name before the colon is not used.
            realPath = Environment.getExternalStorageDirectory() + "/" + docId.split(":")[1];
        }
        // 문서 ID 형식(":" 포함)의 Uri 인 경우
        else if(contentUri.getPath().contains(":")) {
            // Other document ids, such as "image:42", are looked up in MediaStore images by the
            // part after the colon, reading the DATA column of the row whose _ID matches.
            String wholeID = DocumentsContract.getDocumentId(contentUri);

            // Split at colon, use second item in the array
            String id = wholeID.split(":")[1];

            String[] column = {MediaStore.Images.Media.DATA};

            // where id is equal to
            String sel = MediaStore.Images.Media._ID + "=?";

            Cursor cursor =
                    context.getContentResolver()
                            .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                    column, sel, new String[]{id}, null);
            int columnIndex = cursor.getColumnIndex(column[0]);

            // When no row matches, realPath stays empty.
            if (cursor.moveToFirst()) {
                realPath = cursor.getString(columnIndex);
            }
            cursor.close();
        }
        // 일반적인 파일 존재
        else {
            String fileName = contentUri.getLastPathSegment();
            String[] proj = {MediaStore.Images.Media.DATA};

            // Content Uris are queried for their DATA column directly. File and other schemes use
            // the Uri path itself as the file path.
            if (contentUri.getScheme().equalsIgnoreCase("content")) {
                Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
                int dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                // A provider without a DATA column gives index -1, which leaves realPath empty.
                if (dataIndex >= 0 && cursor.moveToFirst()) {
                    realPath = cursor.getString(dataIndex);
                }
                cursor.close();
            } else {
                realPath = contentUri.getPath();
            }
        }

        File file = new File(realPath);
        ImageUploadTask uploadTask = new ImageUploadTask(this, file);
        // AsyncTask runs doInBackground off the UI thread. The dialog and the page callback run in
        // onPreExecute and onPostExecute.
        uploadTask.execute();
    }
}
