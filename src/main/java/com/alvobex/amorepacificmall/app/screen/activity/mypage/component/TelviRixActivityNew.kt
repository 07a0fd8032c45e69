/*
 * The activity shows a two-page pager: the shopping fragment at index 0 and a web profile fragment
 * at index 1, with swiping turned off and the header switch showing which page is selected. Intent
 * extras pick the start page and the profile URL, and can ask for the barcode sheet to open.
 * `onNewIntent` applies the same extras again to the fragments that already exist. Three bottom
 * sheets share one container and are opened through lambdas handed to the shopping fragment; back
 * presses close them. Event bus messages and the view model's cart result drive the floating
 * buttons, finishing the activity and the header update.
 */
package com.alvobex.amorepacificmall.app.screen.activity.mypage.component

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import app.analytics.ScreenTracker
import app.api.ApiResource
import app.telvirix.TelviRixNewClickListener
import app.telvirix.TelviRixNewPageChangeListener
import app.telvirix.TelviRixNewRunnable
import app.telvirix.TelviRixWebFragment
import app.telvirix.PouchFragmentAdapter
import com.alvobex.amorepacificmall.R
import com.alvobex.amorepacificmall.app.GlobalApplication
import com.alvobex.amorepacificmall.app.screen.activity.main.component.MainMenuBuilder
import com.alvobex.amorepacificmall.app.screen.view.refresh.PullToRefreshView
import com.alvobex.amorepacificmall.common.GlobalVariable
import app.config.AppUrls
import dagger.hilt.android.AndroidEntryPoint
import app.binding.TelviRixNewBinding
import app.util.date.DateUtils2
import app.data.Disposables
import app.data.EventBus
import app.data.MessageItem
import io.ralvotro.core.dump.ActivityRenderData
import io.ralvotro.mpm.IMQAMpmAgent
import io.ralvotro.mpm.event.IMQAOnClickListener
import app.filter.listener.FloatingListener
import app.util2.AppLog
import io.reactivex.android.schedulers.AndroidSchedulers
import app.di.ContextUtils
import membership.sheet.BeautyPointPointsSheet
import membership.sheet.BeautyPointSheet
import membership.sheet.PlusMembershipSheet
import extensions.observe
import app.util.ViewUtils

@AndroidEntryPoint class TelviRixActivityNew : Hilt_TelviRixActivityNew() {

    /**
     * The view model is obtained through `viewModels()`. Its `updateCartData` is filled by
     * `remoteCartData`, which `onResume` and `reloadData` call.
     */
    private val viewModel: BPouchVM by viewModels()

    lateinit var binding: TelviRixNewBinding

    /**
     * Both fragments are built once in `initData` and reused afterwards. `onNewIntent`,
     * `scrollToTop`, `onResume` and `onBackPressed` reach into them, so `initData` must have run
     * before those calls.
     */
    lateinit var myShoppingFragment : TelviRixFragmentNew
    lateinit var myProfileFragment : TelviRixWebFragment
    /**
     * All three sheets are created in `initData` on the shared container `binding.bs`. The show
     * lambdas and `onBackPressed` read them.
     */
    private lateinit var bottomSheetBarcode: BeautyPointSheet
    private lateinit var bottomSheetMembership: PlusMembershipSheet
    private lateinit var bottomSheetPPoint: BeautyPointPointsSheet

    private val refreshListener = object : PullToRefreshView.RefreshListener {
        override fun onRefresh() {
            // A pull repeats all of `onResume`'s work, including the cart reload. The runnable is
            // then posted on the pull view after 1000 ms.
            onResume()
            binding.pullToRefresh.postDelayed(TelviRixNewRunnable(this@TelviRixActivityNew, 0), 1000)
        }
        override fun enableRefresh(): Boolean {
            return false
        }
    }

    /**
     * The handler runs on the main looper. `expandFloatingView(false)` drops every pending
     * callback and message on it before showing the bottom buttons.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val floatingListener = object : FloatingListener {
        // Only the top button id reacts; clicks with any other id are ignored.
        override fun onFloatingClick(buttonId: Int) {
            if (buttonId == R.id.iv_top) {
                scrollToTop()
            }
        }
        override fun onFloatingScrollListener() {

        }
    }

    fun changeScrollTopButton(showHide : Boolean) {
        try {
            // The request takes effect only on page 0. On the profile page it is dropped.
            if (binding.viewPager.currentItem == 0) {
                binding.lyFloatingBtns.setShowTop(showHide)
            }
        } catch (ex : Exception) {
        }
    }

    fun expandFloatingView(showHide: Boolean) {
        try {
            // Nothing changes while the floating layout is hidden.
            if(!binding.lyFloatingBtns.isVisibility) {
                return
            }
            // The flag is inverted relative to the call below: `true` hides the bottom buttons
            // with animation, and `false` shows them.
            if(showHide) {
                binding.lyFloatingBtns.setBottomVisibleWithAnimation(false)
            } else {
                handler.removeCallbacksAndMessages(null)
                binding.lyFloatingBtns.setBottomVisibleWithAnimation(true)
            }
        } catch (_: Exception) {
        }
    }

    override fun initContentView() {
        AppLog.e("TAB_WEBVIEW_MOVE", "TelviRixActivityNew...initContentView.......")
        GlobalApplication.setFullScreenStatusBarColor(mActivity, true)
        // The binding is created here, so this must run before `initData` or anything else that
        // touches `binding`.
        binding = TelviRixNewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val back = binding.lyTopWhite.topLine
        ViewUtils.toGone(back)
        // The spacer is sized to the status bar height, so the header sits below the status bar.
        binding.vTopPadding.layoutParams.height =
            GlobalApplication.statusBarHeight(this)
    }

    override fun initParam() {
        super.initParam()
    }

    override fun initData() {
        super.initData()

        val beautyBarcode = intent?.getStringExtra("beautyBarcode")

        // `getIntExtra` falls back to 0, so a missing extra opens the shopping page. The safe call
        // only yields null when there is no intent at all.
        val fragIndex = intent?.getIntExtra("PARAM_POUCH_POSITION", 0)
        var profileUrl = intent?.getStringExtra("PARAM_POUCH_PROFILE_URL")

        // `isEmpty` is true for both null and "". Either case gets the default profile URL with
        // the member serial appended.
        if (TextUtils.isEmpty(profileUrl)) {
            profileUrl = AppUrls.URL_COMMU_PROFILE_PAGE+ GlobalVariable.getMemberSn()
        }

        // The fragment receives the three sheet-opening lambdas instead of the sheets themselves.
        myShoppingFragment = TelviRixFragmentNew.newInstance(
            showMembershipAction,
            showPointAction,
            showBarcodeAction)
        myProfileFragment= TelviRixWebFragment(this, profileUrl ?: "")

        // The order of `addFragment` calls fixes the page indices: shopping is 0 and profile is 1.
        // `SHOPPING_TAB_INDEX` and every `currentItem` check rely on this order.
        val pagerAdapter = PouchFragmentAdapter(this).
        apply {
            addFragment(myShoppingFragment)
            addFragment(myProfileFragment)
        }

        // The user cannot swipe, so pages change only through `setCurrentItem` calls.
        binding.viewPager.isUserInputEnabled = false
        // An off-screen limit of 2 keeps both pages alive, so the web page keeps its state while
        // the shopping page is shown.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.adapter = pagerAdapter

        binding.viewPager.registerOnPageChangeCallback(TelviRixNewPageChangeListener(this) )
        binding.viewPager.setCurrentItem(fragIndex ?: SHOPPING_TAB_INDEX, false)

        val headerAndSwitch = binding.lyTopWhite

        // Each header button gets a `TelviRixNewClickListener` with its own index, wrapped in an
        // `IMQAOnClickListener`.
        headerAndSwitch.backButtonImageView.setOnClickListener(IMQAOnClickListener.newInstance(TelviRixNewClickListener(this, 0), 327))

        headerAndSwitch.headerSearchButtonImageView.setOnClickListener(IMQAOnClickListener.newInstance(TelviRixNewClickListener(this, 1), 332))

        headerAndSwitch.headerCartButtonImageView.setOnClickListener(IMQAOnClickListener.newInstance(TelviRixNewClickListener(this, 2), 336))

        ViewUtils.setVisibility(headerAndSwitch.switchLayout, true)

        headerAndSwitch.switchGroupLayout.shopping.setOnClickListener(IMQAOnClickListener.newInstance(TelviRixNewClickListener(this, 3), 343))
        headerAndSwitch.switchGroupLayout.profile.setOnClickListener(IMQAOnClickListener.newInstance(TelviRixNewClickListener(this, 4), 346))

        // The "new" badge on the switch stays visible until the given date
        try {
            // The date is parsed with the `yyyyMMdd` pattern. If anything here throws, the badge
            // keeps its inflated visibility.
            val isNewExpire = DateUtils2.isNotExpired("yyyyMMdd", "20240911")

            // With the dev flag set, the badge is hidden regardless of the date.
            if(ContextUtils.isDevNewPouch()) {
                headerAndSwitch.switchNew.visibility = View.GONE
            } else {
                ViewUtils.setVisibility(headerAndSwitch.switchNew, isNewExpire)
            }
        }catch (ex : Exception) {

        }

        binding.lyFloatingBtns.setBottomVisible(true)
        binding.lyFloatingBtns.setVisibleTopBtn(false)
        binding.lyFloatingBtns.setFloatingClickListener(floatingListener)

        // The sheets are created after the fragment has received the lambdas. This works because
        // the lambdas read the sheet fields only when they are invoked.
        bottomSheetBarcode = BeautyPointSheet(mActivity, binding.bs)

        //멤버십
        bottomSheetMembership = PlusMembershipSheet(mActivity, binding.bs)

        //포인트
        bottomSheetPPoint = BeautyPointPointsSheet(mActivity, binding.bs)


        binding.lyFloatingBtns.setVisibleTopBtn(true)

        binding.pullToRefresh.setOnRefreshListener(refreshListener)

        // Only the exact value "open" opens the sheet; any other value or a missing extra does
        // nothing.
        if (beautyBarcode == "open") {
            showBarcodeSheet()
        }
    }

    override fun initObserveViewModel() {
        // Each value emitted by `updateCartData` is passed to `updateCartCallback`.
        observe(viewModel.updateCartData) { updateCartCallback(it) }
    }

    fun updateCartCallback(resource: ApiResource<*>) {
        // Only `Success` acts, by running runnable 1 on the UI thread. `Loading` and every other
        // state are ignored.
        when (resource) {
            is ApiResource.Loading -> {
            }
            is ApiResource.Success -> {
                runOnUiThread(TelviRixNewRunnable(this, 1))
            }
            else -> {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Each lifecycle override wraps `super` in `startRender`/`endRender`, so the measured span
        // covers the base class's work for that stage.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED)
        super.onCreate(savedInstanceState)
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED)
    }

    override fun onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED)
        super.onStart()
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED)
    }

    override fun onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED)
        super.onResume()

        // A `saveColor` of -1 leaves the status bar colour alone.
        if(GlobalApplication.saveColor != -1) {
            GlobalApplication.setFullScreenStatusBarColor(mActivity, true)
        }

        try {
            // Page 0 always shows the floating buttons. Page 1 shows them only while the profile
            // fragment reports `showMainHeader`. Nothing here hides them.
            if (binding.viewPager.currentItem == 0) {
                showFloatingView(true)
            } else if (binding.viewPager.currentItem == 1 && myProfileFragment.showMainHeader) {
                showFloatingView(true)
            }

            binding.lyFloatingBtns.loadHistoryPrd()
        } catch (_: Exception) {
        }
        MainMenuBuilder.makeFloatingPipWindow(this, true)

        ScreenTracker.sendScreenView(
            "마이파우치",
            "MY"
        )

        // The cart is fetched on every resume, including the manual `onResume` call from
        // pull-to-refresh.
        viewModel.remoteCartData(mContext)

        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // The extras are read the same way as in `initData`, but the fragments already exist, so
        // only the profile URL and the selected page change.
        val beautyBarcode = intent?.getStringExtra("beautyBarcode")
        val fragIndex = intent?.getIntExtra("PARAM_POUCH_POSITION", 0)
        var profileUrl = intent?.getStringExtra("PARAM_POUCH_PROFILE_URL")

        if (TextUtils.isEmpty(profileUrl)) {
            profileUrl = AppUrls.URL_COMMU_PROFILE_PAGE+ GlobalVariable.getMemberSn()
        }

        // The profile page takes the new URL, as the start does through the fragment's arguments.
        myProfileFragment.arguments?.putString("web_init_url", profileUrl)
        // If the fragment has no arguments bundle, the safe call skips the put, and the reload
        // uses whatever `initUrl` returns.
        myProfileFragment.loadUrl(myProfileFragment.initUrl())
        // `selectFragment` uses `setCurrentItem` without a smooth-scroll flag, so this move
        // animates, unlike the jump in `initData`.
        selectFragment(fragIndex ?: SHOPPING_TAB_INDEX)
        if (beautyBarcode == "open") {
            showBarcodeSheet()
        }
    }

    fun scrollToTop() {
        try {
            // The scroll goes to whichever page is current; any other index does nothing.
            if (binding.viewPager.currentItem == 0) {
                myShoppingFragment.goTop()
            } else if (binding.viewPager.currentItem == 1) {
                myProfileFragment.goTop()
            }
        } catch (ex : Exception){

        }
    }

    fun selectFragment(frag : Int) {
        AppLog.d("TAB_WEBVIEW_MOVE", "selectFragment..."+frag)
        binding.viewPager.setCurrentItem(frag)
    }

    /** The pager moved to the shopping page: the header switch shows it selected. */
    fun selectShoppingFragment() {
        binding.lyTopWhite.switchGroupLayout.shopping.isSelected = true
        binding.lyTopWhite.switchGroupLayout.profile.isSelected = false
    }

    /** The pager moved to the profile page: the header switch shows it selected. */
    fun selectProfileFragment() {
        binding.lyTopWhite.switchGroupLayout.shopping.isSelected = false
        binding.lyTopWhite.switchGroupLayout.profile.isSelected = true
    }

    /** Reloads the activity's own data, the cart count in the header. */
    fun reloadData() {
        viewModel.remoteCartData(mContext)
    }

    fun showBarcodeSheet() {
        // The guard stops a second `show()` while the sheet is already up. The membership and
        // point lambdas use the same check.
        if (!bottomSheetBarcode.isShowing) {
            bottomSheetBarcode.show()
        }
    }

    fun showMainHeader(show : Boolean) {
        if(show) {
            // Visibility is written only when it would actually change.
            if (binding.lyTopWhite.headerLayout.visibility != View.VISIBLE) {
                binding.lyTopWhite.headerLayout.visibility = View.VISIBLE
            }
        } else {
            if (binding.lyTopWhite.headerLayout.visibility == View.VISIBLE) {
                binding.lyTopWhite.headerLayout.visibility = View.GONE
            }
        }
    }

    fun showFloatingView(show: Boolean) {
        if (show) {
            // `setBottomVisible` is called only when the current visibility differs from the
            // request.
            if (!binding.lyFloatingBtns.isVisibility) {
                binding.lyFloatingBtns.setBottomVisible(true)
            }
        } else {
            if (binding.lyFloatingBtns.isVisibility) {
                binding.lyFloatingBtns.setBottomVisible(false)
            }
        }
    }

    override fun subScripEvent() {
        super.subScripEvent()
        try {
            // Messages are observed on the main thread. The subscription is kept in
            // `mSubscription` and added to `Disposables`.
            mSubscription = EventBus.default.toObservable(MessageItem::class.java).
            observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    try {
                        if ("bottom_sheet_dim_header" == it.msg) {
                            // When `isType` is true the floating buttons are hidden; when it is
                            // false they are shown.
                            showFloatingView(!it.isType)
                        } else if ("move_tab" == it.msg || "EVENT_ID_CHANGE_LOGIN" == it.msg) {
                            // A tab move or a login change closes this screen.
                            finish()
                        } else if ("EVENT_ID_SCREEN_SCROLL_TOP" == it.msg) {

                            runOnUiThread(
                                TelviRixNewRunnable(this, 2)
                            )
                        }
                    } catch (ex : Exception){

                    }
                }

            Disposables.add(mSubscription)
        } catch (_: Exception) {

        }
    }

    /**
     * The lambdas are initialised at construction but touch the sheets only when invoked, which
     * requires `initData` to have run.
     */
    private val showMembershipAction: () -> Unit = {
        if (!bottomSheetMembership.isShowing) {
            bottomSheetMembership.show()
        }
    }

    private val showPointAction: () -> Unit = {
        if (!bottomSheetPPoint.isShowing) {
            bottomSheetPPoint.show()
        }
    }

    private val showBarcodeAction: () -> Unit = {
        showBarcodeSheet()
    }

    override fun onBackPressed() {
        var handled = false

        try {
            // On the profile page only the web fragment is asked to handle back. Open sheets are
            // checked and dismissed only on the other page, in this order: barcode, membership,
            // point.
            if (binding.viewPager.currentItem == 1) {
                handled = myProfileFragment.checkFragmentBackPressed()
            }else if (bottomSheetBarcode.isShowing) {
                bottomSheetBarcode.dismiss()
                handled = true
            }else if (bottomSheetMembership.isShowing) {
                bottomSheetMembership.dismiss()
                handled = true
            }else if (bottomSheetPPoint.isShowing) {
                bottomSheetPPoint.dismiss()
                handled = true
            }
        }catch (e : Exception) {
            // Any exception falls back to the default back handling.
            handled = false
        }
        if (!handled) {
            super.onBackPressed()
        }

    }

    companion object {
        /** The pager page of the shopping tab (the profile tab is 1). */
        const val SHOPPING_TAB_INDEX = 0
    }
}
