/*
 * Builds a floating overlay for a screen. It stacks a bottom action bar (skin note, community,
 * home, shopping history and my-page buttons), a scroll-to-top button, an event banner and an
 * expandable bottom bar. Every constructor stores the context and runs initView, which inflates
 * the binding, wires each click handler, loads the recent-product thumbnail and installs a
 * BtnsTopVisibleListener. A click first logs an analytics event through sendClickLog, then either
 * opens another screen or posts an EventBus message to the current one. The FloatingListener hears
 * the view id only when a screen was opened, and always for home and top. Showing or hiding the
 * top button animates it and reports the change to the TopVisibleListener.
 */
package com.alvobex.amorepacificmall.app.screen.view.floating

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.widget.RelativeLayout
import app.analytics.EventTracker
import app.analytics.ScreenTracker
import app.config.AppUrls
import app.binding.FloatingBtnsNewBinding
import app.util2.DisplayUtils
import app.data.EventBus
import app.data.MessageItem
import app.ui.ViewInflater
import app.history2.HistoryRepository
import app.filter.listener.FloatingListener
import app.util2.AnimationHelper
import app.util2.ImageUtils
import app.util2.HangulUtils
import app.util.ViewUtils
import com.alvobex.amorepacificmall.R
import com.alvobex.amorepacificmall.app.screen.activity.history.MyHistoryActivity
import com.alvobex.amorepacificmall.app.screen.activity.main.component.MainActivity
import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.TelviRixActivity
import com.alvobex.amorepacificmall.app.screen.activity.mypage.component.TelviRixActivityNew
import com.alvobex.amorepacificmall.app.screen.activity.webview.MainWebActivity
import com.alvobex.amorepacificmall.app.screen.view.expand.ExpandableLayout
import com.alvobex.amorepacificmall.utils.NavigationUtils
import io.ralvotro.mpm.event.IMQAOnClickListener

class FloatingBtns : RelativeLayout {


    /**
     * Receives top-button visibility changes: beforeTopVisible fires before the slide animation
     * starts, and topVisible fires right after it starts and again when it ends.
     */
    interface TopVisibleListener {
        fun topVisible(visible: Boolean)
        fun beforeTopVisible(visible: Boolean)
    }

    /**
     * Assigned only by initView when not in edit mode. Reading it earlier throws, which some
     * members catch and others pass on to the caller.
     */
    private lateinit var binding: FloatingBtnsNewBinding


    /**
     * Each constructor stores the context before calling initView, because initView and its click
     * handlers read this field rather than the view's own context.
     */
    constructor(context: Context?) : super(context) {
        this.context = context
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        this.context = context
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        this.context = context
        initView()
    }

    /**
     * Holds the context given to the constructor, which may be null. The click handlers test its
     * type against activity classes to decide whether to navigate or to act in place.
     */
    private val context: Context?

    fun initView() {
        // In the layout editor nothing is inflated and no handler is wired, so binding stays
        // unset.
        if (isInEditMode) {
            return
        } else {
            // Inflates without attaching and then adds the root explicitly, so the inflated layout
            // becomes a child of this RelativeLayout.
            binding = FloatingBtnsNewBinding.inflate(LayoutInflater.from(context), this, false)
            addView(binding.root)
        }
        // Runs before the handlers are wired, so the history button shows either the latest
        // product thumbnail or the default icon from the start.
        loadHistoryPrd()
        try {
            // The skin-note wiring is wrapped so that a failure here is swallowed and the
            // remaining buttons are still wired.
            binding.bottomActionBar.ibBottomRenbeMex.setOnClickListener(
                IMQAOnClickListener.newInstance({ view ->
                    sendClickLog("스킨노트_버튼")
                    val context = context
                    // moved decides whether the FloatingListener hears the click. It is true after
                    // opening a new web page and false when the URL is loaded in place or the
                    // context is null. An exception also counts as moved, so the listener is still
                    // notified. Example: from a MainWebActivity whose url is empty, moveToWebPage
                    // runs and moved is true.
                    val moved = try {
                        if (context != null) {
                            if (context !is MainWebActivity || HangulUtils.isEmpty(context.url)) {
                                NavigationUtils.moveToWebPage(context, AppUrls.URL_SKIN_NOTE, 19)
                                true
                            } else {
                                // Already on a web page: load the URL in place
                                EventBus.getDefault().post(MessageItem("EVENT_ID_LOAD_URL", AppUrls.URL_SKIN_NOTE))
                                false
                            }
                        } else {
                            false
                        }
                    } catch (e: Exception) {
                        true
                    }
                    if (moved) {
                        setFloatingClick(view.id)
                    }
                }, 172)
            )
        } catch (e: Exception) {
            //
        }


        binding.bottomActionBar.lvBottomValnoRen.setOnClickListener(
            IMQAOnClickListener.newInstance({ view ->
                sendClickLog("커뮤니티 버튼")
                val context = context
                // Follows the skin-note rule with the community URL. A MainWebActivity holding a
                // non-null, non-empty url loads it in place and moved is false. Every other
                // non-null context opens a new page.
                val moved = try {
                    if (context != null) {
                        if (context is MainWebActivity) {
                            val url: String? = context.url
                            if (url != null && !HangulUtils.isEmpty(url)) {
                                EventBus.getDefault().post(MessageItem("EVENT_ID_LOAD_URL", AppUrls.URL_COMMU))
                                false
                            } else {
                                NavigationUtils.moveToWebPage(context, AppUrls.URL_COMMU, 19)
                                true
                            }
                        } else {
                            NavigationUtils.moveToWebPage(context, AppUrls.URL_COMMU, 19)
                            true
                        }
                    } else {
                        false
                    }
                } catch (e: Exception) {
                    true
                }
                if (moved) {
                    setFloatingClick(view.id)
                }
            }, 185)
        )

        binding.bottomActionBar.ibBottomHome.setOnClickListener(
            IMQAOnClickListener.newInstance({ view ->
                sendClickLog("홈 버튼")
                // Home always notifies the FloatingListener, even when the current screen is
                // already the main tab.
                NavigationUtils.moveToMainTab(context, "Y")
                setFloatingClick(view.id)
            }, 193)
        )

        binding.bottomActionBar.historyProductLayout.setOnClickListener(
            IMQAOnClickListener.newInstance({ view ->
                sendClickLog("쇼핑히스토리 버튼")
                val context = context
                // On the history screen itself, the click asks that screen to scroll to the top
                // and the FloatingListener is not told. Anywhere else, the favorite screen is
                // opened with -1.
                val moved = if (context != null) {
                    if (context !is MyHistoryActivity) {
                        NavigationUtils.moveToFavorite(context, -1)
                        true
                    } else {
                        // Already on the history screen: scroll it to the top instead
                        ViewInflater.postEvent("EVENT_ID_SCREEN_SCROLL_TOP", EventBus.getDefault())
                        false
                    }
                } else {
                    false
                }
                if (moved) {
                    setFloatingClick(view.id)
                }
            }, 199)
        )

        binding.bottomActionBar.ibBottomMy.setOnClickListener(
            IMQAOnClickListener.newInstance({ view ->
                sendClickLog("마이 버튼")
                val context = context
                // Either of the two TelviRix activities counts as already being on that screen, so
                // the click scrolls it to the top instead of opening it again.
                val moved = if (context != null) {
                    if (context !is TelviRixActivity && context !is TelviRixActivityNew) {
                        NavigationUtils.moveToTelviRix(context, true)
                        true
                    } else {
                        // Already on the beauty pouch screen: scroll it to the top instead
                        ViewInflater.postEvent("EVENT_ID_SCREEN_SCROLL_TOP", EventBus.getDefault())
                        false
                    }
                } else {
                    false
                }
                if (moved) {
                    setFloatingClick(view.id)
                }
            }, 207)
        )

        // Slide distance in pixels for the top button's show and hide animations, read once here
        // and reused by both.
        animDistance = resources.getDimension(R.dimen.floating_top_btn_ani_distance).toInt()
        // The top button only logs and forwards its id; any reaction to that id is left to the
        // FloatingListener.
        binding.ivTop.setOnClickListener(
            IMQAOnClickListener.newInstance({ view ->
                sendClickLog("Top 버튼")
                setFloatingClick(view.id)
            }, 440)
        )

        // The event banner starts hidden until setVisibleFloatingEventView shows it.
        floatingEventView.visibility = GONE
        var showEventSetting = false
        var upMargin: Int = 0
        var downMargin: Int = 0
        // If the context is null, context!! throws and the catch swallows it, so
        // topVisibleListener stays null and later top-button animations notify nobody.
        try {
            val context = context!!
            upMargin = context.resources.getDimensionPixelSize(R.dimen.floating_up)
            downMargin = context.resources.getDimensionPixelSize(R.dimen.floating_down)
            // The event flag is true only when the host is MainActivity. Together with both
            // margins, it is fixed when the view is constructed.
            showEventSetting = context is MainActivity
            setOnTopVisibleEvent(
                BtnsTopVisibleListener(
                    this,
                    showEventSetting,
                    upMargin,
                    downMargin
                )
            )
        } catch (e: Exception) {
            //
        }
    }

    /**
     * Receives the ids of clicked buttons. Set by setFloatingClickListener and may stay null, in
     * which case clicks only log and navigate.
     */
    private var floatingClickListener: FloatingListener? = null

    private var animDistance: Int = 0

    /**
     * Set only in initView; null when that setup failed.
     */
    private var topVisibleListener: TopVisibleListener? = null

    /**
     * Reads through binding, so it throws if used before inflation.
     */
    val floatingEventView: FloatingEvent
        get() = binding.eventFloating

    private fun setOnTopVisibleEvent(topVisibleListener: TopVisibleListener) {
        this.topVisibleListener = topVisibleListener
    }

    private fun setFloatingClick(viewId: Int) {
        floatingClickListener?.onFloatingClick(viewId)
    }

    /**
     * Showing acts only when the banner is not yet visible. If the top button is visible at that
     * moment, the banner is also passed to upFloatingEvent with the dimension margins. Hiding only
     * sets GONE. Any exception, such as a null context reaching context!!, is swallowed after the
     * visibility was already changed.
     */
    fun setVisibleFloatingEventView(visible: Boolean) {
        val context = context
        try {
            val showEventSetting: Boolean
            showEventSetting = context != null && context is MainActivity
            var upMargin: Int = 0
            var downMargin: Int = 0
            if (visible) {
                if (floatingEventView.visibility != VISIBLE) {
                    floatingEventView.visibility = VISIBLE
                    if (isTopVisible) {
                        upMargin = context!!.resources.getDimensionPixelSize(R.dimen.floating_up)
                        downMargin = context.resources.getDimensionPixelSize(R.dimen.floating_down)
                        floatingEventView.upFloatingEvent(showEventSetting, upMargin, downMargin)
                    }
                }
            } else {
                if (floatingEventView.visibility == VISIBLE) {
                    floatingEventView.visibility = GONE
                }
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Sets the bottom toolbar directly without animation, then animates the top button in or out
     * through setShowTop. A toolbar failure is swallowed, so the top button is still updated.
     */
    fun initFloatingVisible(isShow: Boolean, top: Boolean) {
        try {
            val barLayout: View = binding.bottomActionBar.lyBottomToolbar
            if (isShow) {
                if (barLayout.visibility != VISIBLE) {
                    barLayout.visibility = VISIBLE
                }
            } else {
                if (barLayout.visibility == VISIBLE) {
                    barLayout.visibility = GONE
                }
            }
        } catch (e: Exception) {
            //
        }

        setShowTop(top)
    }

    /**
     * Only forwards to the superclass; no extra drawing is done.
     */
    protected override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    /**
     * Only forwards to the superclass; scroll reactions come through setFloatingScrollListener.
     */
    protected override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
    }

    /**
     * With isTop, the toolbar and top button are toggled together, with no animation and no
     * TopVisibleListener calls. Without it, only the toolbar changes.
     */
    fun setBottomVisible(
        isVisible: Boolean,
        isTop: Boolean
    ) {
        if (isTop) {
            setHiddenFloatingBtn(isVisible)
        } else {
            setBottomVisible(isVisible)
        }
    }

    /**
     * True while ivTop is VISIBLE; setVisibleFloatingEventView reads it to decide whether to shift
     * the banner.
     */
    val isTopVisible: Boolean
        get() = binding.ivTop.visibility == VISIBLE

    /**
     * floatingType is always FLOATING_TYPE_TOP, so this check always passes and the top button
     * slides in over 500 ms.
     */
    fun setShowFloatingBtn() {
        if (floatingType == FLOATING_TYPE_ALL || floatingType == FLOATING_TYPE_TOP) {
            setShowFloatingTop(500)
        }
    }

    /**
     * Uses the same gate as setShowFloatingBtn and slides the top button out over 500 ms.
     */
    fun setHiddenFloatingBtn() {
        if (floatingType == FLOATING_TYPE_ALL || floatingType == FLOATING_TYPE_TOP) {
            setHiddenFloatingTop(500)
        }
    }

    fun setFloatingClickListener(floatingClickListener: FloatingListener?) {
        this.floatingClickListener = floatingClickListener
    }


    fun setBottomVisibleWithAnimation(isVisible: Boolean) {
        setBottomVisibleWithAnimation(isVisible, null)
    }

    /**
     * Expands or collapses the bottom expand bar and reports the new state to a MainWebActivity
     * host via sendBottomBarStatus. A call that matches the current state changes nothing. The one
     * exception: hiding an already collapsed bar reports progress 0f and state 0 to the listener
     * at once, so a caller waiting for the collapse still gets a callback. The listener is
     * registered only on the hide path, after collapse() was called.
     */
    fun setBottomVisibleWithAnimation(
        isVisible: Boolean,
        listener: ExpandableLayout.OnExpansionUpdateListener?
    ) {
        // If binding was never inflated, reading it throws and the method returns without effect.
        val expandableLayout = try {
            binding.bottomExpandBar
        } catch (e: Exception) {
            return

        }

        val context = context


        try {
            if (isVisible) {
                if (!bottomBarExpanded) {
                    expandableLayout.expand()
                    if (context is MainWebActivity) {
                        context.sendBottomBarStatus(true)
                    }
                }
            } else {
                if (bottomBarExpanded) {
                    expandableLayout.collapse()
                    if (context is MainWebActivity) {
                        context.sendBottomBarStatus(false)
                    }
                } else {
                    listener?.onExpansionUpdate(0f, 0)
                }
                if (listener != null) {
                    expandableLayout.setOnExpansionUpdateListener(listener)
                }
            }
        } catch (ignore: Exception) {
        }
    }

    /**
     * Read from the expandable layout itself, so no separate flag has to be kept in step.
     */
    private val bottomBarExpanded: Boolean
        get() = binding.bottomExpandBar.isExpanded

    /**
     * Unlike setHiddenFloatingBtn, this sets the toolbar state unconditionally and leaves the top
     * button untouched.
     */
    fun setBottomVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.bottomActionBar.lyBottomToolbar.visibility = VISIBLE
        } else {
            binding.bottomActionBar.lyBottomToolbar.visibility = GONE
        }
    }

    /**
     * True only when the toolbar is VISIBLE; INVISIBLE counts as hidden.
     */
    val isVisibility: Boolean
        get() = binding.bottomActionBar.lyBottomToolbar.visibility == VISIBLE

    /**
     * Each call adds another scroll callback to the given view's tree observer, and none is
     * removed here. Every scroll then calls onFloatingScrollListener on the listener captured by
     * that call. A null scrollView adds nothing.
     */
    fun setFloatingScrollListener(
        floatingListener: FloatingListener?,
        scrollView: View?
    ) {
        if (scrollView != null) {
            val viewTreeObserver: ViewTreeObserver? = scrollView.viewTreeObserver
            viewTreeObserver?.addOnScrollChangedListener {
                notifyFloatingScroll(floatingListener)
            }
        }
    }

    /**
     * Toggles only between GONE and VISIBLE, so a toolbar that is INVISIBLE is left as it is when
     * showing. The top button follows the same rule through setHiddenTopBtn, with no animation.
     */
    fun setHiddenFloatingBtn(isShow: Boolean) {
        val barLayout: View = binding.bottomActionBar.lyBottomToolbar
        if (isShow) {
            if (barLayout.visibility == GONE) {
                barLayout.visibility = VISIBLE
            }
        } else {
            if (barLayout.visibility == VISIBLE) {
                barLayout.visibility = GONE
            }
        }
        setHiddenTopBtn(isShow)
    }

    /**
     * Public entry for the animated show or hide, with the duration given in milliseconds.
     */
    fun setShowTop(isShow: Boolean) {
        if (floatingType == FLOATING_TYPE_ALL || floatingType == FLOATING_TYPE_TOP) {
            if (isShow) {
                setShowFloatingTop(500)
            } else {
                setHiddenFloatingTop(500)
            }
        }

    }

    //나타심
    private fun setShowFloatingTop(aniDurationMillis: Long) {
        try {
            // When the button is already visible, no listener call and no animation happen.
            // beforeTopVisible(true) is sent before the animation.
            // topVisible(true) goes out as soon as the animation starts and again when it ends, so
            // listeners must tolerate these repeats.
            if (binding.ivTop.visibility != VISIBLE) {
                if (topVisibleListener != null) {
                    topVisibleListener?.beforeTopVisible(true)
                }
                // Passes 0 and animDistance as the slide range together with true, where the hide
                // path passes false. How AnimationHelper applies these values decides the final
                // visibility.
                AnimationHelper.rightToLeft(
                    context, binding.ivTop,
                    0f, animDistance.toFloat(), true,
                    aniDurationMillis,
                    object : Animation.AnimationListener {
                        public override fun onAnimationStart(animation: Animation) {
                        }

                        public override fun onAnimationEnd(animation: Animation) {
                            if (topVisibleListener != null) {
                                topVisibleListener?.topVisible(true)
                            }
                        }

                        public override fun onAnimationRepeat(animation: Animation) {
                        }
                    }
                )


                if (topVisibleListener != null) {
                    topVisibleListener?.topVisible(true)
                }
            }
        } catch (e: Exception) {
            //
        }
    }

    /**
     * Mirrors setShowFloatingTop and acts only while ivTop is VISIBLE. It sends
     * beforeTopVisible(false), starts the slide out, and sends topVisible(false) right after
     * starting and again when the animation ends. Any exception is swallowed.
     */
    private fun setHiddenFloatingTop(aniDurationMillis: Long) {
        try {
            if (binding.ivTop.visibility == VISIBLE) {
                if (topVisibleListener != null) {
                    topVisibleListener?.beforeTopVisible(false)
                }
                AnimationHelper.leftToRight(
                    context, binding.ivTop,
                    0f, animDistance.toFloat(), false, aniDurationMillis,
                    object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation) {
                        }

                        override fun onAnimationEnd(animation: Animation) {

                            if (topVisibleListener != null) {
                                topVisibleListener?.topVisible(false)
                            }
                        }

                        override fun onAnimationRepeat(animation: Animation) {
                        }
                    })
                if (topVisibleListener != null) {
                    topVisibleListener?.topVisible(false)
                }
            }
        } catch (e: Exception) {
            //
        }
    }

    /**
     * No animation and no listener calls; an INVISIBLE button is left as it is.
     */
    private fun setHiddenTopBtn(isShow: Boolean) {
        if (isShow) {
            if (binding.ivTop.visibility == GONE) {
                binding.ivTop.visibility = VISIBLE
            }
        } else {
            if (binding.ivTop.visibility == VISIBLE) {
                binding.ivTop.visibility = GONE
            }
        }
    }

    /**
     * Sets visibility unconditionally and skips the animation, so the TopVisibleListener is not
     * told of this change.
     */
    fun setVisibleTopBtn(isVisible: Boolean) {
        if (isVisible) {
            binding.ivTop.visibility = VISIBLE
        } else {
            binding.ivTop.visibility = GONE
        }
    }


    /**
     * Never reassigned, so every floatingType check in this class compares against
     * FLOATING_TYPE_TOP and passes.
     */
    @JvmField
    val floatingType: Int = FLOATING_TYPE_TOP

    /**
     * Shows the first product from the history repository in place of the default history icon.
     * The context must be an Activity; otherwise the cast throws and, as with an empty list, the
     * view falls back to showRecentIcon.
     */
    fun loadHistoryPrd() {
        val context = context

        try {
            val application = (context as Activity).application

            val repos = HistoryRepository(application)

            val list = repos.prdList

            // A null list makes !! throw, which the catch also turns into the default icon.
            if (list!!.size > 0) {
                ViewUtils.toGone(binding.bottomActionBar.ibBottomHistory)
                ViewUtils.toVisible(binding.bottomActionBar.ivBottomHistoryIcon)
                ViewUtils.toVisible(binding.bottomActionBar.ivBottomHistory)
                // The thumbnail is forced to a 40 dp square with a 1 dp stroke, both converted to
                // pixels for the current display.
                val size = DisplayUtils.convertDpToPixel(40)
                binding.bottomActionBar.ivBottomHistory.layoutParams.height = size
                binding.bottomActionBar.ivBottomHistory.layoutParams.width = size
                // Only the first entry is shown, so the repository's list order decides which
                // product appears.
                val imgUrl = list[0].imgUrl
                ImageUtils.displayImage(
                    context, imgUrl,
                    binding.bottomActionBar.ivBottomHistory,
                    R.drawable.placeholder_tran,
                    "100:*"
                )
                binding.bottomActionBar.ivBottomHistory.setStrokeWidth(DisplayUtils.convertDpToPixel(1).toFloat())
                binding.bottomActionBar.ivBottomHistory
                    .setBackgroundResource(R.drawable.selector_bottom_bar_recent_prd)
            } else {
                showRecentIcon()
            }
        } catch (e: Exception) {
            showRecentIcon()
        }
    }

    /**
     * Inverse of the thumbnail state: the default history button is visible, and the icon and
     * thumbnail are gone.
     */
    fun showRecentIcon() {
        ViewUtils.toVisible(binding.bottomActionBar.ibBottomHistory)
        ViewUtils.toGone(binding.bottomActionBar.ivBottomHistoryIcon)
        ViewUtils.toGone(binding.bottomActionBar.ivBottomHistory)
    }

    /**
     * FLOATING_TYPE_ALL and FLOATING_TYPE_TOP are the only values floatingType is compared with.
     */
    companion object {
        const val FLOATING_TYPE_ALL: Int = 19
        const val FLOATING_TYPE_TOP: Int = 20
        /**
         * Called from every scroll callback added by setFloatingScrollListener; a null listener
         * makes it do nothing.
         */
        fun notifyFloatingScroll(floatingListener: FloatingListener?) {
            floatingListener?.onFloatingScrollListener()
        }

        /**
         * Matches the exact label strings passed by the click handlers. Each known label builds
         * screen info from a screen name, an empty middle value and a screen code, then sends the
         * click under the common action bar category. A label without a case, such as "Top 버튼",
         * takes the else branch and is sent without screen info. Example: "홈 버튼" gives
         * makeScreenInfo("MAIN", "", "MAIN"). Tracking errors are swallowed, so the click handler
         * still goes on to navigate.
         */
        private fun sendClickLog(clickName: String) {
            try {
                when (clickName) {
                    "홈 버튼" -> {
                        val screenInfo = ScreenTracker.makeScreenInfo(
                            "MAIN",
                            "",
                            "MAIN"
                        )
                        EventTracker.sendApClick(
                            screenInfo, "공통", "공통", "공통_Action bar",
                            clickName
                        )
                        return
                    }

                    "커뮤니티 버튼" -> {
                        val screenInfo = ScreenTracker.makeScreenInfo(
                            "뷰티피드_MAIN",
                            "",
                            "VALNOREN"
                        )
                        EventTracker.sendApClick(
                            screenInfo, "공통", "공통", "공통_Action bar",
                            clickName
                        )
                        return
                    }

                    "쇼핑히스토리 버튼" -> {
                        val screenInfo = ScreenTracker.makeScreenInfo(
                            "쇼핑히스토리",
                            "",
                            "HISTORY"
                        )
                        EventTracker.sendApClick(
                            screenInfo, "공통", "공통", "공통_Action bar",
                            clickName
                        )
                        return
                    }

                    "마이 버튼" -> {
                        val screenInfo =
                            ScreenTracker.makeScreenInfo("마이파우치", "", "MY")
                        EventTracker.sendApClick(
                            screenInfo, "공통", "공통", "공통_Action bar",
                            clickName
                        )
                        return
                    }

                    "스킨노트_버튼" -> {
                        val screenInfo = ScreenTracker.makeScreenInfo(
                            "스킨노트_MAIN",
                            "",
                            "RENBEMEX"
                        )
                        EventTracker.sendApClick(
                            screenInfo, "공통", "공통", "공통_Action bar",
                            clickName
                        )
                        return
                    }

                    else -> {
                        EventTracker.sendApClick("공통", "공통", "공통_Action bar", clickName)
                        return
                    }
                }
            } catch (ignored: Exception) {
            }
        }
    }
}
