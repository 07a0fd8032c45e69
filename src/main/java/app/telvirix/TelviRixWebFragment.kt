/*
 * Hosts a web tab inside TelviRixActivityNew and keeps the header, action bar and floating view in
 * step with web navigation and bus messages. initWebView attaches a scroll listener that calls
 * back into expandFloatingView. onHistoryUpdated recomputes the header flag from the URL.
 * subScripEvent consumes MessageItem events on the main thread, handles header, action-bar and
 * go-back requests, and passes the rest to processWebFragmentEvent. Back handling acts only while
 * the web tab is the selected pager page.
 */
package app.telvirix

import android.os.Bundle
import app.base.WebTabFragment
import app.config.AppUrls
import app.data.Disposables
import app.data.EventBus
import app.data.MessageItem
import app.dispatch.EventRunnable
import io.reactivex.android.schedulers.AndroidSchedulers
import app.util2.CommonUtil
import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.TelviRixActivityNew

class TelviRixWebFragment() : WebTabFragment() {
    /**
     * The cast runs on every access, so a host of another type throws; the surrounding try blocks
     * swallow that.
     */
    val pouchActivity get() = mActivity as TelviRixActivityNew
    var showMainHeader = true
    var showActionBar = true


    /**
     * The URL is carried in arguments under web_init_url, so it survives re-creation through the
     * no-arg constructor; the activity parameter is not stored.
     */
    constructor(pouchActivity: TelviRixActivityNew, url: String) : this() {
        val bundle = Bundle()
        bundle.putString("web_init_url", url)
        arguments = bundle
        showMainHeader = true
        showActionBar = true
    }

    fun expandFloatingView(isExpand: Boolean) {
        try {
            // Posting defers the work to the web view's message queue; with no binding or web
            // view, nothing is posted.
            binding?.mainTabWebView?.post(EventRunnable(3, this, isExpand))
        } catch (e: Exception) {
        }
    }

    private fun processMyProfileFragmentEvent(model: MessageItem): Boolean {
        return false
    }

    override fun onBeforeUrlLoad() {
    }

    override fun onHistoryUpdated(url: String?) {
        // The header shows only on these pages, e.g. a URL starting with URL_COMMU_SCRAP_LIST
        // yields true; a null URL yields false.
        showMainHeader = ((url != null && url.contains("/my/page/info/myPouch")) || (url != null && url.startsWith(AppUrls.URL_COMMU_PROFILE_PAGE))
                || (url != null && url.startsWith(AppUrls.URL_COMMU_SCRAP_LIST)) || (url != null && url.startsWith(AppUrls.URL_COMMU_REVIEW_LIST)))
    }

    fun checkFragmentBackPressed(): Boolean {
        return handleBackPress()
    }

    override fun initWebView() {
        super.initWebView()
        binding?.mainTabWebView?.setOnScrollChangeListener(FloatingViewScrollListener(this))
    }

    fun isWebTabSelected(): Boolean {
        // Pager index 1 is taken to be this web tab.
        return pouchActivity.binding.viewPager.currentItem == 1
    }

    /**
     * Returns true only when the web view consumes the press by going back. With no history it
     * finishes the activity yet returns false, and while another tab is selected it does nothing.
     */
    fun handleBackPress(): Boolean {
        try {
            if (isWebTabSelected()) {
                if (binding?.mainTabWebView?.canGoBack() == true) {
                    binding?.mainTabWebView?.goBack()
                    return true
                } else {
                    pouchActivity.finish()
                }
            }
        } catch (e: Exception) {
        }
        return false
    }

    fun onJsGoBack(): Boolean {
        return handleBackPress()
    }

    fun setChangeActionBar(isShow: Boolean) {
        this.showActionBar = isShow
        try {
            pouchActivity.showFloatingView(isShow)
            // The history product list is reloaded only when showing, after the floating view is
            // made visible.
            if (isShow) pouchActivity.binding.lyFloatingBtns.loadHistoryPrd()
        } catch (e: Exception) {
        }
    }

    fun setChangeHeader(isShow: Boolean) {
        this.showMainHeader = isShow
        try {
            pouchActivity.showMainHeader(isShow)
        } catch (e: Exception) {
        }
    }

    override fun subScripEvent() {
        try {
            // The subscription is kept in mSubscription and also registered with Disposables.
            mSubscription = EventBus.getDefault().toObservable(MessageItem::class.java).observeOn(AndroidSchedulers.mainThread()).subscribe { model: MessageItem ->
                if (checkProcessEvent()) return@subscribe
                if (processMyProfileFragmentEvent(model)) return@subscribe

                var isHandled = false
                try {
                    // Messages are ignored entirely while MainWebActivity is on top. Data keys
                    // compare case-insensitively, while the go-back check matches msg exactly.
                    if (CommonUtil.isEqualTopClass(mActivity, "MainWebActivity")) return@subscribe else if ("showActionBar".equals(model.data, true) || "showActionBar_fragment".equals(model.data, true)) {
                        val isShow: Boolean = model.isType
                        isHandled = true
                        try {
                            // The message counts as handled even when another tab is selected, so
                            // it never reaches processWebFragmentEvent.
                            if (isWebTabSelected()) setChangeActionBar(isShow)
                        } catch (e: Exception) {
                        }
                    } else if ("showHeader".equals(model.data, true)) {
                        val isShow: Boolean = model.isType
                        isHandled = true
                        try {
                            if (isWebTabSelected()) setChangeHeader(isShow)
                        } catch (e: Exception) {
                        }
                    } else if ("EVENT_ID_WEBVIEW_GO_BACK_PAGE" == model.msg) {
                        onJsGoBack()
                        isHandled = true
                    }
                } catch (e: Exception) {
                }
                // Unhandled messages go to the base processor, including ones whose checks threw
                // before isHandled was set.
                if (isHandled) return@subscribe

                processWebFragmentEvent(model)
            }
            Disposables.add(mSubscription)
        } catch (e: Exception) {
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
