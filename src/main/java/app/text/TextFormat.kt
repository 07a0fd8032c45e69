package app.text

import android.os.Handler
import app.filechooser.WebActionRunnable
import app.filechooser.WebActionTask
import app.util2.ProdFilterHelper
import com.alvobex.amorepacificmall.api.response.filter.ProdFilter
import com.alvobex.amorepacificmall.app.screen.activity.webview.WebViewJsBridge

/**
 * Text joining for messages and logs, and the hand-offs that the web bridge and the filter
 * screens share.
 */
object TextFormat {

    @JvmStatic
    fun concat(text: String?, value: Int): String = text + value

    @JvmStatic
    fun concat(first: String?, second: String?): StringBuilder = StringBuilder().append(first).append(second)

    @JvmStatic
    fun concat(first: String?, second: String?, third: String?): String = "$first$second$third"

    @JvmStatic
    fun format(text: String?, value: Int): String = text + value

    @JvmStatic
    fun join(builder: StringBuilder, value: String?, suffix: String?): String = builder.append(value).append(suffix).toString()

    @JvmStatic
    fun appendText(builder: StringBuilder, value: String?, suffix: String?): String = join(builder, value, suffix)

    @JvmStatic
    fun buildLogPrefix(builder: StringBuilder, name: String?, suffix: String?): String = join(builder, name, suffix)

    /** Runs bridge action code on the handler's thread. */
    @JvmStatic
    fun postBridgeAction(bridge: WebViewJsBridge, code: Int, handler: Handler) {
        handler.post(WebActionRunnable(bridge, code))
    }

    /** Runs bridge action code with the page's value on the handler's thread. */
    @JvmStatic
    fun postBridgeActionWithValue(bridge: WebViewJsBridge, value: String?, code: Int, handler: Handler) {
        handler.post(WebActionTask(bridge, value, code))
    }

    /** Puts the filter's selected values, joined with ",", under key; nothing when none is selected. */
    @JvmStatic
    fun putFilterMap(filter: ProdFilter?, expression: String, map: HashMap<String?, String?>, key: String) {
        val value = ProdFilterHelper.makeFilterMap(filter)
        if (!value.isNullOrEmpty()) map[key] = value
    }
}
