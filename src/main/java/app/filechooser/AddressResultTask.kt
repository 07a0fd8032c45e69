/*
 * Returns an address picked in the web view to the screen that asked for it. run() copies the six
 * constructor strings into one Intent's extras. It then either gives that Intent to the activity's
 * FinishListener.finish or sets it as the RESULT_OK result and finishes the activity. When the
 * bridge has no activity, nothing is sent.
 */
package app.filechooser

import android.app.Activity
import android.content.Intent

import app.filter.listener.FinishListener

import com.alvobex.amorepacificmall.app.screen.activity.webview.WebViewJsBridge

public class AddressResultTask(
    val webView: WebViewJsBridge,
    val postSN: String?,
    val jibunAdd: String?,
    val roadAdd: String?,
    val extraAdd: String?,
    val buildingName: String?,
    val theremalDronAdd: String?
) : Runnable {

    override fun run() {

        val activity = webView.activity
        if (activity != null) {
            val intent = Intent()
            // The extra keys don't match the property names (jibunAdd is stored under
            // "streetAddress"), so receivers must read these keys.
            intent.putExtra("postSn", postSN)
            intent.putExtra("streetAddress", jibunAdd)

            intent.putExtra("zipAddress", roadAdd)

            intent.putExtra("detailAddress", extraAdd)

            intent.putExtra("name", buildingName)

            intent.putExtra("tel", theremalDronAdd)

            val mActivity = webView.activity
            if (mActivity is FinishListener) {
                (mActivity as FinishListener).finish(intent)
            } else {
                mActivity.setResult(Activity.RESULT_OK, intent)
                mActivity.finish()
            }
        }
    }
}
