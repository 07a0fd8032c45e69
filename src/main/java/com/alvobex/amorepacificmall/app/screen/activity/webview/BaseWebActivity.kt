/*
 * Shows a web page for a screen whose layout a subclass names. The layout is bound into binding,
 * and the intent's "url" extra is kept in mUrl. initData configures webView, registers a bridge
 * under three JavaScript names and installs both clients. Every navigation the page starts is
 * offered to shouldHandleUrl. The first load goes through requestAccessToken, and WebChromeHandler
 * turns page dialogs and window requests into native dialogs and popup WebViews inside container.
 */
package com.alvobex.amorepacificmall.app.screen.activity.webview

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Message
import android.view.View
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.callback.DialogResultClickListener
import app.prefs.PrefHelper
import app.util2.TokenManager
import app.util2.WebViewUtils
import com.alvobex.amorepacificmall.app.screen.view.custom.CustomWebView
import com.alvobex.amorepacificmall.utils.NavigationUtils
import com.garnolor.mvvm.base.BaseActivity

/**
 * A screen around one WebView: sets it up with the JS bridge, loads the intent's "url", asks
 * shouldHandleUrl before each navigation, and shows the page's alerts, confirms and new windows.
 */
abstract class BaseWebActivity<B : ViewDataBinding>(private val layoutId: Int) : BaseActivity() {
    /**
     * Assigned in initContentView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: B
    /**
     * Popup WebViews from onCreateWindow are added here at full size, on top of its earlier
     * children.
     */
    abstract val container: RelativeLayout
    abstract val webView: CustomWebView

    /**
     * Null when the intent has no "url" extra; then the bridges get an empty string and initData
     * starts no load.
     */
    var mUrl: String? = null
    var isChangeLoginStatus = false
    /**
     * The popup made by the latest onCreateWindow, cleared by onCloseWindow.
     */
    var newWebView: WebView? = null

    override fun initContentView() {
        binding = DataBindingUtil.setContentView(this, layoutId)
    }

    override fun initParam() {
        super.initParam()
        mUrl = intent?.getStringExtra("url")
    }

    @SuppressLint("AddJavascriptInterface")
    override fun initData() {
        super.initData()
        WebViewUtils.webViewBasicSetting(mContext, webView)
        // Three separate bridge instances, one per name, so page scripts calling any of these
        // names reach the same kind of bridge with the same start url.
        webView.addJavascriptInterface(WebViewJsBridge(mActivity, webView, mUrl ?: ""), "aMain")
        webView.addJavascriptInterface(WebViewJsBridge(mActivity, webView, mUrl ?: ""), "Android")
        webView.addJavascriptInterface(WebViewJsBridge(mActivity, webView, mUrl ?: ""), "apmall")
        webView.webViewClient = object : WebViewClient() {
            // Returning true cancels the WebView's own navigation, so a subclass returning true
            // must load or route the url itself; the default false lets every link load in place.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                return shouldHandleUrl(view.context, request.url.toString())
            }
        }
        // Passing the activity lets the handler reach container and newWebView.
        webView.webChromeClient = WebChromeHandler(this)
        mUrl?.let { requestAccessToken(it) }
    }

    /** True when the screen has handled the url itself, so the WebView does not load it. */
    open fun shouldHandleUrl(context: Context, url: String?): Boolean = false

    fun isContainsUrl(url: String?, part: String): Boolean = NavigationUtils.isContainsUrl(url, part)

    /** Refreshes the access token of a logged-in user, then loads the url (or reloads). */
    fun requestAccessToken(url: String?) {
        // A null or empty url reloads the current page, so callers can pass null to refresh in
        // place.
        val load = { if (url.isNullOrEmpty()) webView.reload() else webView.loadUrl(url) }
        // The page loads on both success and failure of the refresh, so a failed refresh never
        // leaves the screen blank.
        if (PrefHelper.getBooleanPref(mContext, "is_login", false)) {
            TokenManager.refreshAccessToken(mContext, object : TokenManager.RefreshCallback {
                override fun onSuccess() = load()
                override fun onFailure() = load()
            })
        } else {
            load()
        }
    }

    /** Brings the app's launcher task back to the front, behind a picture-in-picture window. */
    fun navToLauncherTask() {
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // The first task whose base intent has the launcher category is chosen; if none matches,
        // nothing moves.
        manager.appTasks.firstOrNull { it.taskInfo.baseIntent.hasCategory(Intent.CATEGORY_LAUNCHER) }?.moveToFront()
    }

    class WebChromeHandler(private val activity: BaseWebActivity<*>) : WebChromeClient() {
        override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
            // Not cancellable, so the back key cannot close it without the button's listener
            // answering result.
            AlertDialog.Builder(activity).setMessage(message)
                .setPositiveButton(android.R.string.ok, DialogResultClickListener(result, 3))
                .setCancelable(false).create().show()
            // True tells the WebView this handler shows the dialog and answers result, so it shows
            // none of its own.
            return true
        }

        override fun onJsConfirm(view: WebView, url: String, message: String, result: JsResult): Boolean {
            // OK and Cancel hand the same result to listeners with different codes.
            AlertDialog.Builder(activity).setMessage(message)
                .setPositiveButton(android.R.string.ok, DialogResultClickListener(result, 5))
                .setNegativeButton(android.R.string.cancel, DialogResultClickListener(result, 4))
                .setCancelable(false).create().show()
            return true
        }

        override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
            // The previous popup is removed and destroyed, except when it is the WebView asking
            // for this new window, which is still in use.
            activity.newWebView?.takeIf { it != view }?.let {
                activity.container.removeView(it)
                it.destroy()
            }
            val popup = WebView(activity)
            WebViewUtils.webViewBasicSetting(activity, popup)
            // Sharing this handler gives the popup the same dialogs and window handling, and lets
            // its close reach onCloseWindow.
            popup.webChromeClient = this
            activity.container.addView(popup, RelativeLayout.LayoutParams(-1, -1))
            activity.newWebView = popup
            (resultMsg.obj as WebView.WebViewTransport).webView = popup
            resultMsg.sendToTarget()
            return true
        }

        override fun onCloseWindow(window: WebView) {
            // Hidden first so it vanishes at once; destroyed only after it is removed from the
            // container.
            window.visibility = View.GONE
            activity.container.removeView(window)
            window.destroy()
            // Cleared even when the closed window is not the tracked popup.
            activity.newWebView = null
        }

        companion object {
            const val DEFAULT_VALUE = 0
        }
    }
}
