/*
 * Shows finished events in a two-column grid and loads them page by page through the shared
 * ApiCallQueue, handing each response to an EventDataCallback that gets this activity and the
 * requested page. The binding is created in initContentView and read with !! everywhere else, so
 * it must run before initData or any other method here. setRecyclerView must also run before the
 * first fetch, because it creates mAdapter. Each lifecycle override is bracketed by IMQAMpmAgent
 * startRender/endRender around its super call.
 */
package com.alvobex.amorepacificmall.app.screen.activity.event

import app.feed.EventListAdapter
import android.app.Activity
import android.graphics.Color
import android.graphics.Point
import android.hardware.display.DisplayManager
import android.os.Bundle
import app.api.ApiCallQueue
import app.api.call.FinishedEventsCall
import com.garnolor.mvvm.base.BaseActivity
import com.alvobex.amorepacificmall.app.GlobalApplication
import com.alvobex.amorepacificmall.app.screen.view.custom.CustomGridLayoutManager

import androidx.core.content.ContextCompat
import app.binding.ActivityEventFinishBinding
import app.ui.decor.SpacingItemDecoration
import io.ralvotro.core.dump.ActivityRenderData
import io.ralvotro.mpm.IMQAMpmAgent
import io.ralvotro.mpm.event.IMQAOnClickListener
import listener.CartUpdateCallback
import listener.EventDataCallback
import listener.EventScrollListener
import listener.EventSpanSizeLookup
import listener.HeaderClickListener
import app.event.model.EventItem
import app.util2.CartManager
import app.util2.DisplayUtils

class EventFinishActivity : BaseActivity() {

    private var binding: ActivityEventFinishBinding? = null
    lateinit var mAdapter: EventListAdapter
    /**
     * Public paging state, reachable by the listener and callback objects that receive this
     * activity; paging starts at DEFAULT_INDEX (0).
     */
    var currentPage = DEFAULT_INDEX
    var totalCount = 0
    val eventItems = arrayListOf<EventItem>()

    companion object {
        const val DEFAULT_INDEX = 0
    }

    fun getEventData(page: Int) {
        // Enqueueing alone does not send the request; runNext asks the queue to process its next
        // call.
        ApiCallQueue.getInstance().addCall(FinishedEventsCall(mContext, page, EventDataCallback(this, page)))
        ApiCallQueue.getInstance().runNext()
    }

    fun setRecyclerView() {
        val displayManager = ContextCompat.getSystemService(this, DisplayManager::class.java)
        // If the display service or display 0 is missing, point stays 0,0, so the widths below
        // become 0 and the spacing becomes -40dp.
        val display = displayManager?.getDisplay(0)
        val point = Point()
        display?.getSize(point)
        // Example: a 1080px-wide screen at density 3 gives itemWidth = 468*1080/1080 = 468 and
        // spacing = 1080-120-936 = 24.
        val screenWidth = point.x
        // Item width scaled from a 156dp-wide item on a 360dp-wide design
        val itemWidth = DisplayUtils.convertDpToPixel(mContext, 156) * screenWidth / DisplayUtils.convertDpToPixel(mContext, 360)
        // Space left between the two columns after 40dp of side padding
        val spacing = screenWidth - DisplayUtils.convertDpToPixel(mContext, 40) - itemWidth * 2
        binding!!.rvEvent.addItemDecoration(
            SpacingItemDecoration(2, spacing, DisplayUtils.convertDpToPixel(GlobalApplication.getContext(), 20), false, false)
        )
        val manager = CustomGridLayoutManager(GlobalApplication.getContext(), 2)
        manager.spanSizeLookup = EventSpanSizeLookup(this)
        binding!!.rvEvent.layoutManager = manager
        binding!!.rvEvent.setHasFixedSize(true)
        mAdapter = EventListAdapter(mContext)
        val scrollListener = EventScrollListener(manager, this)
        binding!!.rvEvent.adapter = mAdapter
        // Clearing first keeps a repeat call from stacking a second scroll listener.
        binding!!.rvEvent.clearOnScrollListeners()
        binding!!.rvEvent.addOnScrollListener(scrollListener)
        // Passes the activity's eventItems list to the adapter.
        mAdapter.setListData(eventItems)
    }

    fun showHeaderCartBadge() {
        // Posts to the UI thread so callers off the main thread can refresh the header badge.
        runOnUiThread { CartManager.showHeaderCartBadge(mContext, binding!!.lyTopWhite) }
    }

    override fun initContentView() {
        GlobalApplication.setStatusBarColor(mContext as Activity, Color.WHITE)
        binding = ActivityEventFinishBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
    }

    override fun initData() {
        super.initData()
        // Each header button gets its own HeaderClickListener index (0 back, 1 search, 2 cart),
        // wrapped for click tracking.
        binding!!.lyTopWhite.backButtonImageView.setOnClickListener(
            IMQAOnClickListener.newInstance(HeaderClickListener(this, 0), 180)
        )
        binding!!.lyTopWhite.headerSearchButtonImageView.setOnClickListener(
            IMQAOnClickListener.newInstance(HeaderClickListener(this, 1), 181)
        )
        binding!!.lyTopWhite.headerCartButtonImageView.setOnClickListener(
            IMQAOnClickListener.newInstance(HeaderClickListener(this, 2), 187)
        )
        binding!!.lyFloatingBtns.setBottomVisible(true)
        setRecyclerView()

        // Initial load of page DEFAULT_INDEX, the same request getEventData(DEFAULT_INDEX) would
        // make.
        ApiCallQueue.getInstance().addCall(FinishedEventsCall(mContext, DEFAULT_INDEX, EventDataCallback(this, DEFAULT_INDEX)))
        ApiCallQueue.getInstance().runNext()
    }

    override fun onCreate(bundle: Bundle?) {
        val agent = IMQAMpmAgent.getInstance()
        val state = ActivityRenderData.CREATED
        // Starting before super and ending after it makes the measured render span cover the base
        // class's onCreate work.
        agent.startRender(this, state)
        super.onCreate(bundle)
        IMQAMpmAgent.getInstance().endRender(this, state)
    }

    override fun onResume() {
        val agent = IMQAMpmAgent.getInstance()
        val state = ActivityRenderData.RESUMED
        agent.startRender(this, state)
        super.onResume()
        // Refreshes the badge from current cart state, then requests an updated count whose result
        // goes to CartUpdateCallback.
        showHeaderCartBadge()
        CartManager.updateCartNumber(mContext, CartUpdateCallback(this@EventFinishActivity))
        IMQAMpmAgent.getInstance().endRender(this, state)
    }

    override fun onStart() {
        val agent = IMQAMpmAgent.getInstance()
        val state = ActivityRenderData.STARTED
        agent.startRender(this, state)
        super.onStart()
        IMQAMpmAgent.getInstance().endRender(this, state)
    }
}
