/*
 * Shows a store's service list in a tab of StoreMainActivity and loads it in offset-based batches
 * through ApiCallQueue. A resume reloads from offset 0, and a reservation scroll event on the
 * shared EventBus requests more at the adapter's current count. A response switches between the
 * list and the no-data layout and asks the activity's pager to remeasure. A failure only hides
 * progress and remeasures. onDestroyView clears the binding, so callbacks check it first.
 */
package app.store

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alvobex.amorepacificmall.app.screen.activity.store.StoreMainActivity
import com.alvobex.amorepacificmall.app.screen.view.custom.CustomLayoutManager
import app.api.ApiCallQueue
import app.api.ApiCallback
import app.base.BaseMainTabFragment
import app.binding.FragmentStoreReservBinding
import app.data.Disposables
import app.data.EventBus
import app.data.MessageItem
import app.store.ServiceResponse
import app.store.request.StoreServicesCall
import app.util2.AppLog
import app.util2.CommonUtil

class StoreServiceFragment @JvmOverloads constructor() : BaseMainTabFragment() {
    @JvmField
    var adapter: StoreReservationAdapter? = null
    @JvmField
    var binding: FragmentStoreReservBinding? = null
    /**
     * Offset of the batch last requested by scrolling. It matches the item count while a request
     * is pending, which suppresses duplicates, and a first-batch response resets it to 0.
     */
    @JvmField
    var pageOffset = 0

    companion object {
        @JvmStatic
        fun newInstance(storeTabPosition: Int): StoreServiceFragment {
            val fragment = StoreServiceFragment()
            val args = Bundle()
            args.putInt("storeTabPosition", storeTabPosition)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initParam() {
        super.initParam()
        if (arguments != null) {
            // Restores the tab position that newInstance saved in the arguments.
            mTabPosition = arguments!!.getInt("storeTabPosition")
        }
    }

    override fun initContentView(): View {
        binding = FragmentStoreReservBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun initData() {
        super.initData()
        // Uses the binding from initContentView; binding!! throws if it is not yet set.
        adapter = StoreReservationAdapter(mContext)
        binding!!.listView.setHasFixedSize(true)
        val layout = CustomLayoutManager(mContext, RecyclerView.VERTICAL, false)
        binding!!.listView.layoutManager = layout
        binding!!.listView.adapter = adapter
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        // Every resume restarts from offset 0.
        loadServices(0)
    }

    override fun onFragmentPause() {
        super.onFragmentPause()
    }

    private fun requestLayout() {
        // The nullable cast skips remeasuring when the fragment has no activity; lyContents lets
        // the pager fit this tab's content.
        val activity = activity as StoreMainActivity?
        activity?.mainViewPager?.measureCurrentView(binding!!.lyContents)
    }

    /**
     * page carries an item offset: 0 on resume, or the adapter's count when scrolling. The call is
     * queued, and runNext starts queued work.
     */
    fun loadServices(page: Int) {
        EventBus.default.post(
            MessageItem(
                "EVENT_ID_STORE_SHOW_PROGRESS",
                true
            )
        )
        ApiCallQueue.getInstance().addCall(
            StoreServicesCall(
                context,
                StoreMainActivity.getStoreCode(),
                Integer.toString(page),
                object : ApiCallback<ServiceResponse> {
                    override fun onResponse(info: ServiceResponse?) {
                        // The response may arrive after the binding was cleared in onDestroyView.
                        if (binding == null) {
                            return
                        }
                        if (page == 0) {
                            pageOffset = 0
                        }
                        if (info != null) {
                            // An invalid store is reported through EventBus and the rest of the
                            // response is skipped.
                            if (!info.isValidStore) {
                                EventBus.default.post(MessageItem("EVENT_ID_INVALIDATE_STORE"))
                                return
                            }

                            if (!CommonUtil.isEmpty(info.services)) {
                                binding!!.listView.visibility = View.VISIBLE
                                binding!!.lyNodata.visibility = View.GONE
                                adapter!!.setList(info.services, page)
                            } else {
                                // Only an empty first batch swaps in the no-data layout; an empty
                                // later batch keeps the loaded rows.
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

                    // Failure leaves visibility unchanged, hides progress first, and remeasures
                    // only while views exist.
                    override fun onFailure() {
                        EventBus.default.post(
                            MessageItem(
                                "EVENT_ID_STORE_SHOW_PROGRESS",
                                false
                            )
                        )
                        if (binding != null) {
                            requestLayout()
                        }
                    }
                })
        )
        ApiCallQueue.getInstance().runNext()
    }

    //Rx Event
    override fun subScripEvent() {
        super.subScripEvent()
        try {
            // Handled on the main thread. For example, with 30 items and pageOffset 20, pageOffset
            // becomes 30 and loadServices(30) runs. A count that is not a multiple of 10, such as
            // 34, ends paging, and an empty reply keeps pageOffset equal to the count, which also
            // blocks further loads.
            mSubscription = EventBus.default.toObservable(MessageItem::class.java).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe { item: MessageItem ->
                        if ("EVENT_ID_STORE_TAB_SCROLL_RESERVATION" == item.msg) {
                            if (pageOffset >= adapter!!.itemCount) {
                                return@subscribe
                            }
                            AppLog.error("EVENT_ID_STORE_TAB_SCROLL_RESERVATION")
                            if (adapter!!.itemCount > 0) {
                                if (adapter!!.itemCount % 10 == 0) {
                                    pageOffset = adapter!!.itemCount
                                    loadServices(adapter!!.itemCount)
                                }
                            }
                        }
                    }
            Disposables.add(mSubscription!!)
        } catch (e: Exception) {
            // If subscribing fails, the error is logged and the fragment has no scroll paging.
            AppLog.error(e)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Later callbacks see null and avoid touching destroyed views.
        binding = null
    }
}
