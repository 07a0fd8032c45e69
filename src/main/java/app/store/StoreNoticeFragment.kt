/*
 * Shows a store's notice list in a tab of StoreMainActivity and fetches it in batches through
 * ApiCallQueue, where each batch is chosen by an item offset. Each resume reloads from offset 0,
 * and a scroll event on the shared EventBus requests the next batch at the current item count.
 * Each response switches between the list and the empty-state layout and then asks the activity's
 * pager to remeasure. Progress is shown and hidden by posting events. onDestroyView clears the
 * view binding, so every asynchronous callback checks it before touching views.
 */
package app.store

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alvobex.amorepacificmall.api.response.store.StoreNotices
import com.alvobex.amorepacificmall.app.screen.activity.store.StoreMainActivity
import com.alvobex.amorepacificmall.app.screen.view.custom.CustomLayoutManager
import app.api.ApiCallQueue
import app.api.ApiCallback
import app.base.BaseMainTabFragment
import app.binding.StoreNoticeBinding
import app.data.Disposables
import app.data.EventBus
import app.data.MessageItem
import app.store.request.StoreNoticesCall
import app.ui.decor.ItemSpacingDecoration
import app.ui.decor.ItemDividerDecoration
import app.util2.AppLog
import app.util2.CommonUtil
import app.util2.DisplayUtils

class StoreNoticeFragment @JvmOverloads constructor() : BaseMainTabFragment() {
    @JvmField
    var adapter: StoreNoticeAdapter? = null
    @JvmField
    var binding: StoreNoticeBinding? = null
    /**
     * Offset of the batch last requested by scrolling. While that request is pending it equals the
     * adapter's count, which blocks repeat requests, and a first-batch response resets it to 0.
     */
    @JvmField
    var pageOffset = 0

    override fun initParam() {
        super.initParam()
        if (arguments != null) {
            // Reads back the tab position that newInstance stored; fragment arguments are kept by
            // Android when the fragment is recreated.
            mTabPosition = requireArguments().getInt("storeTabPosition")
        }
    }

    override fun initContentView(): View {
        binding = StoreNoticeBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun initData() {
        super.initData()
        // Relies on the binding created in initContentView; the binding!! calls throw if this runs
        // first.
        adapter = StoreNoticeAdapter(mContext)
        binding!!.listView.setHasFixedSize(true)
        val layout = CustomLayoutManager(mContext, RecyclerView.VERTICAL, false)
        binding!!.listView.layoutManager = layout
        // Sizes are converted from dp so both decorations scale with screen density.
        binding!!.listView.addItemDecoration(
            ItemDividerDecoration(
                DisplayUtils.convertDpToPixel(mContext, 1),
                DisplayUtils.convertDpToPixel(
                    mContext,
                    20
                ),
                Color.parseColor("#f0f0f0")
            )
        )
        binding!!.listView.addItemDecoration(
            ItemSpacingDecoration(
                DisplayUtils.convertDpToPixel(mContext, 5),
                DisplayUtils.convertDpToPixel(
                    mContext,
                    60
                )
            )
        )
        binding!!.listView.adapter = adapter
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        // Each resume refetches the first batch, which restarts paging from offset 0.
        loadNotices(0)
    }

    override fun onFragmentPause() {
        super.onFragmentPause()
    }

    private fun requestLayout() {
        // The nullable cast lets a detached fragment skip remeasuring. lyContents is handed to the
        // pager so it can measure this tab's content after visibility changes.
        val activity = activity as StoreMainActivity?
        activity?.mainViewPager?.measureCurrentView(binding!!.lyContents)
    }

    /**
     * page is an item offset, not a page index: resume passes 0 and scrolling passes the adapter's
     * count, such as 20. The call is queued and runNext starts queued work, so the callback runs
     * later, possibly after the view is destroyed.
     */
    fun loadNotices(page: Int) {
        if (binding == null) {
            return
        }
        EventBus.default.post(
            MessageItem(
                "EVENT_ID_STORE_SHOW_PROGRESS",
                true
            )
        )
        ApiCallQueue.getInstance().addCall(
            StoreNoticesCall(
                context,
                StoreMainActivity.getStoreCode(),
                Integer.toString(page),
                object : ApiCallback<StoreNotices> {
                    /**
                     * Call 요청에 대한 응답 시 발생합니다.
                     *
                     * @param info 처리된 객체
                     */
                    override fun onResponse(info: StoreNotices?) {
                        // The response can arrive after onDestroyView cleared the binding, and
                        // touching views then would throw.
                        if (binding == null) {
                            return
                        }
                        // A first-batch response restarts scroll tracking.
                        if (page == 0) {
                            pageOffset = 0
                        }
                        if (info != null) {
                            // An invalid store is reported on EventBus, and nothing else in this
                            // response is handled.
                            if (!info.isValidStore) {
                                EventBus.default.post(MessageItem("EVENT_ID_INVALIDATE_STORE"))
                                return
                            }

                            if (!CommonUtil.isEmpty(info.noticeInfos)) {
                                binding!!.lyNodata.visibility = View.GONE
                                binding!!.listView.visibility = View.VISIBLE
                                // The offset is passed along with the list so the adapter gets the
                                // batch position.
                                adapter!!.setList(info.noticeInfos, page)
                            } else {
                                // An empty later batch leaves the existing rows alone; only an
                                // empty first batch shows the no-data layout.
                                if (page == 0) {
                                    binding!!.listView.visibility = View.GONE
                                    binding!!.lyNodata.visibility = View.VISIBLE
                                }
                            }
                        }
                        requestLayout()
                        EventBus.default.post(
                            MessageItem(
                                "EVENT_ID_STORE_SHOW_PROGRESS",
                                false
                            )
                        )
                    }

                    /**
                     * Call 요청에 대한 응답 처리 중 오류가 발생했을 때 불립니다.
                     */
                    override fun onFailure() {
                        if (binding == null) {
                            return
                        }
                        // The list is hidden whatever the offset, so a failed later batch also
                        // shows the no-data layout.
                        binding!!.listView.visibility = View.GONE
                        binding!!.lyNodata.visibility = View.VISIBLE
                        requestLayout()
                        EventBus.default.post(
                            MessageItem(
                                "EVENT_ID_STORE_SHOW_PROGRESS",
                                false
                            )
                        )
                    }
                })
        )
        ApiCallQueue.getInstance().runNext()
    }

    //Rx Event
    override fun subScripEvent() {
        super.subScripEvent()
        try {
            // Events are delivered on the main thread, where the adapter and views are used.
            // Worked example: with 20 items and pageOffset 10, the offset becomes 20 and
            // loadNotices(20) runs. Further events are ignored while 20 >= 20. If 7 rows arrive
            // (27), 27 % 10 != 0 and paging stops. An empty batch after 30 leaves pageOffset equal
            // to the count, so paging stops as well.
            mSubscription = EventBus.default.toObservable(MessageItem::class.java).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe { item: MessageItem ->
                        if ("EVENT_ID_STORE_TAB_SCROLL_NOTICE" == item.msg) {
                            if (pageOffset >= adapter!!.itemCount) {
                                return@subscribe
                            }
                            AppLog.error("EVENT_ID_STORE_TAB_SCROLL_NOTICE")
                            if (adapter!!.itemCount > 0) {
                                if (adapter!!.itemCount % 10 == 0) {
                                    pageOffset = adapter!!.itemCount
                                    loadNotices(adapter!!.itemCount)
                                }
                            }
                        }
                    }
            Disposables.add(mSubscription!!)
        } catch (e: Exception) {
            // If subscribing throws, the error is logged and the tab gets no scroll paging.
            AppLog.error(e)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, pending callbacks find a null binding and return early.
        binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance(storeTabPosition: Int): StoreNoticeFragment {
            val fragment = StoreNoticeFragment()
            val args = Bundle()
            args.putInt("storeTabPosition", storeTabPosition)
            fragment.arguments = args
            return fragment
        }
    }
}
