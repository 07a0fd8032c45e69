package app.screenshot2;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

/**
 * Registers a ScreenshotObserver on the media store while a screen is shown, and hands the
 * screenshots it finds to the callback.
 */
public final class CameraHelper {

    /** Told of every media-store change, and of the ones that are screenshots. */
    public interface ScreenShotCallback {
        void onScreenShotTaken(Uri uri);

        void onScreenShotTaken(Screenshot screenshot);
    }

    private final ContentResolver resolver;
    private final ScreenshotObserver observer;

    public CameraHelper(ContentResolver resolver, ScreenShotCallback callback, Context context) {
        this.resolver = resolver;
        this.observer = new ScreenshotObserver(new Handler(Looper.getMainLooper()), resolver, callback, context);
    }

    public void register() {
        resolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
    }

    public void unregister() {
        resolver.unregisterContentObserver(observer);
    }

    /** Queries the given change again, once the storage permission has been granted. */
    public void reTaken(Uri uri) {
        if (uri == null) return;
        observer.lastUri = uri;
        observer.retakenScreenShot();
    }
}
