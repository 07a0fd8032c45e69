/*
 * Scrolls a BrixPipWebActivity's web view to its top-left corner (0, 0); every action code, known
 * or unknown, leads to this same scroll.
 */
package app.filechooser

import com.alvobex.amorepacificmall.app.screen.activity.webview.BrixPipWebActivity

class ScrollTopRunnable(private val activity: BrixPipWebActivity, private val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                activity.webView.scrollTo(0, 0)
            }
            1 -> {
                activity.webView.scrollTo(0, 0)
            }
            else -> activity.webView.scrollTo(0, 0)
        }
    }
}
