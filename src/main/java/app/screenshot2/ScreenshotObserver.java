/*
 * Watches MediaStore for new images and reports screenshots to a CameraHelper callback. Each new
 * change first calls the callback with the raw URI. Then, if read-storage permission is granted
 * and the URI names a single image row, the observer queries that row and passes a Screenshot to
 * the callback on the main thread. lastUri both drops repeat notifications for the same path and
 * lets retakenScreenShot run the lookup again. Without permission, the observer asks the Activity
 * context for it.
 */
package app.screenshot2;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;

public final class ScreenshotObserver extends ContentObserver {

    /**
     * Used as a prefix: a URI matches only when it is this string plus "/" and digits, as in
     * ".../images/media/42".
     */
    public final String externalUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString();

    public final CameraHelper.ScreenShotCallback callback;
    public final String[] projection = new String[]{
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATA
    };
    public final ContentResolver resolver;
    public Uri lastUri;
    public final Context context;

    public ScreenshotObserver(Handler handler, ContentResolver resolver, CameraHelper.ScreenShotCallback callback, Context context) {
        super(handler);
        this.resolver = resolver;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public boolean deliverSelfNotifications() {
        return super.deliverSelfNotifications();
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
    }

    /**
     * lastUri must already be set by an earlier onChange, because it is read here without a null
     * check.
     */
    public void retakenScreenShot() {
        if (lastUri.toString().matches(externalUri + "/[0-9]+")) {
            queryAndNotify(lastUri);
        }
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        // Repeat notifications with the same path are ignored. uri must be non-null here.
        if (lastUri != null && uri.getPath().equals(lastUri.getPath())) {
            return;
        }
        lastUri = uri;

        // This runs for every new path before any permission or screenshot check, so the callback
        // also receives images that are not screenshots.
        callback.onScreenShotTaken(uri);

        int permissionCheck = androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            // The context must be an Activity for the permission request.
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 8887);
        }

        try {
            // Failures while querying are caught and ignored, so the rest of onChange still runs.
            if (permissionCheck == PackageManager.PERMISSION_GRANTED) {//스크린샷으로 판별 되어야 함
                if (lastUri.toString().matches(externalUri + "/[0-9]+")) {
                    queryAndNotify(lastUri);
                }
            }
        } catch (Exception e) {

        }
        super.onChange(selfChange, lastUri);
    }

    public final void queryAndNotify(Uri uri) {
        try (Cursor cursor = resolver.query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                Screenshot screenshot = parseScreenshot(cursor);
                if (screenshot != null) {
                    // Posting to the main looper means the Screenshot callback runs on the main
                    // thread, whichever thread ran the query.
                    new Handler(Looper.getMainLooper())
                            .post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onScreenShotTaken(screenshot);
                                }
                            });
                }
            }
        }
    }

    public static Screenshot parseScreenshot(Cursor cursor) {
        String id = MediaStore.Images.Media._ID;
        long rowId = cursor.getLong(cursor.getColumnIndex(id));
        String fileName = cursor.getString(
                cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME)
        );
        String path = cursor.getString(
                cursor.getColumnIndex(MediaStore.Images.Media.DATA)
        );
        // Both checks ignore case. A path ".../Pictures/Screenshots/Screenshot_1.png" with the
        // name "Screenshot_1.png" passes, while the name "IMG_1.jpg" makes the method return null.
        if (path.toLowerCase().contains("screenshots/")
                && fileName.toLowerCase().startsWith("screenshot")) {
            return new Screenshot(rowId, fileName, path);
        }
        return null;
    }
}
