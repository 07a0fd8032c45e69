/*
 * Hosts an in-app browser screen: one WebView loads the URL passed in the launching Intent, with a
 * toolbar that shows the page's host and has close, back, forward, share and refresh buttons.
 * WebClient copies each started URL into pageUrl, drives a progress dialog and updates the back
 * and forward icons. ChromeClient opens one full-screen popup WebView for new-window requests and
 * turns JavaScript alerts and confirms into native dialogs. initParam must set pageUrl before
 * initData loads it, and later popups receive whatever URL was last started. Lifecycle overrides
 * time rendering phases and pause or free WebView resources.
 */
package com.alvobex.amorepacificmall.app.screen.activity.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.http.SslError
import android.os.Bundle
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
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
import com.alvobex.amorepacificmall.R
import com.alvobex.amorepacificmall.app.GlobalApplication
import com.alvobex.amorepacificmall.utils.NavigationUtils

import app.binding.InAppWebViewBinding

import app.callback.DialogResultClickListener

import io.ralvotro.core.dump.ActivityRenderData
import io.ralvotro.mpm.IMQAMpmAgent
import io.ralvotro.mpm.event.IMQAOnClickListener

import java.net.URI
import java.net.URISyntaxException

import app.filechooser.BlobDownloadListener
import app.filechooser.InAppNavClickListener

import com.google.firebase.crashlytics.FirebaseCrashlytics

import app.di.ImqaSetup

import app.util2.AppLog
import app.util2.HangulUtils
import app.util2.WebViewUtils

class InAppWebActivity : BaseActivity() {

    /**
     * Holds the one popup created by onCreateWindow, which sits above the main WebView inside
     * lyRoot. A new request destroys the previous popup before replacing it. null means no popup
     * is open, and onCloseWindow uses that to choose between closing the popup and finishing the
     * screen.
     */
    var popupWebView: WebView? = null
    /**
     * Set first from the Intent extra and then replaced by onPageStarted for each real URL.
     * Reading it before initParam assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var pageUrl: String
    private var _binding: InAppWebViewBinding? = null
    /**
     * Non-null view of the inflated layout. It throws if used before initContentView sets
     * _binding, and it is never cleared, so onDestroy can still reach the views.
     */
    val binding get() = _binding!!

    override fun initContentView() {
        GlobalApplication.setStatusBarColor(mContext as Activity, Color.WHITE)
        _binding = InAppWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

    }

    /**
     * Wires the main WebView in order: clients and the download listener, then settings and
     * JavaScript bridges through webviewSetting, and only then loadUrl, so the bridges are
     * registered before the first page loads. The domain label starts from the requested URL and
     * is refreshed on each onPageFinished.
     */
    override fun initData() {
        super.initData()
        binding.webview.webViewClient = WebClient()
        binding.webview.webChromeClient = ChromeClient()
        binding.webview.isHorizontalScrollBarEnabled = false
        binding.webview.isVerticalScrollBarEnabled = false
        binding.webview.isLongClickable = false
        binding.webview.setDownloadListener(BlobDownloadListener(this, 1))
        webviewSetting(binding.webview)
        binding.webview.loadUrl(pageUrl)
        displayDomain(pageUrl)

        // Each toolbar button gets an InAppNavClickListener with its own index, 0 to 4 in toolbar
        // order. That listener is wrapped by IMQAOnClickListener with a separate numeric id.
        binding.btnClose.setOnClickListener(
            IMQAOnClickListener.newInstance(
                InAppNavClickListener(
                    this@InAppWebActivity,
                    0
                ),
                92
            )
        )
        binding.btnGoBack.setOnClickListener(
            IMQAOnClickListener.newInstance(
                InAppNavClickListener(
                    this@InAppWebActivity,
                    1
                ),
                93
            )
        )
        binding.btnGoForward.setOnClickListener(
            IMQAOnClickListener.newInstance(
                InAppNavClickListener(
                    this@InAppWebActivity,
                    2
                ),
                94
            )
        )
        binding.btnShare.setOnClickListener(
            IMQAOnClickListener.newInstance(
                InAppNavClickListener(
                    this@InAppWebActivity,
                    3
                ),
                95
            )
        )
        binding.btnRefresh.setOnClickListener(
            IMQAOnClickListener.newInstance(
                InAppNavClickListener(
                    this@InAppWebActivity,
                    4
                ),
                98
            )
        )
    }

    override fun initParam() {
        super.initParam()
        AppLog.debug("===============================================================================")
        AppLog.debug("onCreateView InAppWebView")
        AppLog.debug("===============================================================================")
        // When an Intent exists, its url extra becomes pageUrl; otherwise the screen calls
        // finish() without assigning pageUrl.
        if (intent != null) {
            pageUrl = intent.getStringExtra("url").toString()
        } else {
            finish()
        }
    }

    /**
     * Shows only the host part of the given URL: a URL with scheme, host and path displays just
     * the host. Text that java.net.URI rejects as malformed, such as one containing a space, falls
     * back to whatever URL the main WebView currently reports.
     */
    fun displayDomain(url: String?) {
        try {
            val uri = URI(url)
            binding.tvDomain.text = uri.host
        } catch (e: URISyntaxException) {
            binding.tvDomain.text = binding.webview.url
        }
    }

    override fun onBackPressed() {
        // Back navigation happens inside the WebView in one case only: the entry before the
        // current one has the same URL. moved becomes true once the history is read and goes back
        // to false on every branch that neither navigates nor finishes, including any exception.
        // The superclass back behaviour therefore runs exactly when nothing was done here.
        var moved = false
        try {
            val history = binding.webview.copyBackForwardList()
            // Index of the previous entry. It is -1 when the current page is first in history,
            // e.g. currentIndex 0 gives -1, which falls through to the superclass.
            val historyIndex = history.currentIndex - 1
            moved = true
            val totalSize: Int = history.size
            AppLog.error(
                TAG,
                "BackForwardList getCurrentIndex : $historyIndex    totalSize : $totalSize"
            )
            AppLog.error(TAG, "BackForwardList mUrl : $pageUrl")
            if (historyIndex > -1) {
                val historyUrl = history.getItemAtIndex(historyIndex).url
                val currentUrl = history.getItemAtIndex(historyIndex + 1).url
                AppLog.error(TAG, "BackForwardList historyUrl : $historyUrl")
                AppLog.error(TAG, "BackForwardList currentUrl : $currentUrl")

                // If the previous entry has the current URL, close on the first entry or go back to the second one
                if (historyUrl == currentUrl) {
                    // When the duplicate is entry 0, there is no earlier distinct page, so the
                    // screen closes.
                    if (historyIndex == 0) {
                        finish()
                        AppLog.error(TAG, "BackForwardList finish")
                    } else {
                        // Stepping back by historyIndex always lands on entry 1: with currentIndex
                        // 3, historyIndex is 2 and goBackOrForward(-2) moves from entry 3 to entry
                        // 1.
                        if (binding.webview.canGoBackOrForward(-historyIndex)) {
                            binding.webview.goBackOrForward(-historyIndex)
                            AppLog.error(TAG, "BackForwardList goBackOrForward")
                        } else {
                            moved = false
                        }
                    }
                } else {
                    moved = false
                }
            } else {
                moved = false
            }
        } catch (e: Exception) {
            moved = false
        }
        if (!moved) {
            super.onBackPressed()
        }
    }

    /**
     * onCreate, onStart and onResume each bracket their superclass call with IMQA startRender and
     * endRender for the matching phase, so the measured span covers the base-class work of that
     * phase.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED)
        super.onCreate(savedInstanceState)
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED)
    }

    /**
     * Reuses this screen for a new url extra. setIntent makes later getIntent calls return the new
     * Intent, and the same main WebView loads the new page; the domain label follows on
     * onPageFinished.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        if (intent != null) {
            pageUrl = intent.getStringExtra("url").toString()
            binding.webview.loadUrl(pageUrl)
        }
    }

    /**
     * pauseTimers pauses JavaScript timers for every WebView in the process, not only this one,
     * and resumeTimers in onResume undoes it. The progress dialog is dropped so it is not left up
     * while the screen is hidden.
     */
    override fun onPause() {
        super.onPause()
        binding.webview.pauseTimers()
        dismissProgressDialog()
    }

    override fun onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED)
        super.onResume()
        binding.webview.resumeTimers()
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED)
    }

    override fun onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED)
        super.onStart()
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED)
    }

    /**
     * After the superclass teardown, the main WebView is destroyed. removeAllViews then empties
     * lyRoot, taking the popup out of the hierarchy, before the popup itself is destroyed and its
     * reference cleared.
     */
    override fun onDestroy() {
        super.onDestroy()
        dismissProgressDialog()
        binding.webview.destroy()
        if (popupWebView != null) {
            binding.lyRoot.removeAllViews()
            popupWebView!!.destroy()
            popupWebView = null
        }

    }

    /**
     * Applies the shared settings and registers three separate WebViewJsBridge instances under the
     * names aMain, Android and apmall; each instance captures pageUrl as it is at this call.
     * Objects added this way become visible to JavaScript only from the next page load, which is
     * why this runs before loadUrl. IMQA and analytics hooks are attached last. It is used for
     * both the main WebView and each popup.
     */
    @SuppressLint("AddJavascriptInterface")
    fun webviewSetting(webview: WebView) {
        WebViewUtils.webViewBasicSetting(mContext, webview)
        webview.addJavascriptInterface(
            WebViewJsBridge(mActivity, webview, pageUrl),
            "aMain"
        )
        webview.addJavascriptInterface(
            WebViewJsBridge(mActivity, webview, pageUrl),
            "Android"
        )
        webview.addJavascriptInterface(
            WebViewJsBridge(mActivity, webview, pageUrl),
            "apmall"
        )
        ImqaSetup.setWebviewIMQAInterface(webview)
        AnalyticsTracker.setupWebView(webview)
    }


    inner class WebClient : WebViewClient() {
        /**
         * Runs on each history change of any WebView using this client, but always checks the main
         * WebView, switching the back and forward icons between normal and dimmed images.
         */
        override fun doUpdateVisitedHistory(view: WebView, url: String, isReload: Boolean) {
            super.doUpdateVisitedHistory(view, url, isReload)
            if (binding.webview.canGoBack()) {
                binding.btnGoBack.setImageResource(R.drawable.icon_inapp_pre)
            } else {
                binding.btnGoBack.setImageResource(R.drawable.icon_inapp_pre_dim)
            }
            if (binding.webview.canGoForward()) {
                binding.btnGoForward.setImageResource(R.drawable.icon_inapp_next)
            } else {
                binding.btnGoForward
                    .setImageResource(R.drawable.icon_inapp_next_dim)
            }
        }

        /**
         * Always resends the form data when a reload needs a POST resubmission, without asking the
         * user.
         */
        override fun onFormResubmission(view: WebView, dontResend: Message, resend: Message) {
            resend.sendToTarget()
        }

        /**
         * The progress dialog is dismissed at the first of several signals: content becoming
         * visible, the page finishing, any error, an auth request, or progress reaching 100.
         */
        override fun onPageCommitVisible(view: WebView, url: String) {
            super.onPageCommitVisible(view, url)
            AppLog.debug("=============================================")
            AppLog.debug("InAppWebView onPageCommitVisible URL : $url")
            AppLog.debug("=============================================")
            dismissProgressDialog()
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            AppLog.debug("=============================================")
            AppLog.debug("InAppWebView onPageFinished  URL : $url")
            AppLog.debug("=============================================")
            dismissProgressDialog()
            displayDomain(url)
        }

        /**
         * Shows the progress dialog and records the started URL as pageUrl. It skips values that
         * HangulUtils.isEmpty reports as empty and about:blank in any letter case, so blank
         * placeholder pages do not replace the last real URL that later popups are tagged with.
         */
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            showProgressDialog()
            AppLog.debug("=============================================")
            AppLog.debug("InAppWebView Loading Web URL : $url")
            AppLog.debug("=============================================")
            if (!HangulUtils.isEmpty(url) && !"about:blank".equals(
                    url, true
                )
            ) {
                pageUrl = url!!
            }
        }

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            super.onReceivedError(view, request, error)
            AppLog.debug("onReceivedError : $error")
            dismissProgressDialog()
        }

        override fun onReceivedHttpAuthRequest(
            view: WebView,
            handler: HttpAuthHandler,
            host: String,
            realm: String
        ) {
            super.onReceivedHttpAuthRequest(view, handler, host, realm)
            dismissProgressDialog()
        }

        override fun onReceivedHttpError(
            view: WebView,
            request: WebResourceRequest,
            errorResponse: WebResourceResponse
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
            dismissProgressDialog()
        }

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            super.onReceivedSslError(view, handler, error)
            AppLog.debug("onReceivedSslError : $error")
            dismissProgressDialog()

        }

        /**
         * URLs that NavigationUtils.UrlCheck accepts return true, so the WebView does not load
         * them itself. Any other URL goes to the default, which lets the WebView load it in place.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            AppLog.debug("=============================================")
            AppLog.debug("InAppWebView shouldOverrideUrlLoading Web URL : $url")
            AppLog.debug("=============================================")
            if (NavigationUtils.UrlCheck(mContext, url, false)) {
                return true
            }
            return super.shouldOverrideUrlLoading(view, url)
        }
    }

    inner class ChromeClient : WebChromeClient() {
        /**
         * Called when a page closes its window. With no popup open, the whole screen finishes;
         * otherwise the closing window is hidden, detached from lyRoot and destroyed, and the
         * popup reference is cleared.
         */
        override fun onCloseWindow(window: WebView) {
            super.onCloseWindow(window)
            AppLog.debug("=============================================")
            AppLog.debug("InAppWebView onCloseWindow")
            AppLog.debug("=============================================")
            if (popupWebView == null) finish() else {
                window.visibility = View.GONE
                binding.lyRoot.removeView(window)
                window.destroy()
                popupWebView = null
            }
        }

        /**
         * Logs the message, level and source joined without separators. Returning the superclass
         * result leaves the message otherwise unhandled.
         */
        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            AppLog.error((consoleMessage.message() + consoleMessage.messageLevel() + consoleMessage.sourceId()).trimIndent())
            return super.onConsoleMessage(consoleMessage)
        }

        /**
         * Serves new-window requests with one full-screen popup. An older popup other than the
         * requester is detached and destroyed. A new WebView is then built with the same bridges
         * and fresh clients, tagged with the current pageUrl and added on top of lyRoot.
         */
        override fun onCreateWindow(
            view: WebView,
            isDialog: Boolean,
            isUserGesture: Boolean,
            resultMsg: Message
        ): Boolean {
            AppLog.debug("=============================================")
            AppLog.debug("InAppWebView onCreateWindow Web URL : $pageUrl")
            AppLog.debug("=============================================")
            popupWebView?.takeIf { it != view }?.let {
                binding.lyRoot.removeView(it)
                it.destroy()
            }
            popupWebView = WebView(mContext)
            popupWebView!!.tag = pageUrl
            webviewSetting(popupWebView!!)

            popupWebView!!.webViewClient = WebClient()
            popupWebView!!.webChromeClient = ChromeClient()

            val relativeParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            popupWebView!!.layoutParams = relativeParams
            binding.lyRoot.addView(popupWebView)

            // The new WebView is handed to the engine through the transport carried in resultMsg,
            // and the message is sent; returning true tells the WebView that a window was created.
            val transport = resultMsg.obj as WebView.WebViewTransport
            transport.webView = popupWebView
            resultMsg.sendToTarget()
            return true
        }

        /**
         * The alert can only be dismissed through its OK button, whose listener receives result.
         * If building or showing the dialog throws, the exception goes to Crashlytics and result
         * is cancelled, so the page's alert call does not stay pending. Returning true means the
         * app shows the alert instead of the default dialog.
         */
        override fun onJsAlert(
            view: WebView,
            url: String,
            message: String,
            result: JsResult
        ): Boolean {
            try {

                AppLog.debug("=============================================")
                AppLog.debug("InAppWebView onJsAlert  URL : $pageUrl")
                AppLog.debug("=============================================")
                AlertDialog.Builder(mContext)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok, DialogResultClickListener(result, 6))
                    .setCancelable(false)
                    .create()
                    .show()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                result.cancel()
            }
            return true
        }

        /**
         * Works like onJsAlert, with separate listeners for OK and Cancel, but it builds the
         * dialog on the WebView's own context and has no exception guard.
         */
        override fun onJsConfirm(
            view: WebView,
            url: String,
            message: String,
            result: JsResult
        ): Boolean {
            AppLog.debug("=============================================")
            AppLog.debug("InAppWebView onJsConfirm  URL : $pageUrl")
            AppLog.debug("=============================================")
            AlertDialog.Builder(view.context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, DialogResultClickListener(result, 7))
                .setNegativeButton(android.R.string.cancel, DialogResultClickListener(result, 8))
                .setCancelable(false)
                .create()
                .show()
            return true
        }

        /**
         * Dismisses the dialog once progress reaches 100, in addition to the page-finished
         * callback.
         */
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            if (newProgress >= 100) {
                dismissProgressDialog()
            }
        }

    }

}
