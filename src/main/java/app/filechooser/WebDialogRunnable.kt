/*
 * Turns a JavaScript bridge request into either an EventBus message or a two-button dialog, chosen
 * by the action code. The fields mean different things for each action. For 0 they are a screen
 * name, an action type and a Y/N flag. For any other code screenName is the dialog title,
 * actionType is its message, and value is handed to the dialog unchanged.
 */
package app.filechooser

import android.text.TextUtils
import app.data.EventBus
import app.data.MessageItem
import com.alvobex.amorepacificmall.R
import com.alvobex.amorepacificmall.app.screen.activity.webview.BrixPipWebActivity
import com.alvobex.amorepacificmall.app.screen.activity.webview.MainWebActivity
import com.alvobex.amorepacificmall.app.screen.activity.webview.WebViewJsBridge
import com.alvobex.amorepacificmall.app.screen.view.dialog.CommonDlgAct

class WebDialogRunnable(
    private val owner: WebViewJsBridge,
    private val screenName: String?,
    private val actionType: String?,
    private val value: String?,
    private val action: Int
) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                // Action 0 needs all three strings; a null one throws NullPointerException before
                // anything is posted.
                val screenName = screenName!!
                val actionType = actionType!!
                val value = value!!
                val activity = owner.activity
                if (activity != null) {
                    // Activities other than these two get "_fragment" appended to the action type;
                    // the flag is true for "Y" in either letter case.
                    if (activity is MainWebActivity || activity is BrixPipWebActivity) {
                        EventBus.getDefault().post(MessageItem(screenName, actionType, "Y".equals(value, true)))
                    } else {
                        EventBus.getDefault().post(MessageItem(screenName, actionType + "_fragment", "Y".equals(value, true)))
                    }
                }
            }
            else -> {
                var message = actionType
                val activity = owner.activity
                // No dialog appears when the message or title is empty or when there is no
                // activity.
                if (!message.isNullOrEmpty() && !TextUtils.isEmpty(screenName) && activity != null) {
                    // HTML line breaks become plain newlines in the dialog text
                    if (message.contains("</br>")) message = message.replace("</br>", "\n") else if (message.contains("<br/>")) message = message.replace("<br/>", "\n")
                    CommonDlgAct.showCommonDialogTwoButton(activity, screenName, message, activity.resources.getString(R.string.cancel), activity.resources.getString(R.string.str_ok), 3, 3, value)
                }
            }
        }
    }
}
