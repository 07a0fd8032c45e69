/*
 * Hosts a pouch screen: a fragment fills the container, and three bottom sheets share the same
 * host view, binding.bs. The fragment gets three lambdas that open the membership, points and
 * barcode sheets. The barcode sheet also opens when the intent extra "beautyBarcode" equals
 * "open". Back presses close one open sheet at a time before leaving the screen. Each resume
 * re-requests cart data from BPouchVM, and a successful result is handed to
 * TelviRixActionRunnable. Event-bus messages can toggle the bottom buttons, finish the screen or
 * trigger a scroll action.
 */
package com.alvobex.amorepacificmall.app.screen.activity.mypage.component

import app.analytics.ScreenTracker
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.viewModels
import androidx.fragment.app.commit
import app.telvirix.TelviRixActionRunnable
import app.telvirix.TelviRixHeaderClickListener
import com.alvobex.amorepacificmall.R
import com.alvobex.amorepacificmall.app.GlobalApplication
import com.alvobex.amorepacificmall.app.screen.activity.main.component.MainMenuBuilder
import com.alvobex.amorepacificmall.app.screen.view.refresh.PullToRefreshView
import dagger.hilt.android.AndroidEntryPoint
import app.binding.TelviRixBinding
import app.data.Disposables
import app.data.EventBus
import app.data.MessageItem
import extensions.observe
import app.util.toGone
import io.ralvotro.core.dump.ActivityRenderData
import io.ralvotro.mpm.IMQAMpmAgent
import io.ralvotro.mpm.event.IMQAOnClickListener
import app.filter.listener.FloatingListener
import app.api.ApiResource
import membership.sheet.BeautyPointPointsSheet
import membership.sheet.BeautyPointSheet
import membership.sheet.PlusMembershipSheet

@AndroidEntryPoint
class TelviRixActivity : Hilt_TelviRixActivity(),  FloatingListener,
    PullToRefreshView.RefreshListener {
    /**
     * Set in initContentView; every later callback reads views through it, so it must be inflated
     * before initData, initParam or onResume run.
     */
    lateinit var binding: TelviRixBinding
    private val viewModel: BPouchVM by viewModels()
    val mainHandler = Handler(Looper.getMainLooper())
    private val scrollListener =
        androidx.core.app.SharedCallback(this@TelviRixActivity, 11)
    /**
     * The three sheets are created only in initParam, so any path that shows or checks a sheet
     * depends on initParam having run first.
     */
    private lateinit var bottomSheetBarcode: BeautyPointSheet
    private lateinit var bottomSheetMembership: PlusMembershipSheet
    private lateinit var bottomSheetPPoint: BeautyPointPointsSheet
    private lateinit var myPouchFragment: TelviRixFragment
    val fragmentTag = "my_pouch"


    /**
     * Passed to the fragment so that it can open sheets without holding a reference to them. Each
     * lambda skips show() while its sheet is already visible, so repeated taps never stack a
     * second show.
     */
    private val barcodeSheetAction = {
        showBarcodeSheet()
    }

    private val membershipSheetAction = {
        if (!bottomSheetMembership.isShowing()) {
            bottomSheetMembership.show()
        }
    }


    private val pointSheetAction = {
        if (!bottomSheetPPoint.isShowing()) {
            bottomSheetPPoint.show()
        }
    }


    override fun initContentView() {
        GlobalApplication.setFullScreenStatusBarColor(
            mActivity,
            true
        )

        binding = TelviRixBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.lyTopWhite.topLine.toGone()

        // Sets the spacer to the status bar height so the content starts below the status bar in
        // full-screen mode.
        binding.vTopPadding.layoutParams.height =
            GlobalApplication.statusBarHeight(this)

    }

    override fun initData() {
        super.initData()

        binding.pullToRefresh.setOnRefreshListener(this)
        // Safe-call on intent; a missing extra yields null, which never equals "open". This path
        // calls showBarcodeSheet, so bottomSheetBarcode must already be initialized by initParam.
        val beautyBarCode = intent?.getStringExtra("beautyBarcode")
        if (beautyBarCode == "open") {
            showBarcodeSheet()
        }
    }




    override fun initObserveViewModel() {
        // Every emission of updateCartData, which the remoteCartData call in onResume triggers, is
        // routed to updateCartCallback.
        observe(viewModel.updateCartData, ::updateCartCallback)
    }

    // Reacts to the result of the cart update request.
    fun updateCartCallback(state: ApiResource<Unit>) {
        when (state) {
            is ApiResource.Loading -> {
            }

            is ApiResource.Success -> {
                // Only Success does anything. Loading, ErrorCode and any other state are ignored.
                runOnUiThread(TelviRixActionRunnable(this, 1))
            }

            is ApiResource.ErrorCode -> {
            }

            else -> {
            }
        }
    }

    override fun initParam() {
        super.initParam()

        with(binding.lyTopWhite) {
            backButtonImageView.setOnClickListener(
                IMQAOnClickListener.newInstance(
                    TelviRixHeaderClickListener(this@TelviRixActivity, 0),
                    231
                )
            )

            headerSearchButtonImageView.setOnClickListener(
                IMQAOnClickListener.newInstance(
                    TelviRixHeaderClickListener(this@TelviRixActivity, 1),
                    235
                )
            )

            headerCartButtonImageView.setOnClickListener(
                IMQAOnClickListener.newInstance(
                    TelviRixHeaderClickListener(this@TelviRixActivity, 2),
                    239
                )
            )
        }

        with(binding.lyFloatingBtns) {
            setBottomVisible(true)
            setFloatingClickListener(this@TelviRixActivity)
            setVisibleTopBtn(false)
            setFloatingScrollListener(this@TelviRixActivity, binding.nscrollMain)
        }

        binding.nscrollMain.setOnScrollChangeListener(scrollListener)

        bottomSheetBarcode = BeautyPointSheet(mActivity, binding.bs)
        bottomSheetMembership = PlusMembershipSheet(mActivity, binding.bs)
        bottomSheetPPoint = BeautyPointPointsSheet(mActivity, binding.bs)

        // The same lambda instances are given to the fragment, so a sheet opened from the fragment
        // is the same object that onBackPressed later dismisses.
        myPouchFragment = TelviRixFragment.newInstance(membershipSheetAction, pointSheetAction, barcodeSheetAction)
        supportFragmentManager.commit {
            setReorderingAllowed(true)
            // replace swaps out whatever fragment is in the container and tags the new one
            // "my_pouch".
            replace(R.id.fragment_container_view, myPouchFragment, fragmentTag)
        }
    }

    fun showBarcodeSheet() {
        if (!bottomSheetBarcode.isShowing()) {
            bottomSheetBarcode.show()
        }
    }

    // Closes an open bottom sheet first; leaves the screen only when none was open.
    override fun onBackPressed() {
        // Checks the sheets in a fixed order: barcode, then membership, then points. Only the
        // first visible sheet is dismissed per press. For example, if both membership and points
        // are showing, the first press closes membership and the second press closes points.
        var isHideSheet = false

        try {
            when {
                bottomSheetBarcode.isShowing() -> {
                    bottomSheetBarcode.dismiss()
                    isHideSheet = true
                }

                bottomSheetMembership.isShowing() -> {
                    bottomSheetMembership.dismiss()
                    isHideSheet = true
                }

                bottomSheetPPoint.isShowing() -> {
                    bottomSheetPPoint.dismiss()
                    isHideSheet = true
                }

                else -> {
                }
            }
        } catch (e: Exception) {

        }


        if (!isHideSheet) {
            super.onBackPressed()
        }

    }

    /**
     * Returns false in every case.
     */
    override fun enableRefresh(): Boolean {
        return false
    }



    override fun onRefresh() {
        // Calls onResume directly to rerun its steps, including the cart request, and then posts
        // action 2 on the refresh view after 1000 ms.
        onResume()

        binding.pullToRefresh.postDelayed(TelviRixActionRunnable(this, 2), 1000)
    }

    override fun onResume() {
        // startRender here and endRender at the end bracket both super.onResume and all of this
        // screen's resume work.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED)
        super.onResume()

        // The status bar is reapplied only when saveColor holds something other than -1.
        if (GlobalApplication.saveColor != -1) {
            GlobalApplication.setFullScreenStatusBarColor(
                mActivity,
                true
            )
        }

        // Restores the bottom floating buttons in case a sheet or an event hid them while the
        // screen was away.
        if (!binding.lyFloatingBtns.isVisibility) {
            binding.lyFloatingBtns.setBottomVisible(true)
        }

        MainMenuBuilder.makeFloatingPipWindow(this, true)

        ScreenTracker.sendScreenView("마이파우치", "MY")

        viewModel.remoteCartData(mContext)
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED)
    }




    override fun onFloatingClick(id: Int) {
        when (id) {
            // Only the top button is handled; any other id does nothing.
            R.id.iv_top -> {
                binding.nscrollMain.post(
                    TelviRixActionRunnable(this, 0)
                )
            }
        }
    }


    override fun onFloatingScrollListener() {
        val lyFloatingBtn = binding.lyFloatingBtns

        // The threshold is strict. A scrollY of 51 shows the floating button, while exactly 50
        // hides it.
        if (binding.nscrollMain.scrollY > 50) {
            lyFloatingBtn.setShowFloatingBtn()
        } else {
            binding.lyFloatingBtns.setHiddenFloatingBtn()
        }
    }

    override fun subScripEvent() {
        super.subScripEvent()

        try {
            // Events are delivered on the main thread, so the view changes and finish() below run
            // on the UI thread. There, runOnUiThread executes its runnable immediately.
            mSubscription = EventBus.getDefault().toObservable(MessageItem::class.java)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe { model ->
                    if (model.msg.equals("bottom_sheet_dim_header")) {
                        // isType is inverted. For example, isType true hides the bottom buttons,
                        // and false shows them again.
                        binding.lyFloatingBtns.setBottomVisible(!model.isType)
                    } else if (model.msg.equals("move_tab")
                        || model.msg.equals("EVENT_ID_CHANGE_LOGIN")
                    ) {
                        finish()
                    } else if (model.msg.equals("EVENT_ID_SCREEN_SCROLL_TOP")) {
                        runOnUiThread(TelviRixActionRunnable(this, 3))
                    }
                }

            // The subscription is registered with Disposables. If subscribing throws, the
            // exception is caught and nothing is registered.
            Disposables.add(mSubscription)
        } catch (e: Exception) {
        }
    }


    override fun onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED)
        super.onStart()
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // This reads the new intent passed in, not getIntent(), because a reused activity keeps
        // its old intent unless it is replaced.
        val barcode = intent?.getStringExtra("beautyBarcode")

        if (barcode == "open") {
            showBarcodeSheet()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED)
        super.onCreate(savedInstanceState)
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED)
    }

    companion object {
        const val INITIAL_FLAG = 0
    }
}
