/*
 * Tests ScreenshotObserver.parseScreenshot directly on hand-built cursors, with no content
 * provider involved. The row helper builds a one-row cursor with id, display name and path columns
 * and moves it onto that row. parseScreenshot then reads from the cursor's current position. A
 * screenshot row gives a Screenshot with the same id and path, and an ordinary camera image gives
 * null.
 */
package app.screenshot2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.database.MatrixCursor;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Only media rows under a Screenshots folder named Screenshot* count as screenshots. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScreenshotObserverTest {
    private static MatrixCursor row(long id, String name, String path) {
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA});
        cursor.addRow(new Object[]{id, name, path});
        // The cursor is moved onto its row before it is handed over, so parseScreenshot can read
        // the current row without moving it.
        cursor.moveToFirst();
        return cursor;
    }

    @Test
    public void screenshotRowsAreToldApartFromOtherImages() {
        Screenshot shot = ScreenshotObserver.parseScreenshot(row(42, "Screenshot_1.png", "/sdcard/Pictures/Screenshots/Screenshot_1.png"));
        assertEquals(42, shot.getId());
        assertEquals("/sdcard/Pictures/Screenshots/Screenshot_1.png", shot.getPath());

        // A camera image with neither the Screenshot name nor a Screenshots folder gives null
        // rather than a Screenshot.
        assertNull(ScreenshotObserver.parseScreenshot(row(43, "IMG_1.jpg", "/sdcard/DCIM/Camera/IMG_1.jpg")));
    }
}
