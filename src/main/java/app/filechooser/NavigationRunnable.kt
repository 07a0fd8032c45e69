/*
 * Runs a page navigation asked for through the JavaScript bridge, with the action code choosing
 * the target: search, the main tab, TelviRix, closing the current screen, or favourites for any
 * other code.
 */
package app.filechooser

import com.alvobex.amorepacificmall.app.screen.activity.webview.MainWebActivity
import com.alvobex.amorepacificmall.app.screen.activity.webview.WebViewJsBridge
import com.alvobex.amorepacificmall.utils.NavigationUtils

class NavigationRunnable(private val owner: WebViewJsBridge, private val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> NavigationUtils.moveToSearchPage(owner.activity)
            1 -> NavigationUtils.moveToMainTab(owner.activity)
            2 -> NavigationUtils.moveToTelviRix(owner.activity, false)
            // Closing works as in CartMergeCallback: a MainWebActivity goes through its back
            // handling, other activities are finished, and a null activity does nothing.
            3 -> {
                val activity = owner.activity
                if (activity != null) {
                    if (activity is MainWebActivity) {
                        activity.onBackPressed()
                    } else {
                        activity.finish()
                    }
                }
            }
            else -> NavigationUtils.moveToFavorite(owner.activity, 0)
        }
    }
}
