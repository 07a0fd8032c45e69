/*
 * Forwards a web request as an EventBus message picked by thread_type. Type 0 posts data_2 as a
 * save-file event, and type 1 posts data as a header colour, each logging any exception. Other
 * types post a header-type change with data and a case-insensitive "Y" flag from data_2, only when
 * both strings are non-empty.
 */
package app.filechooser

import app.data.EventBus
import app.data.MessageItem
import app.util2.AppLog

import com.alvobex.amorepacificmall.app.screen.activity.webview.WebViewJsBridge

public class WebEventTask(
    val webView: WebViewJsBridge,
    val data: String?,
    val data_2: String?,
    val thread_type: Int
) : Runnable {

    override fun run() {

        when (thread_type) {
            0 -> {
                try {
                    EventBus.getDefault().post(MessageItem("EVENT_ID_SAVE_FILE", data_2))
                } catch (e: java.lang.Exception) {
                    AppLog.error(e)
                }
            }
            1 -> {
                try {
                    EventBus.getDefault().post(MessageItem("EVENT_ID_HEADER_COLOR", data))
                } catch (e: java.lang.Exception) {
                    AppLog.error(e)
                }
            }
            else -> if (!data.isNullOrEmpty() && !data_2.isNullOrEmpty()) EventBus.getDefault().post(
                MessageItem("change_header_type", data, "Y".equals(data_2, ignoreCase = true))
            )
        }
    }

}
