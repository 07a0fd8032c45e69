/*
 * Handles the in-app browser's toolbar buttons, with the action code choosing what each button
 * does.
 */
package app.filechooser

import android.view.View
import app.util2.CommonUtil
import com.alvobex.amorepacificmall.app.screen.activity.webview.InAppWebActivity

class InAppNavClickListener(private val activity: InAppWebActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Code 0 closes the screen, 1 and 2 move through history only when such a step exists, 3
        // shares the page URL, and any other code reloads that URL.
        when (action) {
            0 -> {
                activity.finish()
            }
            1 -> {
                if (activity.binding!!.webview.canGoBack()) activity.binding!!.webview.goBack()
            }
            2 -> {
                if (activity.binding!!.webview.canGoForward()) activity.binding!!.webview.goForward()
            }
            3 -> {
                CommonUtil.shareLink(activity.mContext, activity.pageUrl)
            }
            else -> {
                activity.binding!!.webview.loadUrl(activity.pageUrl)
            }
        }
    }
}
