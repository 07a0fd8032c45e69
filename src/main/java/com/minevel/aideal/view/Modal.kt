/*
 * A WebView that renders the campaign HTML and exposes itself to page scripts as window.AiDeal.
 * When a page starts loading, it injects an onload listener script from assets. When the page
 * finishes, it injects the controller script and the coupon code, then sizes itself from a width
 * that the page reports. Calls from page JavaScript arrive off the UI thread, so each one is
 * posted to the main looper before it reaches the Listener. Visibility changes are animated the
 * same way as in the close button.
 */
package com.minevel.aideal.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.view.View
import android.view.animation.AnimationUtils
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import com.minevel.aideal.R
import com.minevel.aideal.ext.dpToPx
import java.io.InputStream

@SuppressLint("ViewConstructor")
internal class Modal(
    context: Context, private val couponCode: String, private val listener: Listener
) : WebView(context) {
    companion object {
        private const val JAVASCRIPT_FILE_NAME = "campaign-controller.js"
        private const val LISTENER_FILE_NAME = "onload-listener.js"
        private const val JAVASCRIPT_INTERFACE_NAME = "AiDeal"
    }

    interface Listener {
        fun onCopyCode()
        fun onPageFinished()
        fun onClose()
        fun sendCampaignEvent(eventName: String)
    }

    init {
        this.isLongClickable = true
        configureWebView()
        // Consuming long clicks stops the WebView from starting text selection or showing its
        // context menu.
        setOnLongClickListener { true }
        this.setBackgroundResource(R.drawable.bg_modal)
        // Clips the page content to the outline of the modal's background drawable.
        clipToOutline = true
    }

    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    private fun configureWebView() {
        // Every @JavascriptInterface method below becomes callable from the page as
        // window.AiDeal.<name>.
        addJavascriptInterface(this, JAVASCRIPT_INTERFACE_NAME)
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.javaScriptEnabled = true
        webChromeClient = WebChromeClient()
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                // setup campaign controller (offer/inject coupon)
                val stream = context.assets.open(JAVASCRIPT_FILE_NAME)
                // A javascript: URL runs the asset script's full text in the current page.
                view.loadUrl("javascript:${inputStreamToString(stream)}")
                if (couponCode.isNotEmpty()) view.loadUrl("javascript: window.AiDeal.injectCouponCode('${
                    escapeSingleQuotes(couponCode)
                }')")

                // modify webview size
                val webParams = layoutParams as RelativeLayout.LayoutParams
                // 280dp is the fallback width when the page does not report its own.
                webParams.width = 280.dpToPx()
                view.layoutParams = webParams
                // The callback receives a JSON-encoded result, which is the text "null" when
                // nothing is returned. A result of "300" sets the width to 300dp.
                view.evaluateJavascript("window.AiDeal.getOffsetWidth()") {
                    if (!it.isNullOrEmpty() && it != "null") webParams.width = it.toInt().dpToPx()
                    view.layoutParams = webParams
                }
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView, url: String?, bitmap: Bitmap?) {
                super.onPageStarted(view, url, bitmap)
                // load onload listener
                val stream = context.assets.open(LISTENER_FILE_NAME)
                view.loadUrl("javascript:${inputStreamToString(stream)}")
            }
        }
    }

    // Escapes backslashes and single quotes so the value stays inside a JS single-quoted string
    private fun escapeSingleQuotes(input: String): String = input.replace("\\", "\\\\").replace("'", "\\'")

    private fun inputStreamToString(streamStream: InputStream): String {
        // Reads the whole asset as text; use closes the reader and the underlying stream.
        return streamStream.bufferedReader().use { it.readText() }
    }

    @JavascriptInterface
    fun onPageLoaded() {
        // Handler is needed to make sure the messages to be ran on the UI thread
        Handler(context.mainLooper).post {
            listener.onPageFinished()
        }
    }

    @JavascriptInterface
    fun close() {
        Handler(context.mainLooper).post {
            listener.onClose()
        }
    }

    @JavascriptInterface
    fun sendCampaignEvent(eventName: String) {
        Handler(context.mainLooper).post {
            listener.sendCampaignEvent(eventName)
        }
    }

    @JavascriptInterface
    fun copyCode() {
        Handler(context.mainLooper).post {
            listener.onCopyCode()
        }
    }


    /**
     * Returns early when the visibility is unchanged, so an animation plays only on a real show or
     * hide.
     */
    override fun setVisibility(visibility: Int) {
        if (visibility == this.visibility) return
        when (visibility) {
            View.VISIBLE -> startAnimation(AnimationUtils.loadAnimation(context, R.anim.modal_show))

            View.INVISIBLE, View.GONE -> startAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.modal_hide
                )
            )
        }
        super.setVisibility(visibility)
    }

}
