/*
 * Builds the main screen from MainMenuBuilder's tab list. initParam wires the pager adapter,
 * header strip and floating buttons. initData then starts the member, notice-popup, close-benefit
 * and cart requests and posts two deferred tasks. Results come back through MainVm LiveData: the
 * notice result either shows NoticePopupDialog or tells MainMenuBuilder the popup check is over,
 * and the close-benefit result is kept for the exit popup on back. Other screens drive this
 * activity with EventBus MessageItem messages, and handleDeepLink removes each intent extra it
 * uses so that a link is acted on once.
 */
package com.alvobex.amorepacificmall.app.screen.activity.main.component

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.api.ApiResource
import app.base.BaseMainTabFragment
import app.binding.ActivityMainBinding
import app.data.Disposables
import app.data.EventBus
import app.data.MessageItem
import app.filter.listener.HeaderClickListener
import app.home2.BannerBottomSheet
import app.main.popup.MainDeferredTask
import app.main.popup.MainTabPagerAdapter
import app.main.popup.MainVideoCompletionListener
import app.main.popup.MainVideoPreparedListener
import app.main.popup.NoticePopupDialog
import app.model2.BenefitInfo
import app.model2.PopupInfo
import app.prefs.PrefHelper
import app.push.PushTopicHandler
import app.util.date.DateUtil
import app.util2.AppExitHandler
import app.util2.AppUiUtils
import app.util2.CommonUtil
import com.alvobex.amorepacificmall.R
import com.alvobex.amorepacificmall.app.GlobalApplication
import com.alvobex.amorepacificmall.app.screen.activity.intro.component.IntroActivity
import com.alvobex.amorepacificmall.utils.NavigationUtils
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import dagger.hilt.android.AndroidEntryPoint
import io.ralvotro.core.dump.ActivityRenderData
import io.ralvotro.mpm.IMQAMpmAgent
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The main shell: header with the tab strip, the tab pager built from the intro menu, floating
 * buttons, the notice popup, the header video, the exit popup and the links handed to it.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), HeaderClickListener {

    lateinit var binding: ActivityMainBinding
    private val viewModel: MainVm by viewModels()

    /**
     * Null until initParam runs; getViewFragment returns null while it is.
     */
    var pagerAdapter: MainTabPagerAdapter? = null
    var mainDialog: BeautyLiveManager? = null
    var noticePopup: NoticePopupDialog? = null
    var bannerBottomSheet: BannerBottomSheet? = null
    /**
     * Built once with this activity and reused for every back press.
     */
    private val exitHandler = AppExitHandler(this)
    /**
     * Holds the last close-benefit result. It is null before that request succeeds or after it
     * fails, and onBackPressed then passes null.
     */
    private var benefitInfo: BenefitInfo? = null

    override fun initContentView() {
        GlobalApplication.setStatusBarColor(this, GlobalApplication.saveColor)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Reads binding, so it relies on initContentView having inflated it first.
     */
    override fun initParam() {
        super.initParam()
        // The adapter gets its own copy of gMainList, while the header strip reads gMainList
        // itself.
        val adapter = MainTabPagerAdapter(
            this, supportFragmentManager, binding.mainViewpager, binding.mainHeaderView,
            binding.mainFloatingBtns, ArrayList(MainMenuBuilder.gMainList)
        )
        // The bottom sheet is created on the first banner call and reused after that; each later
        // call only replaces its data before showing it.
        adapter.showMainBanner = { banners ->
            if (bannerBottomSheet == null) bannerBottomSheet = BannerBottomSheet(this, binding.bs)
            bannerBottomSheet!!.setData(banners)
            bannerBottomSheet!!.show()
        }
        pagerAdapter = adapter
        binding.mainViewpager.adapter = adapter
        binding.mainHeaderView.setViewPager(binding.mainViewpager, MainMenuBuilder.gMainList)
        binding.mainHeaderView.setOnHeaderViewClickListener(this)
        // The default tab is set after the adapter and header are attached, so the header sees the
        // same starting page.
        binding.mainViewpager.currentItem = MainMenuBuilder.getDefaultTabPosition()
        // The tabs hear which page is shown (the home tab restarts its first corner and ranking pick).
        binding.mainViewpager.addOnPageChangeListener(object : androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = EventBus.getDefault().post(MessageItem("change_pager", position))
        })
    }

    override fun initObserveViewModel() {
        viewModel.checkNoticePopupData.observe(this) {
            // A result that is not Success gives a null list, and that null list still reaches
            // setNoticeData if the date check passes.
            val list = (it as? ApiResource.Success<List<PopupInfo>>)?.data
            if (DateUtil.compareNoticeDate(mContext, "main_notice_popup_remember_date")) {
                val popup = NoticePopupDialog(this, binding.bs)
                noticePopup = popup
                if (popup.setNoticeData(list)) {
                    popup.show()
                    return@observe
                }
            }
            // Reports that the popup check ended with no popup shown. The
            // "main_popup_dismiss_dialog" event makes the same call.
            MainMenuBuilder.onFinishCheckMainPopup(false)
        }
        viewModel.closeBenefit.observe(this) {
            // Any state that is not Success overwrites an earlier benefit with null.
            benefitInfo = (it as? ApiResource.Success<BenefitInfo>)?.data
        }
    }

    override fun initData() {
        viewModel.setCurrentScreenType("MALL")
        viewModel.remoteMemberInfo(mContext)
        viewModel.remoteNoticePopupData(mContext)
        viewModel.remoteCloseBenefit(mContext)
        viewModel.remoteCartData(mContext)
        // Marketing Cloud learns the member and the stored push token once it is ready.
        SFMCSdk.requestSdk { sdk ->
            val incsNo = PrefHelper.getStringPref("incsNo")
            if (!incsNo.isNullOrEmpty()) sdk.identity.setProfileId(incsNo)
            val token = PrefHelper.getPushToken()
            if (!token.isNullOrEmpty()) PushTopicHandler(token, 2).ready(sdk)
        }
        // Both tasks go to the root view's message queue, so they run after the current layout
        // pass in the order posted, 0 then 1.
        binding.root.post(MainDeferredTask(this, 0))
        binding.root.post(MainDeferredTask(this, 1))
        playVideoHeader()
    }

    override fun subScripEvent() {
        super.subScripEvent()
        try {
            mSubscription = EventBus.getDefault().toObservable(MessageItem::class.java)
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                    // Any message not listed here is ignored.
                    when (it.msg) {
                        "move_tab" -> binding.mainViewpager.currentItem = it.pos
                        "ShowProgress" -> if (it.isType) showProgressDialog() else dismissProgressDialog()
                        "bottom_sheet_home_dim_header" -> binding.mainFloatingBtns.setBottomVisible(!it.isType)
                        "EVENT_ID_REFRESH_TAB_STRIP" -> binding.mainHeaderView.refreshTab()
                        "main_popup_dismiss_dialog" -> MainMenuBuilder.onFinishCheckMainPopup(false)
                        "EVENT_ID_SHOW_LIKE_PRODUCT_TOAST" -> CommonUtil.showProductLikeToast(this)
                        "EVENT_ID_SHOW_LIKE_BRAND_TOAST" -> CommonUtil.showBrandLikeToast(this)
                        "EVENT_ID_CHANGE_CART_COUNT" -> binding.mainHeaderView.refreshHeaderCartBadgeCount()
                        "EVENT_ID_FLOATING_BEAUTY_LIVE" -> MainMenuBuilder.makeFloatingPipWindow(this, it.isType)
                        "EVENT_ID_MOVE_TO_PAGE", "process_app_link" -> NavigationUtils.moveToPage(this, it.data)
                        "EVENT_ID_FORCE_RESTART_APP" -> {
                            // NEW_TASK with CLEAR_TASK starts IntroActivity as the only activity
                            // of a fresh task, and finish ends this one.
                            startActivity(
                                Intent(mContext, IntroActivity::class.java)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            )
                            finish()
                        }
                    }
                }
            Disposables.add(mSubscription)
        } catch (e: Exception) {
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return the new intent, which handleDeepLink then
        // reads and trims.
        setIntent(intent)
        handleDeepLink(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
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
        // The floating window is rebuilt on every resume with true, and
        // "EVENT_ID_FLOATING_BEAUTY_LIVE" can rebuild it with either value.
        MainMenuBuilder.makeFloatingPipWindow(this, true)
        // The flag is cleared before the reloads, so a login change refreshes member info and the
        // cart only once.
        if (viewModel.isLoginChangeStatus()) {
            viewModel.setLoginChangeStatus(false)
            viewModel.remoteMemberInfo(mContext)
            viewModel.remoteCartData(mContext)
        }
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED)
    }

    override fun onBackPressed() {
        // A showing notice popup is closed first, and that back press goes no further.
        if (noticePopup?.isShowing() == true) {
            noticePopup!!.dismiss()
            return
        }
        // The exit popup shows once a day (the date AppExitHandler stores); else the double-back notice.
        exitHandler.onBackPressed(benefitInfo?.takeIf { DateUtil.compareNoticeDate(mContext, "close_popup_remember_date") })
    }

    override fun onHeaderViewClick(tag: Int) {
        when (tag) {
            // The logo, its animation and the home button all move to the tab that MainMenuBuilder
            // maps to "main".
            R.id.logo_button_image_view, R.id.logo_button_animation_view, R.id.header_home_button_image_view ->
                binding.mainViewpager.currentItem = MainMenuBuilder.getTabPosition("main")
            R.id.header_search_button_image_view -> NavigationUtils.moveToSearchPage(this, "")
            R.id.header_cart_button_image_view -> NavigationUtils.moveToCartPage(this)
        }
    }

    /** A tab position (INDEX_POSITION) or a link (link_url) handed to the main screen. */
    fun handleDeepLink(intent: Intent?) {
        if (intent == null) return
        // A missing extra gives -1 and is skipped. Any value of 0 or more is set as the page
        // directly. For example, INDEX_POSITION 2 selects the third tab and is then removed.
        val position = intent.getIntExtra("INDEX_POSITION", -1)
        if (position >= 0) {
            binding.mainViewpager.currentItem = position
            intent.removeExtra("INDEX_POSITION")
        }
        val linkUrl = intent.getStringExtra("link_url")
        if (!linkUrl.isNullOrEmpty()) {
            // The extra is removed before navigating, so the same intent handled again does not
            // open the link twice.
            intent.removeExtra("link_url")
            NavigationUtils.moveToPage(this, linkUrl)
        }
    }

    /** The tab fragment on screen. */
    fun getViewFragment(): BaseMainTabFragment? {
        // Returns null when there is no adapter yet or it has no pages.
        val adapter = pagerAdapter ?: return null
        if (adapter.count == 0) return null
        return try {
            // A thrown exception, or a fragment that is not a BaseMainTabFragment, also yields
            // null.
            adapter.instantiateItem(binding.mainViewpager, binding.mainViewpager.currentItem) as? BaseMainTabFragment
        } catch (e: Exception) {
            null
        }
    }

    fun setViewPagerStatus(isMove: Boolean) {
        binding.mainViewpager.setPagingEnabled(isMove)
    }

    /** The sale-festa header video, once a day while the festival runs. */
    private fun playVideoHeader() {
        // Nothing is set up unless the header video is enabled.
        if (!AppUiUtils.isASFHeaderVideoEnable(mContext)) return
        val name = PrefHelper.getStringPref(mContext, "MAIN_LOTTIE_ANIMATION_FILE_NAME")
        // getIdentifier returns 0 when no raw resource has that name; the header then stays
        // collapsed and nothing plays.
        val id = resources.getIdentifier(name, "raw", packageName)
        if (id == 0) return
        binding.expandVideoHeader.expand()
        binding.videoView.visibility = View.VISIBLE
        // The prepared and completion listeners are set before the URI, so they are in place
        // before playback can start.
        binding.videoView.setOnPreparedListener(MainVideoPreparedListener(this))
        binding.videoView.setOnCompletionListener(MainVideoCompletionListener(this))
        binding.videoView.setVideoURI(Uri.parse("android.resource://$packageName/$id"))
    }

    fun stopVideoHeader() {
        // Stores the date from DateUtil.afterDateCounting(1) under the remember key. It then stops
        // playback, hides the video and collapses the header.
        PrefHelper.setStringPref(mContext, "main_lottie_animation_remember_date", DateUtil.afterDateCounting(1))
        binding.videoView.stopPlayback()
        binding.videoView.visibility = View.GONE
        binding.expandVideoHeader.collapse()
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
