/*
 * Runs a screen that pairs a shopping-history panel with a liked-items area under a collapsible
 * app bar, and it swaps guide views depending on whether the user is logged in and whether the
 * like list is empty. initData hands the activity to helper listener and lambda objects, and it
 * observes the view model's updateLike and updateForce live data. updateLikeView goes through
 * applyLikeState to set the app bar size and scroll flags in applyAppBarLayout and to show the
 * right panels in updateGuideViews. Each lifecycle callback wraps its super call in render
 * start/end marks, and an event-bus subscription handles login changes, like-cancel toasts and tab
 * moves.
 */
package com.alvobex.amorepacificmall.app.screen.activity.history

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import app.animation.ViewAnimator
import com.airbnb.lottie.LottieDrawable
import com.garnolor.mvvm.base.BaseActivity
import com.alvobex.amorepacificmall.R
import com.alvobex.amorepacificmall.app.GlobalApplication
import com.alvobex.amorepacificmall.app.screen.activity.main.component.MainMenuBuilder
import com.google.android.material.appbar.AppBarLayout
import app.binding.MyHistoryActivityBinding
import app.binding.MyHistoryFragmentLikeLoginBinding
import app.data.Disposables
import app.data.EventBus
import app.data.MessageItem
import app.history.HistoryForceExpandLambda
import app.history.FloatingClickListener
import app.history.HistoryAppBarListener
import app.history.HistoryController
import app.history.HistoryExpandListener
import app.history.MyHistoryViewModel
import app.history.ShoppingHistoryView
import app.history.TutorialDialog
import app.history.HistoryIconUpdateLambda
import app.history.UpdateForceLambda
import app.history.UpdateLikeLambda
import io.ralvotro.core.dump.ActivityRenderData
import io.ralvotro.mpm.IMQAMpmAgent
import io.ralvotro.mpm.event.IMQAOnClickListener
import app.feed.ViewClickListener
import app.prefs.PrefHelper
import app.util2.CommonUtil
import app.util2.DisplayUtils

class MyHistoryActivity : BaseActivity() {

    /**
     * Starts at -1, which is also the fallback initParam uses when the "is_like" extra is absent;
     * initData passes this value to HistoryController.
     */
    private var isLike = -1

    val viewModel : MyHistoryViewModel by viewModels()

    companion object {
        const val DEFAULT_STATE = 0
    }

    lateinit var binding : MyHistoryActivityBinding

    private lateinit var historyShoppingBinding: ShoppingHistoryView

    private lateinit var historyLikeLoginBinding: MyHistoryFragmentLikeLoginBinding

    private lateinit var historyLikeBinding: HistoryController

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the activity.
     * expandFloatingView uses it for the delayed re-show and clears its queue when collapsing.
     */
    private val handler = Handler()

    override fun initContentView() {
        binding = MyHistoryActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The color is resolved from the collapsing toolbar's context, so binding must already be
        // inflated and set as content before this line.
        GlobalApplication.setStatusBarColor(this, ContextCompat.getColor(binding.collapsingToolbar.context, R.color.my_shopping_color))
    }

    override fun initData() {
        super.initData()

        // The shopping panel gets the lyHistoryShopping container and two callback objects that
        // both receive this activity.
        historyShoppingBinding = ShoppingHistoryView(this, binding.lyHistoryShopping).also {
            it.updateActionBar = HistoryIconUpdateLambda(this)
            it.onExpandHistoryShopping = HistoryForceExpandLambda(this)
        }

        historyLikeBinding = HistoryController(this, binding, isLike)

        historyLikeLoginBinding = binding.historyGuideLogin
        // The click handler is wrapped by the monitoring listener; the arguments 14 and 542 are
        // passed through as given.
        historyLikeLoginBinding.guideLoginButton.setOnClickListener(
            IMQAOnClickListener.newInstance(ViewClickListener(this, 14), 542))

        // Both guide icons loop the same Lottie asset indefinitely. Playback is started and
        // stopped later by setGuideLoginVisible and setGuideEmptyVisible.
        with(historyLikeLoginBinding.guideLoginIcon) {
            setAnimation("like.json")
            repeatCount = LottieDrawable.INFINITE
        }

        with(binding.historyGuideEmpty.guideEmptyIcon) {
            setAnimation("like.json")
            repeatCount = LottieDrawable.INFINITE
        }

        binding.lyBottomExpand.setOnTouchListener(HistoryExpandListener(this))

        with(binding.floatingBtn) {
            // This is the same initFloatingVisible call that applyLikeState later makes with
            // !isInlineScroll; here it matches the non-inline state.
            initFloatingVisible(true, false)
            setFloatingClickListener(FloatingClickListener(this@MyHistoryActivity))
        }

        val appBarListener = HistoryAppBarListener(this)

        (binding.appbar).apply {
            // The app bar starts at getAppBarHeight, which is the same height applyAppBarLayout
            // receives for the expanded, scrollable like state.
            val param = CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, getAppBarHeight())
            this.layoutParams = param
            this.addOnOffsetChangedListener(appBarListener)
        }

        // Both observers are tied to this activity's lifecycle. If registration throws, the catch
        // lets setup go on to the tutorial check.
        try {
            viewModel.updateLike.observe(this, Observer(UpdateLikeLambda(this)))
            viewModel.updateForce.observe(this, Observer(UpdateForceLambda(this)))
        }catch (e: Exception) {
            
        }

        try{
            // The default is false, so the tutorial dialog opens whenever the preference has never
            // been written.
            val isTuorial = PrefHelper.getBooleanPref(this, "KEY_IS_SHOW_HISTORY_TUTORIAL", false)
            if(!isTuorial){
                TutorialDialog(this).show()
            }
        }catch (e: Exception) {
            
        }
    }

    override fun initParam() {
        super.initParam()
        intent?.let {
            // A null intent leaves isLike unchanged, and a missing extra gives -1.
            isLike = it.getIntExtra("is_like", -1)
        }
    }

    /**
     * The bottom expand bar is visible only after updateGuideViews ran in inline-scroll mode, so a
     * tagging event and collapse are sent only from that state.
     */
    fun hideExpandButton() {
        if(binding.lyBottomExpand.visibility == View.VISIBLE) {
            viewModel.sendMyHistoryTagging("쇼핑히스토리_히스토리접기", "")
            viewModel.postForceExpand(this, false)
        }
    }

    fun onClickScrollToTop() {
        try {
            // Same collapse request as hideExpandButton, but with no visibility check and no
            // tagging.
            viewModel.postForceExpand(this, false)
        }catch (e: Exception) {
            
        }
    }

    /**
     * 플로팅 버튼 아이콘 변경
     * @param iconType 0 : 히스토리 상품, 1 : 최근 아이콘
     */
    fun updateActionBarHistoryIcon(iconType: Int) {
        try {
            with(binding.floatingBtn) {
                // Any iconType other than 0 or 1 leaves the floating button unchanged.
                when(iconType) {
                    0 -> loadHistoryPrd()
                    1 -> showRecentIcon()
                }
            }
        }catch (e: Exception) {
            
        }
    }

    /**
     * Cases: animationScroll true gives title refresh plus applyLikeState(true, isInlineScroll);
     * (false, false) gives title refresh plus applyLikeState(false, false); (false, true) does
     * nothing at all.
     */
    fun updateLikeView(animationScroll: Boolean, isInlineScroll: Boolean) {
        try {
            if(animationScroll) {
                updateLikeTitle()
                applyLikeState(true, isInlineScroll)
            } else if(!isInlineScroll) {
                updateLikeTitle()
                applyLikeState(false, false)
            }
        }catch (e: Exception) {
            
        }
    }

    fun applyLikeState(animationScroll: Boolean,  isInlineScroll : Boolean){
        // Floating button visibility changes only on animated updates: it is shown when not
        // inline, e.g. (true, false) shows it and (true, true) hides it.
        if(animationScroll) {
            try {
                binding.floatingBtn.initFloatingVisible(!isInlineScroll, false)
            }catch (e: Exception) {
                
            }
        }
        try {
            // These two calls share one try, so an exception in the app bar step also skips the
            // guide-view update.
            applyAppBarLayout(getAppBarHeight(), animationScroll, isInlineScroll)
            updateGuideViews(isInlineScroll)
        }catch (e: Exception) {
            
        }
    }

    /**
     * Picks one of three layouts. In inline mode the bar fills the parent, stays pinned and hides
     * the custom toolbar. When logged out or the like list is empty, it fills the parent, stays
     * pinned and shows the toolbar. When logged in with likes and animationScroll is true, it uses
     * the given height and collapses on scroll. Logged in with likes and animationScroll false
     * changes nothing.
     */
    fun applyAppBarLayout(height : Int, animationScroll: Boolean, isInlineScroll: Boolean){
        val collHeight = CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.MATCH_PARENT)
        val lpH = CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, height)
        if(isInlineScroll){
            binding.appbar.layoutParams = collHeight
            binding.collapsingToolbar.apply {
                val params = this.layoutParams as AppBarLayout.LayoutParams
                // Flags of 0 keep the collapsing toolbar fixed instead of scrolling. Reassigning
                // layoutParams makes the view request a new layout with the changed flags.
                params.scrollFlags = 0
                this.layoutParams = params
            }

            binding.toolbarCustom.apply {
                ViewAnimator.hide(this.context, this, true)
                this.setHeaderView(true, "")
            }
        }else{
            if(!viewModel.isLogin(this) || viewModel.isLikeEmpty()){
                binding.appbar.layoutParams = collHeight
                binding.collapsingToolbar.apply {
                    val params = this.layoutParams as AppBarLayout.LayoutParams
                    params.scrollFlags = 0
                    this.layoutParams = params
                }
                binding.toolbarCustom.apply {
                    ViewAnimator.show(this.context, this, false)
                    this.setHeaderView(true, "")
                }
            }else if(animationScroll){
                binding.appbar.layoutParams = lpH
                binding.collapsingToolbar.apply {
                    val params = this.layoutParams as AppBarLayout.LayoutParams
                    // SCROLL lets the toolbar move with the content, and EXIT_UNTIL_COLLAPSED
                    // stops it at its minimum height rather than scrolling it fully away.
                    params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                    this.layoutParams = params
                }

                binding.toolbarCustom.apply {
                    ViewAnimator.show(this.context, this, false)
                    this.setHeaderView(true, "")
                }

            }
        }
    }

    override fun onBackPressed() {
        try{
            // While the shopping panel is expanded, back collapses it and stays on the screen. An
            // exception falls through to the normal back handling.
            if(viewModel.isShoppingExpanded){
                viewModel.postForceExpand(this, false)
                return
            }
        }catch (e: Exception) {
            
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The render marks bracket super.onCreate, so the measured span covers the base class's
        // creation work.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED)
        super.onCreate(savedInstanceState)
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED)
    }

    override fun onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED)
        super.onResume()

        // Everything here shares one try, so a failure in the title or in either panel skips the
        // steps after it. The floating window call has its own try so its failure does not stop
        // the panel refresh.
        try{
            updateLikeTitle()
            try{
                MainMenuBuilder.makeFloatingPipWindow(this, true)
            } catch(e: Exception) {
                
            }
            historyShoppingBinding.setResumeView()
            historyLikeBinding.setResumeView()
            viewModel.checkMainResume(this)
        }catch (e: Exception) {
            
        }


        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED)




    }

    override fun onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED)


        super.onStart()


        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED)
    }

    fun updateLikeTitle(){
        try{
            binding.likeTitle.text = viewModel.getLikeHistoryTitle(this)
        }catch (e: Exception) {
            
        }
    }

    fun expandFloatingView(expand : Boolean){

        try{
            // Does nothing while the floating button is not visible.
            if(!binding.floatingBtn.isVisibility) return
            val target = binding.floatingBtn
            when(expand){
                // When expand is true, the button hides with animation and, once that finishes, is
                // re-shown 2500 ms later. When expand is false, removeCallbacksAndMessages(null)
                // drops every pending re-show before the button is shown immediately.
                true -> {
                    // 숨김 애니메이션이 끝나면 잠시 후 다시 표시
                    target.setBottomVisibleWithAnimation(false) { _, _ ->
                        handler.postDelayed({ target.setBottomVisibleWithAnimation(true) }, 2500)
                    }
                }
                else ->{handler.removeCallbacksAndMessages(null)
                    target.setBottomVisibleWithAnimation(true)
                }
            }
        }catch (e: Exception) {
            
        }
    }

    /**
     * 하단 UI 높이 설정
     * @param isVisible true : visible, false : invisible
     */
    fun setBottomExpandVisible(isVisible : Boolean) : Int{
        with(binding.lyBottomExpand){
            // The returned height is the last measured value. Right after a visibility change it
            // reflects the previous layout pass, for example 0 if the view has never been laid
            // out.
            this.visibility = if(isVisible) View.VISIBLE else View.GONE
            return this.height
        }
    }

    /**
     * 좋아요 리스트 있을 때 UI 높이 설정
     * @param isVisible true : visible, false : invisible
     */
    fun setLikeHistoryVisible(isVisible : Boolean) : Int{
        binding.historyLike.lyLikeHistory.let {
            when(isVisible){
                true -> {
                    // Visibility is assigned only when it actually differs from the target.
                    if(it.visibility != View.VISIBLE)it.visibility = View.VISIBLE
                }
                else -> {
                    if(it.visibility == View.VISIBLE) it.visibility = View.GONE
                }
            }
            return it.height
        }
    }

    /**
     * 로그인이  되어있지 않는 경우 높이 설정
     * @param isVisible true : visible, false : invisible
     */
    fun setGuideLoginVisible(isVisible : Boolean) : Int{
        with(binding.historyGuideLogin){
            when(isVisible){
                true -> {
                    // Showing the login guide starts its looping icon unless it is already
                    // animating. The height returned below has the same last-layout caveat.
                    this.lyGuideLogin.visibility = View.VISIBLE
                    try{
                        if(!this.guideLoginIcon.isAnimating)this.guideLoginIcon.playAnimation()
                    }catch (e: Exception){
                        
                    }
                }
                else -> {
                    try{
                        if(!this.guideLoginIcon.isAnimating)this.guideLoginIcon.cancelAnimation()
                    }catch (e: Exception){
                        
                    }
                    this.lyGuideLogin.visibility = View.GONE
                }
            }

            return binding.historyGuideLogin.lyGuideLogin.height
        }
    }

    /**
     * 로그인은 되어있지만 좋아요 리스트가 비어있는 경우 높이 설정
     * @param isVisible true : visible, false : invisible
     */
    fun setGuideEmptyVisible(isVisible : Boolean) : Int{
        with(binding.historyGuideEmpty){
            when(isVisible){
                true -> {
                    // Mirrors setGuideLoginVisible for the logged-in but empty-list guide.
                    this.lyGuideEmpty.visibility = View.VISIBLE
                    try{
                        if(!this.guideEmptyIcon.isAnimating)this.guideEmptyIcon.playAnimation()
                    }catch (e: Exception){
                        
                    }
                }
                else -> {
                    try{
                        if(!this.guideEmptyIcon.isAnimating)this.guideEmptyIcon.cancelAnimation()
                    }catch (e: Exception){
                        
                    }
                    this.lyGuideEmpty.visibility = View.GONE
                }
            }
            return binding.historyGuideEmpty.lyGuideEmpty.height
        }
    }

    /**
     * 전체 UI 높이 설정
     * @param isInlineScroll true : 축소화면, false : 확장화면
     */
    fun updateGuideViews(isInlineScroll: Boolean) {

        // Inline mode shows only the bottom expand bar. Otherwise exactly one of three panels is
        // shown: for example, logged in with no likes shows only the empty guide and hides the
        // login guide, the like list and the bottom bar.
        if(isInlineScroll){
            setGuideLoginVisible(false)
            setGuideEmptyVisible(false)
            setLikeHistoryVisible(false)
            setBottomExpandVisible(true)

        }else{
            if(!viewModel.isLogin(this)){
                setGuideLoginVisible(true)
                setGuideEmptyVisible(false)
                setLikeHistoryVisible(false)
                setBottomExpandVisible(false)
            }else{
                if(viewModel.isLikeEmpty()){
                    setGuideLoginVisible(false)
                    setGuideEmptyVisible(true)
                    setLikeHistoryVisible(false)
                    setBottomExpandVisible(false)
                }else{
                    setGuideLoginVisible(false)
                    setGuideEmptyVisible(false)
                    setLikeHistoryVisible(true)
                    setBottomExpandVisible(false)
                }
            }
        }

    }

    fun getAppBarHeight() :Int{
        return try {
            val windowHeight = DisplayUtils.getScreenHeight(this)
            val titleHeight = resources.getDimension(R.dimen.my_history_like_title_height).toInt()
            // Half the screen height plus the title height; for example, a 2000 px screen and a
            // 150 px title give 1150. If anything throws, the fixed appbar_height dimension is
            // used instead.
            windowHeight / 2 + titleHeight
        }catch (e: Exception) {
            resources.getDimension(R.dimen.appbar_height).toInt()
        }
    }

    override fun subScripEvent() {
        super.subScripEvent()
        try{
            // MessageItem events are delivered on the main thread, and the subscription is
            // registered with Disposables. A login change and a web-fragment logout both trigger
            // checkLoginState with the same "EVENT_ID_CHANGE_LOGIN" tag. Product cancel toasts
            // pass true, brand cancel toasts pass false, and "move_tab" closes this screen.
            mSubscription = EventBus.getDefault().toObservable(MessageItem::class.java)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe {

                    if ("EVENT_ID_CHANGE_LOGIN" == it.msg) { // 로그인 정보가 바뀐경우
                        viewModel.checkLoginState(this@MyHistoryActivity, "EVENT_ID_CHANGE_LOGIN")
                    } else if ("EVENT_ID_WEB_FRAGMENT_LOGOUT" == it.msg) {
                        viewModel.checkLoginState(this@MyHistoryActivity, "EVENT_ID_CHANGE_LOGIN")
                    }else if ("EVENT_ID_SHOW_LIKE_PRODUCT_CANCEL_TOAST" == it.msg) {
                        CommonUtil.showLikeCancelToast(this@MyHistoryActivity, true)
                    } else if ("EVENT_ID_SHOW_LIKE_PRODUCT_CANCEL_FAIL_TOAST" == it.msg) {
                        CommonUtil.showLikeCancelFailToast(this@MyHistoryActivity, true)
                    } else if ("EVENT_ID_SHOW_LIKE_BRAND_CANCEL_TOAST" == it.msg) {
                        CommonUtil.showLikeCancelToast(this@MyHistoryActivity, false)
                    } else if ("EVENT_ID_SHOW_LIKE_BRAND_CANCEL_FAIL_TOAST" == it.msg) {
                        CommonUtil.showLikeCancelFailToast(this@MyHistoryActivity, false)
                    }else if ("move_tab" == it.msg) {
                        finish()
                    }

                }
            Disposables.add(mSubscription)
        }catch (e: Exception) {
            
        }
    }

}
