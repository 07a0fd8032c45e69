/*
 * Settles a pending JavaScript dialog result when a dialog button is clicked, either confirming it
 * or cancelling it. Types 1, 4, 8 and 11, plus any type not listed, cancel it, and types 0, 2, 3,
 * 5 to 7, 9, 10, 12 and 13 confirm it. Some branches first read a DEFAULT_VALUE from a chrome
 * client class and discard it.
 */
package app.callback

import android.content.DialogInterface
import android.webkit.JsResult
import app.base.WebTabFragment
import com.alvobex.amorepacificmall.app.screen.activity.webview.BaseWebActivity
import com.alvobex.amorepacificmall.app.screen.activity.webview.InAppWebActivity
import com.alvobex.amorepacificmall.app.screen.activity.webview.MainWebActivity

class DialogResultClickListener(@JvmField val result: JsResult?, @JvmField val type: Int) : DialogInterface.OnClickListener {

    /**
     * The dialog and which arguments are ignored, so only type decides the outcome. In branches
     * that use ?., a null result makes the click do nothing.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (this.type) {
            0 -> this.result?.confirm()
            1 -> this.result?.cancel()
            2 -> this.result?.confirm()
            3 -> BaseWebActivity.WebChromeHandler.DEFAULT_VALUE.also { this.result?.confirm() }
            4 -> BaseWebActivity.WebChromeHandler.DEFAULT_VALUE.also { this.result?.cancel() }
            5 -> BaseWebActivity.WebChromeHandler.DEFAULT_VALUE.also { this.result?.confirm() }
            6 -> this.result?.confirm()
            7 -> this.result?.confirm()
            8 -> this.result?.cancel()
            // Types 9 to 11 use !!, so a null result throws a NullPointerException here instead of
            // being skipped.
            9 -> MainWebActivity.MainWebChromeClient.DEFAULT_VALUE.also { this.result!!.confirm() }
            10 -> MainWebActivity.MainWebChromeClient.DEFAULT_VALUE.also { this.result!!.confirm() }
            11 -> MainWebActivity.MainWebChromeClient.DEFAULT_VALUE.also { this.result!!.cancel() }
            // Types 12 and 13 confirm, and type 14 or any other unlisted type reaches else and
            // cancels.
            12 -> WebTabFragment.TabChromeClient.DEFAULT_VALUE.also { this.result?.confirm() }
            13 -> WebTabFragment.TabChromeClient.DEFAULT_VALUE.also { this.result?.confirm() }
            else -> WebTabFragment.TabChromeClient.DEFAULT_VALUE.also { this.result?.cancel() }
        }
    }
}
