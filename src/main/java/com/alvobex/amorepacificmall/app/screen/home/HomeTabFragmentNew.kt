/*
 * Runs the home tab of the main screen. It sets up a vertical list with a notice footer, requests
 * home data on start and on pull-to-refresh, and puts the returned corners into a HomeAdapter that
 * is created on the first response and refilled after that. Event-bus messages send tab changes,
 * notice refreshes, main popup checks and a skin finder agreement request into the fragment. The
 * agreement flow chains ApiCallQueue calls: read agreement status, then either open the skin
 * finder page or fetch terms, list the unagreed ones in a bottom sheet and save them as agreed.
 * Fields such as the adapter, footer views and selectedTermNos are set by one callback and read by
 * others.
 */
package com.alvobex.amorepacificmall.app.screen.home

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.analytics.EventTracker
import app.api.ApiCallQueue
import app.api.ApiCallback
import app.api.call.ConciergeAgreeYnCall
import app.badge.CornerItem
import app.badge.CornerLive
import app.api.call.ConciergeTermAgreeRequest
import app.api.call.ConciergeTermsCall
import app.api.call.SaveConciergeAgreeCall
import app.binding.HomeFragmentBinding
import app.brand.BannerInfo
import app.brand.TimeAttackOnlineProduct
import app.config.AppUrls
import app.data.Disposables
import app.data.EventBus
import app.data.MessageItem
import app.ui.ViewInflater
import app.home2.ConciergeTermCallback
import app.home2.HiltFragmentBase
import app.home2.HomeAdapter
import app.home2.HomeItemDecoration
import app.home2.HomeTabTask
import app.home2.InitializeObserverCoroutine
import app.home2.PopupSelectionListener
import app.home2.RequestHomeDataCoroutine
import app.home2.TimeAttackBenefitHandler
import app.prefs.PrefHelper
import app.review.model.ConciergeAgreeResponse
import app.review.model.ConciergeTermsResponse
import app.bottomsheet.BottomSheetItem
import app.util.ViewUtils
import app.review.model.SaveConciergeAgreeResponse
import app.util2.AppLog
import app.util2.CommonUtil
import app.util2.FooterNoticeHelper
import com.alvobex.amorepacificmall.R
import com.alvobex.amorepacificmall.app.screen.activity.main.component.MainMenuBuilder
import com.alvobex.amorepacificmall.app.screen.view.bottomsheet.BottomSheetController
import com.alvobex.amorepacificmall.app.screen.view.custom.CustomLayoutManager
import com.alvobex.amorepacificmall.utils.NavigationUtils
import com.alvobex.amorepacificmall.utils.anim.RollingLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HomeTabFragmentNew : HiltFragmentBase() {

    /**
     * Assigned in initContentView; every method that touches views relies on that having run,
     * otherwise the lateinit access throws.
     */
    lateinit var binding: HomeFragmentBinding

    /**
     * The adapter's lambda reads this field each time it fires, so assigning it after the adapter
     * exists still takes effect.
     */
    var onShowMainBannerMore: ((ArrayList<BannerInfo>) -> Unit)? = null

    /**
     * Null until the first non-null corner list arrives; it is built once, then only refilled
     * through setData.
     */
    var adapter: HomeAdapter? = null

    /**
     * Captured while inflating the footer in initData and handed as they are to
     * FooterNoticeHelper, which may receive nulls.
     */
    var footerView: View? = null
    var noticeRollingLayout: RollingLayout? = null
    var noticeGoImage: ImageView? = null

    /**
     * When null, the main popup check shows no floating time attack banner.
     */
    var timeAttackData: TimeAttackOnlineProduct? = null
    /**
     * Term numbers the user has not agreed to; rebuilt on each terms response and sent as agreed
     * by requestSaveTerms.
     */
    val selectedTermNos: ArrayList<String?> = ArrayList()

    val viewModel: HomeTabViewModel by viewModels()

    /**
     * Publishes on the event bus whether the last responseHomeData found a live broadcast on air,
     * so a listener can show or hide its floating entry.
     */
    private fun checkOnAirBeautyLiveData() {
        if (MainMenuBuilder.checkOnAirLiveData != null) {
            ViewInflater.sendEvent("EVENT_ID_FLOATING_BEAUTY_LIVE", true, EventBus.getDefault())
        } else {
            ViewInflater.sendEvent("EVENT_ID_FLOATING_BEAUTY_LIVE", false, EventBus.getDefault())
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun checkMainPopup() {
        binding.root.run {
            if (ViewCompat.isAttachedToWindow(this)) {
                // One flag both gates the floating time attack banner and sets the active state of
                // the holder at position 0.
                val checkMainPopup = MainMenuBuilder.isNextMainPopup()
                if (checkMainPopup) {
                    timeAttackData?.run {
                        showTimeAttackFloating(this)
                    }
                }
                adapter?.setActiveHolderItem(0, checkMainPopup)
            } else {
                // Defer until the root view is attached
                addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        // Removed first, so the check runs once for this call even if the view is
                        // attached again later.
                        removeOnAttachStateChangeListener(this)
                        val checkMainPopup = MainMenuBuilder.isNextMainPopup()
                        if (checkMainPopup) {
                            timeAttackData?.run {
                                showTimeAttackFloating(this)
                            }
                        }
                        adapter?.setActiveHolderItem(0, checkMainPopup)
                    }
                    override fun onViewDetachedFromWindow(v: View) {}
                })
            }
        }
    }

    /**
     * Returns 1 when the list's scroll offset is past viewTopPosition and hides the floating
     * banner in that case; for example a top of 300 and an offset of 450 gives 1. Returns 0 when
     * the fragment is not added or any step throws.
     */
    override fun getListPosition(): Int {
        var distance = 0
        try {
            if (!isAdded) return 0
            val topPos = viewTopPosition
            val vhPos = binding.listView.computeVerticalScrollOffset()
            if (topPos < vhPos) {
                binding.timeAttackFloating.hide()
                distance = 1
            }
        } catch (e: Exception) {
        }
        return distance
    }

    override fun goTop() {
        super.goTop()
        try {
            if (!isAdded) return
            // Calling getListPosition here also hides the floating banner when the list is
            // scrolled. Posting runs the task on the list's message queue after the current pass.
            if (getListPosition() > 0) {
                binding.listView.post(HomeTabTask(this, 0))
            }
        } catch (e: Exception) {
        }
    }

    override fun onRefresh() {
        // true marks a pull-to-refresh request; initData passes false for the first load.
        lifecycleScope.launch { RequestHomeDataCoroutine(true) }
    }

    override fun initContentView(): View {
        binding = HomeFragmentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        super.initData()
        with(binding.listView) {
            // The custom layout manager and the home item decoration must be in place before the
            // adapter is set in responseHomeData.
            layoutManager = CustomLayoutManager(context, RecyclerView.VERTICAL, false)
            addItemDecoration(HomeItemDecoration())

            // The footer is only attached when it was set up completely
            val footer = try {
                // If the padding view is missing, the !! throws and the footer is not attached,
                // but fields assigned earlier in this block keep their values.
                LayoutInflater
                    .from(mActivity)
                    .inflate(R.layout.footer, null).apply {
                        footerView = this
                        noticeRollingLayout = findViewById(R.id.footer_notice_title)
                        noticeGoImage = findViewById(R.id.footer_notice_go)
                        ViewUtils.toGone(findViewById<View?>(R.id.view_top_padding)!!)
                    }
            } catch (e: Exception) {
                null
            }
            footer?.let { addFooterView(it) }

            // The fragment itself must implement the touch and refresh listener interfaces, since
            // it is passed directly.
            setOnTouchListener(this@HomeTabFragmentNew)
        }

        with(binding.pullToRefresh) {
            setOnRefreshListener(this@HomeTabFragmentNew)
        }
        // The first load starts only after the list is configured, so the response always finds a
        // layout manager.
        lifecycleScope.launch { RequestHomeDataCoroutine(false) }
    }

    override fun initParam() {
        super.initParam()
        try {
            // A negative position falls back to 0; a missing arguments bundle throws and leaves
            // mTabPosition unchanged.
            mTabPosition = requireArguments().getInt("mainTabPosition")
            if (mTabPosition < 0) mTabPosition = 0
        } catch (ex: Exception) {
        }

        // Launched in lifecycleScope, which is cancelled when the fragment is destroyed.
        lifecycleScope.launch { InitializeObserverCoroutine() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onFragmentPause() {
        super.onFragmentPause()
        // Stops the notice animation while the tab is hidden; onFragmentResume binds it again.
        noticeRollingLayout?.stopRolling()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onFragmentResume() {
        super.onFragmentResume()

        try {
            // The notice and footer click are rebound on every resume, not only once after
            // inflation.
            FooterNoticeHelper.setNoticeRollingView(mContext, noticeRollingLayout, noticeGoImage)
            FooterNoticeHelper.setFooterClick(footerView)
        } catch (e: java.lang.Exception) {
        }
    }

    fun hideRefreshProgress() {
        // Clears the pull indicator and also hides any progress shown through the event bus.
        binding.pullToRefresh.isRefreshing = false
        ViewInflater.sendEvent("ShowProgress", false, EventBus.getDefault())
    }

    private fun getTermAgree() {
        try {
            // Only a logged-in user starts the agreement flow; others are sent to the login web
            // page with request code 9988.
            if (PrefHelper.getBooleanPref(mContext, "is_login", false)) {
                requestTermAgreeStatus(mContext)
            } else {
                NavigationUtils.moveToWebPage(mActivity, AppUrls.LOGIN_WEB_URL, null, 9988)
            }
        } catch (e: Exception) {
        }
    }

    fun gotoTimeAttack() {
        try {
            if (!isAdded) return
            // A null adapter makes the !! throw and the method do nothing; position 0 and negative
            // results do not scroll.
            val pos = adapter?.getItemPosition(32)!!
            if (pos > 0) binding.listView.smoothScrollToPosition(pos)
        } catch (e: Exception) {
        }
    }

    private fun initRoller() {
        try {
            FooterNoticeHelper.setNoticeRollingView(mContext, noticeRollingLayout, noticeGoImage)
            FooterNoticeHelper.setFooterClick(footerView)
        } catch (e: Exception) {
        }
    }

    /**
     * Lists each term whose status in checked is N, ignoring case; with checked {A: Y, B: n} only
     * B is listed and selectedTermNos becomes [B]. A term missing from checked is left out, a null
     * checked map shows an empty sheet, and a null term list throws so no sheet is shown.
     */
    fun responseCallConciergeGetTerm(checked: HashMap<String?, String?>?, response: ConciergeTermsResponse?) {
        val data = response?.response
        try {
            val terms = data?.termNContitionV2InfoResList

            val list: ArrayList<BottomSheetItem> = ArrayList()
            selectedTermNos.clear()

            // Each term has its own try, so one failing term is skipped while the rest are still
            // listed.
            for (term in terms!!) {
                try {
                    if (checked != null && "N".equals(checked[term.btpTncNo], true)) {
                        list.add(BottomSheetItem(term.tncTtl, term.tncTxt, false))
                        selectedTermNos.add(term.btpTncNo)
                    }
                } catch (ex: Exception) {
                }
            }

            val title = getString(R.string.smart_beauty_title_terms_title)
            val bottomSheet = BottomSheetController(mActivity, binding.bs, true)
            bottomSheet.setBottomTypeButtonListSmartBeautyTerms(4375, title, list)

            bottomSheet.setOnItemClickListener(PopupSelectionListener(this, list, bottomSheet))
            bottomSheet.show()
        } catch (e: Exception) {
        }
    }

    /**
     * Maps each term number to its flag and counts Y ignoring case; for flags Y, y, N the count is
     * 2 of 3, so terms are fetched instead of opening the page. An empty or null list returns
     * before any call. Duplicate numbers keep the last flag in the map but are each counted.
     */
    private fun responseConciergeGetTermAgreeYn(context: Context, response: ConciergeAgreeResponse?) {
        try {
            val map: HashMap<String?, String?> = HashMap()
            val data = response?.response
            val termNContitionV2InfoAgrRes = data?.termNContitionV2InfoAgrRes
            if (CommonUtil.isEmpty(termNContitionV2InfoAgrRes)) return
            val size = termNContitionV2InfoAgrRes!!.size
            var agreedCount = 0

            for (i in 0 until size) {
                map[termNContitionV2InfoAgrRes[i].btpTncNo] = termNContitionV2InfoAgrRes[i].tncAgrYn
                if ("Y".equals(termNContitionV2InfoAgrRes[i].tncAgrYn, true)) agreedCount++
            }
            handleTermAgreement(context, agreedCount == size, map)
        } catch (ex: java.lang.Exception) {
        }
    }

    /**
     * A missing incsNo makes the !! throw, so no call is queued; a failed call does nothing.
     */
    private fun requestTermAgreeStatus(context: Context) {
        try {
            val incNo = PrefHelper.getStringPref("incsNo")
            val request: HashMap<String, String> = HashMap()
            request["applClCd"] = "AMT"
            request["btpCustIdntNo"] = incNo!!
            request["btpCustIdntNoClCd"] = "01"

            ApiCallQueue.getInstance().addCall(
                ConciergeAgreeYnCall(
                    mContext,
                    request,
                    object : ApiCallback<ConciergeAgreeResponse> {
                        // The context given by the caller is passed along and later used to open
                        // the skin finder page.
                        override fun onResponse(response: ConciergeAgreeResponse?) {
                            responseConciergeGetTermAgreeYn(context, response)
                        }

                        override fun onFailure() {}
                    }
                )
            )
            // Queued calls run only when runNext is invoked, so every addCall here is followed by
            // it.
            ApiCallQueue.getInstance().runNext()
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * All agreed opens the skin finder page at once; otherwise terms are fetched and
     * ConciergeTermCallback receives the status map for filtering.
     */
    private fun handleTermAgreement(context: Context, isAllAgreed: Boolean, checked: HashMap<String?, String?>) {
        if (isAllAgreed) {
            NavigationUtils.moveToWebPage(context, AppUrls.URL_SKIN_FINDER, 19)
        } else {
            try {
                val request: HashMap<String, String> = HashMap()
                request["applClCd"] = "AMT"
                ApiCallQueue.getInstance().addCall(
                    ConciergeTermsCall(
                        context,
                        request,
                        ConciergeTermCallback(this, checked)
                    )
                )
                ApiCallQueue.getInstance().runNext()
            } catch (e: Exception) {
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun responseHomeData(data: String?, banners: List<CornerItem<*>>?) {
        try {
            if (banners != null) {
                // The live corner's broadcast on air, which the main screen floats once its popup check is done.
                MainMenuBuilder.checkOnAirLiveData = banners.firstNotNullOfOrNull { (it.cornerData as? CornerLive)?.beautyLives?.firstOrNull { live -> live.onAir == true } }
                // Non-null corners are handled on the UI thread. A null list only stops the
                // refresh indicator.
                mActivity.runOnUiThread {
                    AppLog.debug("홈개편", "responseHomeData $data ${banners.size}")
                    if (adapter == null) {
                        // Later responses replace the data with a new mutable copy of the list
                        // instead of rebuilding the adapter, so the banner-more hookup survives
                        // refreshes.
                        adapter = HomeAdapter(mActivity, banners.toMutableList())
                        adapter!!.showMainBannerMore = { onShowMainBannerMore?.invoke(it) }
                        binding.listView.adapter = adapter
                    } else {
                        adapter!!.setData(banners.toMutableList())
                    }
                    // Posted so the task runs after the list has taken the new data.
                    binding.listView.post(HomeTabTask(this, 1))
                }
            } else {
                hideRefreshProgress()
            }
        } catch (e: Exception) {
            hideRefreshProgress()
        }
    }

    /**
     * Reached only after a successful save and opens the same page as the all-agreed path.
     */
    private fun responseSaveTerms() {
        NavigationUtils.moveToWebPage(mContext, AppUrls.URL_SKIN_FINDER, 19)
    }

    /**
     * Category and action are fixed strings; only the label varies per click.
     */
    fun sendSkinFinderTagging(label: String) {
        EventTracker.sendApClick("\uc2a4\ud0a8\ud30c\uc778\ub354", "\uc2a4\ud0a8\ud30c\uc778\ub354", label)
    }

    private fun showTimeAttackFloating(item: TimeAttackOnlineProduct) {
        binding.timeAttackFloating.run {
            // The click handler is set before show, so a tap on the newly shown item is always
            // handled.
            onItemClick = TimeAttackBenefitHandler(this, this@HomeTabFragmentNew)
            show(item)
        }
    }

    /**
     * Sends every number in selectedTermNos with agreement Y; only a code equal to SUC_PROC_0000,
     * ignoring case, opens the skin finder page, and a failure does nothing.
     */
    fun requestSaveTerms() {
        val incNo = PrefHelper.getStringPref("incsNo")
        val request = ConciergeTermAgreeRequest()
        request.btpCustIdntNo = incNo
        request.applClCd = "AMT"
        request.btpCustIdntNoClCd = "01"
        request.btpTncNo = selectedTermNos
        request.tncAgrYn = "Y"
        ApiCallQueue.getInstance().addCall(
            SaveConciergeAgreeCall(
                mContext,
                request,
                object : ApiCallback<SaveConciergeAgreeResponse> {
                    override fun onResponse(response: SaveConciergeAgreeResponse?) {
                        val code = response?.code
                        if ("SUC_PROC_0000".equals(code, true)) {
                            responseSaveTerms()
                        }
                    }

                    override fun onFailure() {}
                }
            )
        )
        ApiCallQueue.getInstance().runNext()
    }

    override fun subScripEvent() {
        super.subScripEvent()
        try {
            // Events are delivered on the main thread, so each branch may touch views directly;
            // the subscription is also added to Disposables.
            mSubscription = EventBus.getDefault().toObservable(MessageItem::class.java)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe { result: MessageItem ->
                    if ("change_pager" == result.msg) {
                        val pos = result.pos
                        // Only a switch back to the default tab re-randomizes the index and
                        // reactivates the first holder.
                        if (pos == MainMenuBuilder.getDefaultTabPosition()) {
                            MainMenuBuilder.initRandomIndex()
                            adapter?.setActiveHolderItem(0, true)
                        }
                    } else if ("EVENT_ID_REFRESH_NOTICE" == result.msg) {
                        initRoller()
                    } else if ("main_popup_check" == result.msg) {
                        // The popup check runs before the live state is published, matching the
                        // order the floating entries rely on.
                        checkMainPopup()
                        checkOnAirBeautyLiveData()
                    } else if ("EVENT_ID_SKINFINDER_AGREE" == result.msg) {
                        getTermAgree()
                    }
                }
            Disposables.add(mSubscription)
        } catch (e: java.lang.Exception) {
        }
    }

    companion object {
        /**
         * A null position is stored as 0; initParam reads this key and also clamps negatives to 0.
         */
        fun newInstance(position: Int?): HomeTabFragmentNew {
            val f = HomeTabFragmentNew()
            val args = Bundle()
            args.putInt("mainTabPosition", position ?: 0)
            f.arguments = args
            return f
        }
    }

}
