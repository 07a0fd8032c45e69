/*
 * Media scan completion callback that only writes a debug log line and ignores the scanned path
 * and Uri.
 */
package app.filechooser;

import android.media.MediaScannerConnection;
import android.net.Uri;

import app.util2.AppLog;

public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public void onScanCompleted(String s, Uri uri) {
        AppLog.debug("Scan complete");
    }
}
