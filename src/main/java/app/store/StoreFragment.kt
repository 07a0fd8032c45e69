/*
 * Shows a store's introduction screen: each time the fragment resumes, it shows a progress
 * indicator and queues a StoreInfoCall. StoreInfoCallback then fills `categories` and calls
 * setTabLayout, which builds one radio tab per category and loads the first category's HTML into a
 * WebView through loadHtml. StoreWebViewClient filters links, posts show and hide progress events
 * as pages load, re-measures the activity's pager and, for content that mentions youtube.com, taps
 * the centre of the WebView. CustomWebChromeClient shows fullscreen custom views over the window
 * decor and restores the UI afterwards. `_binding` is non-null only between initContentView and
 * onDestroy.
 */
package app.store

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.RadioButton
import app.api.ApiCallQueue
import app.base.BaseMainTabFragment
import app.binding.StoreInfoBinding
import app.data.EventBus
import app.data.MessageItem
import app.data.Disposables
import app.store.request.StoreInfoCall
import app.store.model.StoreIntroduce
import app.util2.AppLog
import app.util2.CommonUtil
import app.util2.DisplayUtils
import app.util2.WebViewUtils
import app.ui.ViewInflater
import app.di.ImqaSetup
import app.permission.CameraPermissionHelper
import app.widget2.MeasuringPager
import app.widget2.StoreTabButton
import app.home.section.RadioGroupListener
import com.alvobex.amorepacificmall.app.screen.activity.store.StoreMainActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import com.google.firebase.crashlytics.FirebaseCrashlytics

class StoreFragment : BaseMainTabFragment() {

    /**
     * Internal so StoreInfoCallback can check whether the view still exists before touching it.
     */
    internal var _binding: StoreInfoBinding? = null
    /**
     * Throws when `_binding` is null, so it may only be used between initContentView and
     * onDestroy.
     */
    private val binding: StoreInfoBinding
        get() = _binding!!
    /**
     * Set by StoreInfoCallback just before setTabLayout runs; each entry supplies a tab title and
     * its HTML in introduceTxt.
     */
    var categories: List<StoreIntroduce>? = null
    /**
     * Written by loadHtml for each content load and read in onPageFinished to decide on the
     * synthetic tap.
     */
    private var isYoutube = true

    // 여기서는 화면을 그려줌.
    override fun initContentView(): View {
        _binding = StoreInfoBinding.inflate(layoutInflater)

        return binding.root

    }


    override fun initData() {
        super.initData()


    }

    override fun initParam() {
        super.initParam()

        val arg = arguments
        if (arg != null) {
            // newInstance always writes this key; getInt returns 0 if the key is absent.
            mTabPosition = requireArguments().getInt("storeTabPosition")
        }
    }

    override fun onDestroy() {
        // The WebView is destroyed before `_binding` is cleared, because the binding is the only
        // path to it.
        binding.wvStore.destroy()
        super.onDestroy()
        _binding = null
    }

    override fun onFragmentPause() {
        binding.wvStore.onPause()

        // pauseTimers is process-wide and pauses JavaScript timers for every WebView, not just
        // this one.
        binding.wvStore.pauseTimers()

        super.onFragmentPause()
    }

    override fun onFragmentResume() {

        // Resumes in the reverse order of onFragmentPause.
        binding.wvStore.resumeTimers()
        binding.wvStore.onResume()

        super.onFragmentResume()

        // Shows progress before the request; it is hidden later by the page callbacks, by
        // setTabLayout's empty branch or by StoreInfoCallback.onFailure.
        EventBus.getDefault().post(
            MessageItem(
                "EVENT_ID_STORE_SHOW_PROGRESS",
                true
            )
        )

        // API 요청 코드 입력

        ApiCallQueue.getInstance().addCall(
            StoreInfoCall(
                context, StoreMainActivity.getStoreCode(),
                StoreInfoCallback(this)
            )
        )
        // The request is queued again on every resume, so the tabs are rebuilt each time the
        // fragment returns to the foreground.
        ApiCallQueue.getInstance().runNext()


    }

    // Builds one tab button per category and shows the first category's content
    fun setTabLayout() {
        // Tabs are built only when there is at least one category and the view still exists.
        if (!CommonUtil.isEmpty(categories) && _binding != null) {
            // Iterates over a copy of the list, so reassigning `categories` during the loop does
            // not affect it.
            val tmpIntroduceList: MutableList<StoreIntroduce> =
                ArrayList(categories!!)

            // Clears the previous buttons so that repeated resumes do not duplicate the tabs.
            binding.rgCategory.removeAllViews()

            for (category in tmpIntroduceList) {
                val vpRequireWith = CommonUtil.getCheckTypeWidth(mContext, category.title)
                // The button width is the measured title width plus 32dp of padding; a 100px title
                // at a density where 32dp is 64px gives 164px.
                val btnWidth =
                    vpRequireWith + DisplayUtils.convertDpToPixel(mContext, 32)

                val btnHeight = DisplayUtils.convertDpToPixel(mContext, 36)

                val storeTabButton = StoreTabButton(mContext)
                // The tag keeps the category's HTML string with its button.
                storeTabButton.tag = category.introduceTxt

                storeTabButton.text = (category.title)

                storeTabButton.setCustomLayoutParam(btnWidth, btnHeight)

                binding.rgCategory.addView(storeTabButton)
            }


            (binding.rgCategory.getChildAt(0) as RadioButton)?.isChecked = true

            val introduceTxt = tmpIntroduceList[0].introduceTxt;
            // Only the first category is loaded directly; no listener is attached yet at this
            // point.
            loadHtml(introduceTxt!!)
        } else {
            // With no categories or no view, passes the progress event id with false, so no
            // spinner is left showing.
            ViewInflater.q(
                "EVENT_ID_STORE_SHOW_PROGRESS",
                false,
                EventBus.getDefault()
            )
        }

        // The listener is attached after the first button is checked programmatically, so that
        // initial check does not reach it.
        binding.rgCategory.setOnCheckedChangeListener(
            RadioGroupListener(this, 2)
        )
    }

    // Observe Message
    override fun subScripEvent() {
        super.subScripEvent()

        // Any exception while subscribing is logged and not rethrown.
        try {
            val event =
                EventBus.getDefault().toObservable(MessageItem::class.java)
            // Observes MessageItem events on the main thread with an empty handler; the
            // subscription is kept in mSubscription and registered with Disposables.
            mSubscription = event.observeOn(AndroidSchedulers.mainThread())
                .subscribe { }
            Disposables.add(mSubscription)

        } catch (e: Exception) {
            AppLog.error(e)
        }
    }

    fun loadHtml(textContents: String?) {

        val webView: WebView = binding.wvStore
        // The settings and clients are applied again on every load, not just once.
        webviewSetting(webView)

        // A plain substring test: any content that contains youtube.com enables the synthetic tap
        // after loading.
        isYoutube = textContents!!.contains("youtube.com")

        // Wraps the content in a full-width, full-height single-cell table; the relative
        // stylesheet links resolve against the base URL passed below.
        val htm = "<!doctype html>\n" +
                "<meta name=\"viewport\" content=\"width=device-width\"> <html>\n" +
                "<head>\n" +
                "<meta charset=\"UTF-8\">\n" +
                "       <link rel=\"stylesheet\" type=\"text/css\" href=\"reset_style.css\" />" +
                "        <link rel=\"stylesheet\" type=\"text/css\" href=\"style.css\" /> " +
                "</head>\n" +
                "<body style=\"margin: 0; padding: 0\">\n" +
                "<table width=\"100%\" height=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n" +
                "  <tbody>\n" +
                (if (textContents != null)
                    ("<tr><td>\n"
                            + textContents
                            + "    </td></tr>\n")
                else
                    "") +
                "</tbody></table>" +
                "</body> </html>"

        AppLog.debug("fullHtml" + htm)


        try {
            binding.wvStore.loadDataWithBaseURL(
                "file:///android_asset/",
                htm,
                "text/html; charset=utf-8",
                "UTF-8",
                null
            )
        } catch (e: Exception) {
            // Load failures are logged and also recorded as non-fatal in Crashlytics.
            AppLog.error(e)
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }


    fun webviewSetting(mWebView: WebView) {

        // Marks the network as available for the page, which makes JavaScript's navigator.onLine
        // report true.
        mWebView.setNetworkAvailable(true)

        WebViewUtils.webViewBasicSetting(mContext, mWebView)
        // webview imqa 적용
        ImqaSetup.setWebviewIMQAInterface(mWebView)

        // WebViewClient is a part of the WebView.
        mWebView.setWebViewClient(StoreWebViewClient())
        // WebChromeClient is also a part of the WebView.
        mWebView.setWebChromeClient(CustomWebChromeClient())
    }


    /**
     * Decides which URLs the WebView may load and ties page-load progress to progress events and
     * pager measurement.
     */
    inner class StoreWebViewClient : WebViewClient() {

        /**
         * The API 24 request overload forwards the URL string, so both overloads share one
         * decision path.
         */
        @TargetApi(24)
        override fun shouldOverrideUrlLoading(webview: WebView, req: WebResourceRequest): Boolean {
            val urlString = req.url.toString()

            return shouldOverrideUrlLoading(webview, urlString)

        }

        /**
         * Returning true cancels the load in the WebView. The order is: URLs with the embed scheme
         * first, then the phone-call helper, then default handling.
         */
        override fun shouldOverrideUrlLoading(webview: WebView, url: String): Boolean {

            if (url.isNotEmpty()) {
                val uri: Uri = Uri.parse(url)

                // The scheme is null for URLs without one; Kotlin's nullable equals then returns
                // false, so such URLs continue.
                val urlScheme = uri.scheme // the scheme part of this URI, if defined;

                // embed scheme URLs are swallowed
                if (urlScheme.equals("embed", true)) {
                    return true
                }
            }

            // When the helper reports that it handled the URL, the WebView does not load it.
            if ( CameraPermissionHelper.checkPhoneCall(
                    activity,
                    url
                )
            ) {
                return true
            }

            return super.shouldOverrideUrlLoading(webview, url)


        }


        /**
         * Shows progress at the start of every page load, including the initial
         * loadDataWithBaseURL.
         */
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)

            EventBus.getDefault().post(
                MessageItem(
                    "EVENT_ID_STORE_SHOW_PROGRESS",
                    true
                )
            )
        }

        /**
         * Hides progress as soon as content first becomes visible; onPageFinished posts the same
         * hide event again.
         */
        override fun onPageCommitVisible(view: WebView?, url: String?) {
            super.onPageCommitVisible(view, url)

            EventBus.getDefault().post(
                MessageItem(
                    "EVENT_ID_STORE_SHOW_PROGRESS",
                    false
                )
            )
        }


        override fun onPageFinished(view: WebView, url: String?) {
            super.onPageFinished(view, url)


            // The activity can be null when the fragment is detached; the pager step is then
            // skipped.
            val mainActivity = (getActivity() as StoreMainActivity?)
            if (mainActivity != null) {
                val mainViewPager: MeasuringPager? = mainActivity.getMainViewPager()
                if (mainViewPager != null) {

                    // 1. 화면이 보여지면서, View 크기가 변화하면 viewPager의 layout을 업그레이드 한다.
                    mainViewPager.measureCurrentView(binding.lyContents)
                }
            }

            EventBus.getDefault().post(
                MessageItem(
                    "EVENT_ID_STORE_SHOW_PROGRESS",
                    false
                )
            )

            // Dispatch a synthetic tap at the center of the WebView
            if (isYoutube) {
                // The tap point is half the size plus the left and top offsets; for example, left
                // 0 and width 1080 give x 540, and top 200 and height 600 give y 500.
                val currentTime = SystemClock.uptimeMillis()

                val viewWidth = view.width / 2 + view.left
                val viewHeight = view.height / 2 + view.top
                // Arguments are down time, event time, action, x, y and meta state; the down event
                // is timed 100ms after its down time.
                val downEvent = MotionEvent.obtain(
                    currentTime,
                    currentTime + 100,
                    MotionEvent.ACTION_DOWN,
                    viewWidth.toFloat(),
                    viewHeight.toFloat(),
                    0
                )
                downEvent.source = InputDevice.SOURCE_CLASS_POINTER
                // The up event follows the down event 2ms later, with the same coordinates, so the
                // pair forms a short tap.
                val upEvent = MotionEvent.obtain(
                    currentTime,
                    currentTime + 100 + 2,
                    MotionEvent.ACTION_UP,
                    viewWidth.toFloat(),
                    viewHeight.toFloat(),
                    0
                )
                upEvent.source = InputDevice.SOURCE_CLASS_POINTER
                // Down must be dispatched before up for the WebView to treat the pair as a single
                // tap.
                view.dispatchTouchEvent(downEvent)
                view.dispatchTouchEvent(upEvent)
            }

        }
    }


    /**
     * Shows a page's fullscreen custom view, such as fullscreen video, over the whole window and
     * restores the previous UI when it ends.
     */
    private inner class CustomWebChromeClient : WebChromeClient() {
        /**
         * Saved on entering fullscreen and restored in onHideCustomView; the initial 0 values
         * apply only before the first show.
         */
        private var originalOrientation = 0
        private var originalSystemUiVisibility = 0
        var customView: View? = null
        var customViewCallback: CustomViewCallback? = null

        override fun onShowCustomView(view: View, callback: CustomViewCallback) {
            // A show request while a custom view is already showing ends the current one instead
            // of showing the new view.
            if (customView != null) {
                onHideCustomView()
                return
            }
            customView = view
            // Saves the UI flags and orientation before they are changed below.
            originalSystemUiVisibility = mActivity.window.decorView.systemUiVisibility
            originalOrientation = mActivity.requestedOrientation
            customViewCallback = callback
            (mActivity.window.decorView as FrameLayout).addView(
                view,
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            )
            // Immersive flags hide both the status bar and the navigation bar while the custom
            // view fills the decor view.
            mActivity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE
        }

        /**
         * Reverses onShowCustomView: it removes the view, restores the saved flags and
         * orientation, and then notifies the WebView through the callback.
         */
        override fun onHideCustomView() {
            (mActivity.window.decorView as FrameLayout).removeView(customView)
            customView = null
            mActivity.window.decorView.systemUiVisibility = originalSystemUiVisibility
            mActivity.requestedOrientation = originalOrientation
            // Requires an earlier onShowCustomView; with no stored callback, !! throws.
            customViewCallback!!.onCustomViewHidden()
            customViewCallback = null
        }

        override fun getDefaultVideoPoster(): Bitmap? {
            // Supplies a poster bitmap, decoded from a fixed resource id, only while a custom view
            // is showing; otherwise returns null.
            return if (customView == null) {
                null
            } else BitmapFactory.decodeResource(
                resources,
                2130837573
            )
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(sectionNumber: Int): StoreFragment {
            // Stores the position under the key that initParam reads back.
            return StoreFragment().apply {
                arguments = Bundle().apply {
                    putInt("storeTabPosition", sectionNumber)
                }
            }
        }
    }
}
