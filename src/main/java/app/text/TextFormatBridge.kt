package app.text

import android.os.Handler
import app.filechooser.WebActionRunnable
import app.filechooser.WebActionTask
import com.alvobex.amorepacificmall.app.screen.activity.webview.WebViewJsBridge

/** Runs bridge action code on the handler's thread. */
fun TextFormat.postBridgeAction(bridge: WebViewJsBridge, code: Int, handler: Handler) {
    handler.post(WebActionRunnable(bridge, code))
}

/** Runs bridge action code with the page's value on the handler's thread. */
fun TextFormat.postBridgeActionWithValue(bridge: WebViewJsBridge, value: String?, code: Int, handler: Handler) {
    handler.post(WebActionTask(bridge, value, code))
}
