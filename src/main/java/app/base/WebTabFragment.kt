/*
 * A main tab that shows a web page in a pull-to-refresh WebView. initData wires the refresh
 * listener, sets up the WebView with its clients and a JavaScript bridge, then loads the start
 * URL. loadUrl records the URL and refreshes the access token before the page is loaded.
 * TabWebViewClient keeps currentUrl in step with the page's history, so a login change reloads the
 * page the user is on. The binding lives from initContentView to onDestroyView, and events that
 * arrive while there is no view are dropped; subclasses hook in through initWebView,
 * onBeforeUrlLoad, onHistoryUpdated and processWebFragmentEvent.
 */
package app.base

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.app.SharedCallback
import app.binding.FragmentTabWebBinding
import app.callback.ActionConsumer
import app.callback.DialogResultClickListener
import app.config.AppConstants
import app.config.AppUrls
import app.data.Disposables
import app.data.EventBus
import app.data.MessageItem
import app.util2.TokenManager
import app.util2.WebViewUtils
import com.alvobex.amorepacificmall.app.screen.activity.main.component.MainMenuBuilder
import com.alvobex.amorepacificmall.app.screen.activity.webview.WebViewJsBridge
import com.alvobex.amorepacificmall.common.GlobalVariable
import com.alvobex.amorepacificmall.utils.NavigationUtils

/**
 * Main tab that shows a web page: the "web_init_url" argument when one is given, else the
 * linkDisplayUrl of the main menu at this tab's position.
 */
open class WebTabFragment : BaseMainTabFragment() {
    /**
     * Set in initContentView and cleared in onDestroyView; the !! uses in initData and initWebView
     * rely on running between those two.
     */
    var binding: FragmentTabWebBinding? = null
    /**
     * Last URL loaded or visited; it is what a login change reloads.
     */
    var currentUrl: String? = null

    companion object {
        fun newInstance(position: Int): WebTabFragment {
            return WebTabFragment().apply {
                // Read back in initParam to pick this tab's main menu entry.
                arguments = Bundle().apply { putInt("mainTabPosition", position) }
            }
        }
    }

    override fun initContentView(): View {
        binding = FragmentTabWebBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun initParam() {
        super.initParam()
        // With no arguments the position falls back to 0, as getInt also does for an absent key.
        mTabPosition = arguments?.getInt("mainTabPosition") ?: 0
    }

    override fun initData() {
        super.initData()
        binding!!.pullToRefresh.setOnRefreshListener(this)
        initWebView()
        loadUrl(initUrl())
    }

    /** A relative menu link is taken against the web host. */
    fun initUrl(): String? {
        val url = arguments?.getString(AppConstants.WEB_INIT_URL)
            ?: MainMenuBuilder.gMainList.getOrNull(mTabPosition)?.linkDisplayUrl
        // For example "/event/list" becomes BASE_WEB_URL + "/event/list"; absolute URLs and null
        // pass through unchanged.
        return if (url != null && url.startsWith("/")) AppUrls.BASE_WEB_URL + url else url
    }

    open fun initWebView() {
        val webView = binding!!.mainTabWebView
        webView.setFragment(this)
        webView.webViewClient = TabWebViewClient()
        webView.webChromeClient = TabChromeClient(this)
        WebViewUtils.webViewBasicSetting(mContext, webView)
        for (name in arrayOf("aMain", "Android", "apmall")) {
            // Each name gets its own bridge, built with currentUrl as it is now; on the first
            // setup loadUrl has not run yet, so the bridges get an empty string.
            webView.addJavascriptInterface(WebViewJsBridge(mActivity, webView, currentUrl ?: ""), name)
        }
        webView.setOnScrollChangedCallback(SharedCallback(this, 0))
    }

    /** The token is refreshed first; WebLoadCallback loads the page either way. */
    fun loadUrl(url: String?) {
        // A null or empty URL leaves both currentUrl and the page unchanged.
        if (url.isNullOrEmpty()) return
        currentUrl = url
        onBeforeUrlLoad()
        TokenManager.refreshAccessToken(mContext, WebLoadCallback(this, url))
    }

    open fun onBeforeUrlLoad() {
    }

    open fun onHistoryUpdated(url: String?) {
    }

    /** True while there is no view to act on, so events are dropped. */
    fun checkProcessEvent(): Boolean = binding == null || !isAdded

    override fun onRefresh() {
        binding?.mainTabWebView?.reload()
        handler.postDelayed(DelayedActionRunnable(this, 1), 1000)
    }

    override fun goTop() {
        super.goTop()
        binding?.mainTabWebView?.scrollTo(0, 0)
    }

    override fun subScripEvent() {
        super.subScripEvent()
        try {
            // Events are handled on the main thread, and only while checkProcessEvent reports a
            // live view.
            mSubscription = EventBus.getDefault().toObservable(MessageItem::class.java)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(ActionConsumer(20) { model ->
                    if (!checkProcessEvent()) processWebFragmentEvent(model as MessageItem)
                })
            // Registered so the subscription can be disposed with the others; an exception while
            // subscribing is swallowed, leaving the tab without events.
            Disposables.add(mSubscription)
        } catch (e: Exception) {
        }
    }

    /** A login change reloads the page; the page's own back request goes back in its history. */
    open fun processWebFragmentEvent(model: MessageItem) {
        // Any other message is ignored; the reload goes through loadUrl, so the token is refreshed
        // again.
        when (model.msg) {
            "EVENT_ID_CHANGE_LOGIN" -> loadUrl(currentUrl)
            "EVENT_ID_WEBVIEW_GO_BACK_PAGE" -> binding?.mainTabWebView?.let { if (it.canGoBack()) it.goBack() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Later callbacks reach the view only through ?. calls or checkProcessEvent, so they do
        // nothing after this.
        binding = null
    }

    inner class TabWebViewClient : WebViewClient() {
        override fun doUpdateVisitedHistory(view: WebView, url: String?, isReload: Boolean) {
            super.doUpdateVisitedHistory(view, url, isReload)
            // Runs on in-page navigation, reloads and back steps too, so currentUrl follows what
            // is shown.
            currentUrl = url
            onHistoryUpdated(url)
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // When the check flag is on and UrlCheck returns true, the WebView does not load the
            // URL itself.
            if (GlobalVariable.enable_urlCheck_WebTabFragment && NavigationUtils.UrlCheck(mContext, url, true)) {
                return true
            }
            return super.shouldOverrideUrlLoading(view, url)
        }
    }

    class TabChromeClient(private val fragment: WebTabFragment) : WebChromeClient() {
        companion object {
            const val DEFAULT_VALUE = 0
        }

        override fun onJsAlert(view: WebView, url: String?, message: String?, result: JsResult): Boolean {
            // The dialog cannot be cancelled, so the page's script stays blocked until a button
            // settles the JsResult; returning true stops the WebView's own dialog.
            AlertDialog.Builder(fragment.mActivity).setMessage(message)
                .setPositiveButton(android.R.string.ok, DialogResultClickListener(result, 12))
                .setCancelable(false).create().show()
            return true
        }

        override fun onJsConfirm(view: WebView, url: String?, message: String?, result: JsResult): Boolean {
            AlertDialog.Builder(fragment.mActivity).setMessage(message)
                .setPositiveButton(android.R.string.ok, DialogResultClickListener(result, 13))
                .setNegativeButton(android.R.string.cancel, DialogResultClickListener(result, 14))
                .setCancelable(false).create().show()
            return true
        }
    }
}
