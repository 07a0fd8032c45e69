/*
 * Opens the gallery picker on request from the JavaScript bridge, but only when
 * CameraPermissionHelper reports the permission as granted; otherwise it does nothing.
 */
package app.filechooser

import com.alvobex.amorepacificmall.app.screen.activity.webview.WebViewJsBridge
import app.permission.CameraPermissionHelper

class GalleryRunnable(
    private val owner: WebViewJsBridge,
    private val fallback: String?,
    private val first: String?,
    private val second: String?,
    private val third: String?,
    private val fourth: String?,
    private val fifth: String?,
    private val sixth: String?
) : Runnable {
    override fun run() {
        if (CameraPermissionHelper.checkPermissionJS(owner.activity)) {
            // A null fallback becomes an empty string, while the six other arguments are passed on
            // unchanged and may be null.
            val fallbackValue = fallback ?: ""
            ImageUploadHelper.getInstance(owner.activity, owner.webView).callGallery(first, second, third, fourth, fifth, sixth, fallbackValue)
        }
    }
}
