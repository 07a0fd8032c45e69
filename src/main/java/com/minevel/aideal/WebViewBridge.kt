/*
 * Connects a WebView page to native code in both directions. The page calls page, conversion and
 * emit through the JavaScript interface that bind registers, and their payloads reach the
 * Listener. When the page expects an answer, the listener gets a SocketEventCallback. Invoking
 * that callback sends the reply back into the page as a script built by sendEmit and run by
 * injectScript. Replies can only reach the page after bind has succeeded.
 */
package com.minevel.aideal

import android.annotation.SuppressLint
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.minevel.aideal.ext.encodeToBase64
import com.minevel.aideal.ext.escapeForJavascript
import com.minevel.aideal.model.EmitArgFromWebView
import com.minevel.common.MinevelLogger
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject

class WebViewBridge(private val listener: Listener) {

    /**
     * Stays null until bind succeeds; while it is null, injectScript does nothing and replies are
     * dropped.
     */
    private var webView: WebView? = null

    @SuppressLint("AddJavascriptInterface")
    fun bind(webView: WebView) {
        // Both DOM storage and JavaScript must already be enabled. Otherwise bind only logs,
        // registers nothing and leaves webView unset.
        if (!webView.settings.domStorageEnabled) {
            Log.w("AiDeal", "DOM storage is not enabled for the WebView")
            return
        }
        if (!webView.settings.javaScriptEnabled) {
            Log.w("AiDeal", "JavaScript is not enabled for the WebView")
            return
        }
        // Exposes this object's @JavascriptInterface methods to page scripts under
        // AiDealMobileSDK. The binding becomes visible to the page on its next load.
        webView.addJavascriptInterface(this, JAVASCRIPT_INTERFACE_NAME)
        this.webView = webView
    }

    @JavascriptInterface
    fun page(json: String?) {
        if (json == null) {
            Log.w("AiDeal", "Page data is null")
            return
        }

        try {
            val pageData = JSONObject(json)
            // optString returns an empty string for a missing key, so a missing id and an empty id
            // are both rejected. For example, {"id":"7"} is dropped because it has no data.
            if (pageData.optString("id").isNullOrEmpty()) {
                Log.w("AiDeal", "Page data id is null or empty")
                return
            }

            if (pageData.optString("data").isNullOrEmpty()) {
                Log.w("AiDeal", "Page init data is null")
                return
            }

            // The reply is routed back with this page's id. The callback's first argument must be
            // a JSONObject or null, or the cast throws.
            listener.onPage(pageData.optString("data"), SocketEventCallback { os ->
                val obj = os[0] as JSONObject?
                this.sendEmit(pageData.optString("id"), obj)
            })
        } catch (e: Exception) {
            // Catches malformed JSON and anything the listener throws, so no error travels back to
            // the calling script.
            MinevelLogger.Loggers.w("AiDeal", e.message)
        }
    }

    @JavascriptInterface
    fun conversion(json: String?) {
        if (json == null) {
            Log.w("AiDeal", "Conversion data is null")
            return
        }

        try {
            val conversionData = JSONObject(json)
            // A conversion without data is dropped without a log, unlike page.
            if (conversionData.optString("data").isNullOrEmpty()) {
                return
            }
            listener.onConversion(conversionData.optString("data"))
        } catch (e: Exception) {
            MinevelLogger.Loggers.w("AiDeal", e.message)
        }
    }

    @JavascriptInterface
    fun emit(json: String?) {
        if (json == null) {
            Log.w("AiDeal", "Emit data is null")
            return
        }

        // A message that fromString cannot turn into an event is silently discarded.
        val event = EmitArgFromWebView.fromString(json) ?: return

        // An id means the page awaits a reply, so a callback is passed. Without an id the event is
        // one-way and the listener gets null.
        when (event.id == null) {
            true -> listener.onEmit(event.event, event.data, null)
            false -> listener.onEmit(event.event, event.data, SocketEventCallback { os ->
                val obj = os[0] as JSONObject?
                this.sendEmit(event.id, obj)
            })
        }
    }

    // The script is Base64-encoded so it can be passed safely through a javascript: URL
    private fun injectScript(script: String) {
        // JavaScript interface calls arrive off the WebView's thread, so loadUrl is posted to it.
        // The field is read again when the posted block runs.
        this.webView?.post {
            this.webView?.loadUrl("javascript: eval(atob('" + script.encodeToBase64() + "'))")
        }
    }

    private fun sendEmit(id: String) {
        this.sendEmit(id, null)
    }

    private fun sendEmit(id: String?, result: JSONObject?) {
        // For id abc and result {"a":1}, this builds __zc.socket.dispatch('abc', '…') with the
        // escaped JSON text as the second argument. A null result puts the word null inside the
        // quotes.
        injectScript("__zc.socket.dispatch('$id', '${result?.toString()?.escapeForJavascript()}')")
    }

    /**
     * Receives what the page sends. onPage and onConversion may throw, and page and conversion
     * catch and log those exceptions.
     */
    interface Listener {
        @Throws(IOException::class, JSONException::class)
        fun onPage(data: String, callback: SocketEventCallback?)

        @Throws(JSONException::class)
        fun onConversion(data: String)

        fun onEmit(event: String, data: Any?, callback: SocketEventCallback?)
    }

    companion object {
        private const val JAVASCRIPT_INTERFACE_NAME = "AiDealMobileSDK"
    }
}
