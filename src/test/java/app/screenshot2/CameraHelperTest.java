/*
 * Checks that CameraHelper, once registered, turns a media-store change notice into a Screenshot
 * passed to its callback. A content provider registered under the media store authority answers
 * every query with one screenshot row, so whatever the helper asks for after the notice, it reads
 * that row. The callback keeps only the path of each Screenshot it receives. register must be
 * called before the notice so the helper is listening when it arrives.
 */
package app.screenshot2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A screenshot saved while a screen is shown reaches that screen's callback as a Screenshot. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CameraHelperTest {
    /** The media store, holding one screenshot row. */
    public static class MediaProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Every query returns the same single row, whatever its selection or sort order. The
         * cursor is built on the caller's own projection, so the helper's column lookups resolve.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // Values go into the row by position, so they fall in the right columns only if the
            // caller's projection lists id, display name and path in that order.
            cursor.addRow(new Object[]{7L, "Screenshot_7.png", "/sdcard/Pictures/Screenshots/Screenshot_7.png"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void savedScreenshotIsReported() {
        // Registering under MediaStore.AUTHORITY sends the helper's media queries through the
        // resolver to MediaProvider.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // Read access to storage is granted on the application, so any permission check the helper
        // makes passes.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        List<String> shots = new ArrayList<>();
        // Only the Screenshot overload records anything, so a report made solely through the Uri
        // overload would leave the list empty.
        CameraHelper helper = new CameraHelper(screen.getContentResolver(), new CameraHelper.ScreenShotCallback() {
            @Override public void onScreenShotTaken(Uri uri) { }
            @Override public void onScreenShotTaken(Screenshot screenshot) { shots.add(screenshot.getPath()); }
        }, screen);

        helper.register();
        // The notice is for the single image with id 7, the same id as the provider's row.
        screen.getContentResolver().notifyChange(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7"), null);
        // Content observer callbacks are delivered through the main looper, so it is idled before
        // the list is read.
        shadowOf(Looper.getMainLooper()).idle();

        // A size of exactly one shows that the single notice produced a single report.
        assertEquals(1, shots.size());
        assertEquals("/sdcard/Pictures/Screenshots/Screenshot_7.png", shots.get(0));
    }
}
