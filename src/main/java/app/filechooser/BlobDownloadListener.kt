/*
 * Handles a WebView download request by loading, into a web view, the string that
 * WebViewJsBridge.getBase64StringFromBlobUrl builds from the download URL. The action code decides
 * how the target callback is cast: as a WebView itself, as an InAppWebActivity, or as a
 * MainWebActivity, whose bound web view then gets the load.
 */
package app.filechooser

import android.view.KeyEvent
import android.webkit.DownloadListener
import android.webkit.WebView
import com.alvobex.amorepacificmall.app.screen.activity.webview.InAppWebActivity
import com.alvobex.amorepacificmall.app.screen.activity.webview.MainWebActivity
import com.alvobex.amorepacificmall.app.screen.activity.webview.WebViewJsBridge

class BlobDownloadListener(private val target: KeyEvent.Callback, private val action: Int) : DownloadListener {
    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        // If the target is not the type that the action code expects, the cast below throws
        // ClassCastException.
        when (action) {
            0 -> {
                val view = target as WebView
                if (url != null) view.loadUrl(WebViewJsBridge.getBase64StringFromBlobUrl(url))
            }
            1 -> {
                val activity = target as InAppWebActivity
                activity.binding!!.webview.loadUrl(WebViewJsBridge.getBase64StringFromBlobUrl(url))
            }
            else -> {
                val activity = target as MainWebActivity
                activity.binding.webMainWebView.loadUrl(WebViewJsBridge.getBase64StringFromBlobUrl(url))
            }
        }
    }
}
