/*
 * Runs a web-to-app login inside a WebView. It reads a base URL and post data from the launching
 * intent and configures the WebView with JavaScript bridges. If the stored login flag is set, it
 * refreshes the access token and then POSTs the encoded auth key plus the current token to the
 * base URL's logincheck path; otherwise it loads the loginfailed page. A chrome client turns JS
 * alerts and confirms into native dialogs and keeps at most one popup WebView in the root layout,
 * shared through popupWebView. A web view client shows a progress dialog when a page starts and
 * dismisses it when the page finishes, becomes visible or fails, and the lifecycle overrides pause
 * and resume WebView timers.
 */
package com.alvobex.amorepacificmall.app.screen.activity.auth

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.graphics.Bitmap
import android.graphics.Color
import android.net.http.SslError
import android.os.Bundle
import android.os.Message
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.HttpAuthHandler
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout

import analytics.tracking.AnalyticsTracker
import com.garnolor.mvvm.base.BaseActivity
import com.alvobex.amorepacificmall.app.GlobalApplication
import com.alvobex.amorepacificmall.app.screen.activity.webview.WebViewJsBridge
import com.alvobex.amorepacificmall.common.GlobalVariable
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.binding.AuthActivityBinding
import app.data.Disposables
import app.data.EventBus
import app.data.MessageItem
import io.reactivex.android.schedulers.AndroidSchedulers
import app.di.ImqaSetup
import app.prefs.PrefHelper
import app.util2.AppLog
import app.util2.HangulUtils
import app.util2.TokenManager
import app.util2.WebViewUtils

import io.ralvotro.core.dump.ActivityRenderData
import io.ralvotro.mpm.IMQAMpmAgent

import java.net.URLEncoder

/**
 * 웹 -> 앱 로그인
 */
class AuthWeb2AppActivity : BaseActivity() {
    /**
     * Assigned in initContentView, which has to run before initData, the load methods or the
     * clients touch the WebView.
     */
    lateinit var binding: AuthActivityBinding

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Holds the "url" extra; paths are appended with no separator, so a base ending in
     * /auth/login/web2app/ gives /auth/login/web2app/logincheck, the path onCloseWindow looks for.
     */
    var baseUrl: String? = null
    /**
     * Raw auth key from the "PARAM_POST_DATA" extra; loadPostUrl URL-encodes it before sending.
     */
    var postData: String? = null
    override fun initContentView() {
        GlobalApplication.setStatusBarColor(mContext as Activity, Color.WHITE)
        binding = AuthActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        TAG = "WEB2APP"
    }

    override fun initData() {
        super.initData()
        // The clients are attached before any load, so events from the first page already reach
        // the progress and popup handling.
        binding.webView.webViewClient = AuthWebViewClient()
        binding.webView.webChromeClient = AuthChromeClient()

        binding.webView.apply {
            isHorizontalScrollBarEnabled = false
            isVerticalScrollBarEnabled = false
            isLongClickable = false
        }

        // webviewSetting does nothing while baseUrl is null, so this depends on initParam having
        // read the extras first.
        webviewSetting(binding.webView)

        // The "is_login" flag decides between the POST path and the failure page.
        if (PrefHelper.getBooleanPref(mContext, "is_login", false)) {
            TokenManager.refreshAccessToken(mContext, object : TokenManager.RefreshCallback {
                // Both refresh outcomes post, so a failed refresh still sends whatever token
                // GlobalVariable holds at that moment.
                override fun onSuccess() = loadPostUrl()
                override fun onFailure() = loadPostUrl()
            })
        } else {
            loadLoginFailedPage()
        }
    }

    override fun initParam() {
        super.initParam()
        baseUrl = intent.getStringExtra("url")
        postData = intent.getStringExtra("PARAM_POST_DATA")
        // A missing or empty value in either extra sends the user to the failure page.
        if (baseUrl.isNullOrEmpty() || postData.isNullOrEmpty()) {
            loadLoginFailedPage()
        }
    }

    // Posts the auth key and the current access token to the login check page
    fun loadPostUrl() {
        // Empty post data, by HangulUtils' check, falls back to the failure page instead of
        // posting.
        if (!HangulUtils.isEmpty(postData)) {
            val authKey = "authKey=" + URLEncoder.encode(postData, "UTF-8")
            val accessToken = "&accessToken=" + GlobalVariable.getOneApToken()
            // URLEncoder uses form encoding, so after encoding a "+" can only come from a space,
            // and the replace sends spaces as %2B. For example, "a b+c" encodes to "a+b%2Bc" and
            // is sent as "a%2Bb%2Bc".
            val data = authKey.replace("+", "%2B") + accessToken
            val url = baseUrl + "logincheck"
            AppLog.error(TAG, "postUrl url : $url")
            // The form string goes as the request body, UTF-8 encoded.
            binding.webView.postUrl(url, data.toByteArray(Charsets.UTF_8))
        } else {
            loadLoginFailedPage()
        }
    }

    fun loadLoginFailedPage() {
        // The failure page gets a fixed chCd query value appended to the base URL.
        binding.webView.loadUrl(baseUrl + "loginfailed?chCd=031")
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onStart() {
        IMQAMpmAgent.getInstance()
            .startRender(this@AuthWeb2AppActivity, ActivityRenderData.STARTED)
        super.onStart()
        IMQAMpmAgent.getInstance().endRender(this@AuthWeb2AppActivity, ActivityRenderData.STARTED)
    }

    override fun onResume() {
        IMQAMpmAgent.getInstance()
            .startRender(this@AuthWeb2AppActivity, ActivityRenderData.RESUMED)
        super.onResume()
        // pauseTimers and resumeTimers act on every WebView in the process, so this undoes the
        // pause from onPause.
        binding.webView.resumeTimers()
        IMQAMpmAgent.getInstance().endRender(this@AuthWeb2AppActivity, ActivityRenderData.RESUMED)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        IMQAMpmAgent.getInstance()
            .startRender(this@AuthWeb2AppActivity, ActivityRenderData.CREATED)
        super.onCreate(savedInstanceState)
        IMQAMpmAgent.getInstance().endRender(this@AuthWeb2AppActivity, ActivityRenderData.CREATED)
    }

    override fun onDestroy() {
        // Failures while tearing down are swallowed so super.onDestroy is still reached.
        try {
            binding.webView.destroy()
            if (popupWebView != null) {
                popupWebView!!.destroy()
                // removeAllViews clears every child of lyRoot, not only the popup.
                binding.lyRoot.removeAllViews()
                popupWebView = null
            }
            dismissProgressDialog()
        } catch (e: Exception) {
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        binding.webView.pauseTimers()
    }

    override fun subScripEvent() {
        super.subScripEvent()
        try {
            // Events are delivered on the main thread, and only the
            // "EVENT_ID_WEBVIEW_GO_BACK_PAGE" message acts, by calling onBackPressed.
            mSubscription = EventBus.getDefault().toObservable<MessageItem>(MessageItem::class.java)
                .observeOn(AndroidSchedulers.mainThread()).subscribe { model: MessageItem ->
                    if ("EVENT_ID_WEBVIEW_GO_BACK_PAGE" == model.msg) {
                        onBackPressed()
                    }
                }
            // The subscription is handed to Disposables instead of being kept only in this
            // activity.
            Disposables.add(mSubscription)
        } catch (e: Exception) {
        }
    }


    @SuppressLint("AddJavascriptInterface", "SetJavaScriptEnabled")
    fun webviewSetting(webview: WebView) {
        if (baseUrl == null) return
        WebViewUtils.webViewBasicSetting(mContext, webview)
        // Three separate bridge instances of the same class are exposed under three JavaScript
        // names, each bound to this WebView and baseUrl.
        webview.addJavascriptInterface(
            WebViewJsBridge(mActivity, webview, baseUrl!!),
            "aMain"
        )
        webview.addJavascriptInterface(
            WebViewJsBridge(mActivity, webview, baseUrl!!),
            "Android"
        )
        webview.addJavascriptInterface(
            WebViewJsBridge(mActivity, webview, baseUrl!!),
            "apmall"
        )
        ImqaSetup.setWebviewIMQAInterface(webview)
        AnalyticsTracker.setupWebView(webview)
    }

    /**
     * The single popup, shared by onCreateWindow, onCloseWindow and onDestroy; null when no popup
     * is open.
     */
    var popupWebView: WebView? = null

    inner class AuthChromeClient : WebChromeClient() {

        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            // Each console level maps to the matching log level; any other level is logged as
            // info.
            when (consoleMessage.messageLevel()) {
                ConsoleMessage.MessageLevel.DEBUG -> {
                    AppLog.debug(
                        TAG,
                        "onConsoleMessage : " + consoleMessage.message()
                    )
                }
                ConsoleMessage.MessageLevel.ERROR -> {
                    AppLog.error(
                        TAG,
                        "onConsoleMessage : " + consoleMessage.message()
                    )
                }
                ConsoleMessage.MessageLevel.WARNING -> {
                    AppLog.warn(
                        TAG,
                        "onConsoleMessage : " + consoleMessage.message()
                    )
                }
                else -> {
                    AppLog.info(
                        TAG,
                        "onConsoleMessage : " + consoleMessage.message()
                    )
                }
            }
            return super.onConsoleMessage(consoleMessage)
        }

        override fun onJsAlert(
            view: WebView,
            url: String,
            message: String,
            result: JsResult,
        ): Boolean {
            AppLog.error(TAG, "onJsAlert")
            // Building or showing the dialog can throw; cancelling then keeps the page's alert
            // from staying pending.
            try {
                val dialog = AlertDialog.Builder(mContext).setMessage(message)
                    .setPositiveButton(android.R.string.ok) { _, _ -> result.confirm() }
                    .setOnCancelListener { result.cancel() }
                    .setCancelable(true).create()
                dialog.show()
            } catch (e: Exception) {
                result.cancel()
            }
            // Returning true tells the WebView the dialog owns the JsResult, which OK or cancel
            // completes.
            return true
        }

        override fun onJsConfirm(
            view: WebView,
            url: String,
            message: String,
            result: JsResult,
        ): Boolean {
            AppLog.error(TAG, "onJsConfirm")
            // The dialog cannot be dismissed, so one of the two buttons always resolves the
            // JsResult.
            val dialog = AlertDialog.Builder(mContext).setMessage(message)
                .setPositiveButton(android.R.string.ok) { _, _ -> result.confirm() }
                .setNegativeButton(android.R.string.cancel) { _, _ -> result.cancel() }
                .setCancelable(false).create()
            dialog.show()
            return true
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // Reaching 100 also dismisses the dialog, in case a page-finished callback does not
            // arrive.
            if (newProgress >= 100) {
                dismissProgressDialog()
            }
        }

        override fun onCreateWindow(
            view: WebView,
            isDialog: Boolean,
            isUserGesture: Boolean,
            resultMsg: Message,
        ): Boolean {
            // An existing popup is removed and destroyed first, unless it is the view asking for
            // the new window, which keeps a single popup slot.
            popupWebView?.takeIf { it != view }?.let {
                binding.lyRoot.removeView(it)
                it.destroy()
            }
            popupWebView = WebView(mContext)
            popupWebView?.tag = baseUrl
            // The popup gets the same settings, bridges and clients, so pages it opens behave like
            // the main one.
            webviewSetting(popupWebView!!)
            popupWebView?.webViewClient = AuthWebViewClient()
            popupWebView?.webChromeClient = AuthChromeClient()
            popupWebView?.layoutParams =
                RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT
                )

            binding.lyRoot.addView(popupWebView)

            // The transport handshake: the new view is set on the message and sent back, so the
            // engine loads the requested window into popupWebView; returning true confirms that a
            // window was created.
            val webViewTransport = resultMsg.obj as WebView.WebViewTransport

            webViewTransport.webView = popupWebView

            resultMsg.sendToTarget()

            return true
        }

        /**
         * Called when page script closes a window, either the popup or the main view.
         */
        override fun onCloseWindow(window: WebView) {
            super.onCloseWindow(window)
            try {
                // Closing a window that is on the logincheck path ends the whole activity; any
                // other window is hidden, detached, destroyed, and the popup slot cleared.
                if (!window.url.isNullOrEmpty() && window.url!!.contains("/auth/login/web2app/logincheck")) {
                    this@AuthWeb2AppActivity.finish()
                } else {
                    window.visibility = View.GONE
                    binding.lyRoot.removeView(window)
                    window.destroy()
                    popupWebView = null
                }
            } catch (e: Exception) {
                AppLog.error(e)
            }
        }
    }

    inner class AuthWebViewClient : WebViewClient() {

        override fun onFormResubmission(
            view: WebView,
            dontResend: Message,
            resend: Message,
        ) {
            // Form resubmission is always allowed without asking, so going back or reloading to a
            // POST result such as logincheck sends the form again.
            resend.sendToTarget()
        }

        override fun doUpdateVisitedHistory(view: WebView, url: String, isReload: Boolean) {
            super.doUpdateVisitedHistory(view, url, isReload)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // The progress dialog appears on each page start; the finish, commit and error
            // callbacks below dismiss it.
            showProgressDialog()
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            dismissProgressDialog()
            try {
                // Flushing writes cookies set during login to storage so they outlive this
                // WebView.
                CookieManager.getInstance().flush()
            } catch (e: Exception) {
                // A flush failure is only reported to Crashlytics and does not affect the page.
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        override fun onPageCommitVisible(view: WebView, url: String) {
            super.onPageCommitVisible(view, url)
            dismissProgressDialog()
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return super.shouldOverrideUrlLoading(view, url)
        }

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError,
        ) {
            super.onReceivedError(view, request, error)
            AppLog.debug("onReceivedError : $error")
            dismissProgressDialog()
        }

        override fun onReceivedHttpError(
            view: WebView,
            request: WebResourceRequest,
            errorResponse: WebResourceResponse,
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
            dismissProgressDialog()
        }

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            super.onReceivedSslError(view, handler, error)
            AppLog.debug("onReceivedSslError : $error")
            // Any SSL error cancels the load, and the progress dialog is dismissed so the user is
            // not left waiting.
            handler.cancel()
            dismissProgressDialog()
        }

        override fun onReceivedHttpAuthRequest(
            view: WebView,
            handler: HttpAuthHandler,
            host: String,
            realm: String,
        ) {
            super.onReceivedHttpAuthRequest(view, handler, host, realm)
            // The default handling cancels the auth request, so the dialog is dismissed rather
            // than left showing.
            dismissProgressDialog()
        }
    }
}
