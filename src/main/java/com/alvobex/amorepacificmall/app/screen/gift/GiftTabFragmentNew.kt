/*
 * Shows a gift tab as a RecyclerView of corner items inside a sticky scrolling layout, with a
 * top-gift header helper, pull-to-refresh and a rolling footer notice. Loading and observing are
 * handed to action objects, each given this fragment and run in a coroutine. The required order is
 * initContentView inflating binding, then initData configuring the list and creating
 * topGiftHelper, then initParam starting the observer coroutine; the first onFragmentResume then
 * requests data. Progress is shown and hidden by posting "ShowProgress" MessageItems on the
 * EventBus.
 */
package com.alvobex.amorepacificmall.app.screen.gift

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import app.gift.BottomSpacingDecoration
import app.gift.SelectTabAction
import app.gift.ResponseGiftDataAction
import app.gift.NoOpCallback
import app.gift.SetTopGiftProductAction
import app.gift.NoOpAction
import app.gift.GiftAdapter
import app.gift.SetViewAction
import app.gift.HiltFragmentBase
import app.gift.InitializeObserverCoroutine
import app.gift.RequestGiftDataAction
import app.gift.ResponseTopGiftProductAction
import app.gift.view.TopGiftViewHolder

import app.binding.GiftFragmentBinding

import app.data.EventBus
import app.data.MessageItem
import app.badge.CornerItem
import app.data.Disposables

import app.callback.ActionConsumer

import app.model.data.TopGiftCornerData

import app.util2.FooterNoticeHelper

import com.alvobex.amorepacificmall.app.screen.view.custom.CustomLayoutManager

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.android.schedulers.AndroidSchedulers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class GiftTabFragmentNew : HiltFragmentBase() {

    /**
     * Fragment-scoped view model, handed to TopGiftViewHolder in initData.
     */
    val viewModel: GiftTabViewModel by this.viewModels()

    lateinit var binding: GiftFragmentBinding
    /**
     * Set true by onRefresh and cleared only by updateTopGiftProduct.
     */
    var refreshing = false
    /**
     * Stays null until initData runs, so the safe calls below do nothing before then.
     */
    var topGiftHelper: TopGiftViewHolder? = null
    /**
     * Makes the non-refresh data request in onFragmentResume happen only on the first resume.
     */
    var firstResume = true
    companion object {
        /**
         * A null position is stored as 0, and initParam later clamps negative values to 0.
         */
        fun newInstance(mainTabPosition: Int?): GiftTabFragmentNew {
            val fragment = GiftTabFragmentNew()
            val args = Bundle()
            args.putInt("mainTabPosition", mainTabPosition ?: 0)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Uses the lateinit binding, which throws if it is not yet inflated; the empty catch then also
     * skips the progress message.
     */
    fun hideProgress() {
        try {
            binding?.pullToRefresh!!.isRefreshing = false
            EventBus.getDefault().post(MessageItem("ShowProgress", false))
        } catch (e: Exception) {
        }
    }

    fun startProgress() {
        try {
            EventBus.getDefault().post(MessageItem("ShowProgress", true))
        } catch (e: Exception) {
        }
    }

    /**
     * Folds the header first, then scrolls so the divider sits at the top with zero offset.
     */
    fun goToTopGiftProduct() {
        try {
            if (isAdded) {
                foldHeaderView()
                binding.stickyLayout.smoothScrollToChildWithOffset(binding.viewDivider, 0)
            }
        } catch (e: java.lang.Exception) {
        }
    }

    fun responseGiftData(result: String, list: List<CornerItem<*>>) {
        try {
            // The catch only sees failures while launching the coroutine, so exceptions thrown
            // inside the action are not caught here.
            lifecycleScope.launch {
                ResponseGiftDataAction(this@GiftTabFragmentNew, list)()
            }
        } catch (e: java.lang.Exception) {
            hideProgress()
        }
    }

    fun responseTopGiftProduct(topGiftProduct: TopGiftCornerData) {
        try {
            lifecycleScope.launch {
                ResponseTopGiftProductAction(this@GiftTabFragmentNew, topGiftProduct)()
            }
        } catch (e: java.lang.Exception) {
            hideProgress()
        }
    }

    /**
     * Builds a new adapter on each call, replacing any adapter already on the list.
     */
    fun setListView(list: List<CornerItem<*>>) {
        try {
            val adapter = GiftAdapter(mActivity, list)
            adapter.onSetLayoutInit = NoOpAction
            adapter.onSetLayoutBind = SetTopGiftProductAction(this)
            adapter.onSetLayoutActive = NoOpCallback
            adapter.onBannerClick = SelectTabAction(this)
            adapter.bottomSheet = binding.bs
            binding.listView.adapter = adapter
        } catch (e: java.lang.Exception) {
        }
    }

    fun setTopGiftProduct(topGiftProduct: TopGiftCornerData) {
        topGiftHelper?.initTopGiftProductCorner(topGiftProduct)
    }

    fun setView(list: List<CornerItem<*>>) {
        try {
            // Runs in a standalone Main scope rather than lifecycleScope, so the launched work is
            // not cancelled with the fragment.
            CoroutineScope(Dispatchers.Main).launch {
                SetViewAction(this@GiftTabFragmentNew, list)()
            }
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Ends a pull-to-refresh cycle by clearing the flag after updating the header.
     */
    fun updateTopGiftProduct(topGiftProduct: TopGiftCornerData) {
        topGiftHelper?.updateTopGiftProduct(topGiftProduct)
        refreshing = false
    }

    /**
     * Returns 1 once the sticky layout has scrolled past viewTopPosition, otherwise 0. For
     * example, viewTopPosition 300 with offset 450 gives 1, and offset 200 gives 0.
     */
    override fun getListPosition(): Int {
        var position = 0
        try {
            if (!isAdded) {
                return 0
            }
            val scrollYPosition: Int = binding?.stickyLayout!!.computeVerticalScrollOffset()
            val doPin: Boolean = viewTopPosition < scrollYPosition
            if (doPin) {
                position = 1
            }
        } catch (e: java.lang.Exception) {
        }
        return position
    }

    override fun goTop() {
        super.goTop()
        try {
            if (!isAdded) {
                return
            }
            // Scrolls only when pinned, and post defers the scroll until after any pending layout
            // pass.
            if (getListPosition() > 0) {
                binding?.stickyLayout!!.post { binding?.stickyLayout!!.scrollTo(0, 0) }
            }
        } catch (e: java.lang.Exception) {
        }
    }

    override fun initContentView(): View {
        binding = GiftFragmentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        super.initData()
        try {
            val sectionItemDecoration = BottomSpacingDecoration()
            binding.listView.setLayoutManager(CustomLayoutManager(binding.listView.context, RecyclerView.VERTICAL, false))
            binding.listView.addItemDecoration(sectionItemDecoration)
            val itemAnimator = binding.listView.getItemAnimator()
            // Turning off change animations stops changed items from cross-fading on each update.
            if (itemAnimator != null && itemAnimator as? SimpleItemAnimator != null) {
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            }
            // The fragment itself serves as both the refresh listener and the touch listener.
            binding.pullToRefresh.setOnRefreshListener(this)
            binding.stickyLayout.setOnTouchListener(this)
            binding.stickyLayout.isCheckTopView = false

            // Needs both binding and viewModel, so it is created only after the list setup above.
            topGiftHelper = TopGiftViewHolder(mActivity, viewModel, binding)

        } catch (e: java.lang.Exception) {
        }
    }

    override fun initParam() {
        super.initParam()
        try {
            // getInt yields 0 when the key is absent, and negative values are clamped just below.
            mTabPosition = requireArguments().getInt("mainTabPosition")
            if (mTabPosition < 0) {
                mTabPosition = 0
            }
        } catch (e: java.lang.Exception) {
        }
        // Sits outside the try, so the observer starts even if reading the arguments fails.
        lifecycleScope.launch {
            InitializeObserverCoroutine(this@GiftTabFragmentNew).invoke()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onFragmentPause() {
        super.onFragmentPause()
        try {
            // Stops the footer notice rolling while paused; the footer is set up again on every
            // resume.
            binding.footer.footerNoticeTitle!!.stopRolling()
        } catch (e: java.lang.Exception) {
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onFragmentResume() {
        super.onFragmentResume()
        try {
            // Only the first resume requests data, with false; later resumes only refresh the
            // footer setup.
            if(firstResume){
                firstResume = false
                try {
                    lifecycleScope.launch {
                        RequestGiftDataAction(this@GiftTabFragmentNew, false)()
                    }
                } catch (e: java.lang.Exception) {
                    hideProgress()
                }
            }
        }catch (e: java.lang.Exception){
        }

        try{
            FooterNoticeHelper.setNoticeRollingView(mContext, binding.footer.footerNoticeTitle, binding.footer.footerNoticeGo)
            FooterNoticeHelper.setFooterClick(binding.footer.root)
        }catch (e: java.lang.Exception){
        }
    }

    /**
     * Requests data with true, marking a user refresh; the refreshing flag is set right after
     * launching.
     */
    override fun onRefresh() {
        try {
            lifecycleScope.launch {
                RequestGiftDataAction(this@GiftTabFragmentNew, true)()
            }
        } catch (e: java.lang.Exception) {
            hideProgress()
        }
        refreshing = true
    }

    override fun subScripEvent() {
        super.subScripEvent()
        try {
            // Receives every MessageItem on the main thread, keeps the subscription in
            // mSubscription and registers it with Disposables.
            mSubscription = EventBus.getDefault().toObservable(MessageItem::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ActionConsumer(21) { model: MessageItem ->
                },
            )
            Disposables.add(mSubscription)
        } catch (e: java.lang.Exception) {
        }
    }
}
