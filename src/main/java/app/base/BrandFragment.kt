/*
 * Shows brand menu items in a pull-to-refresh list with a rolling notice footer, fetching them
 * through the shared ApiCallQueue. loadBrandList queues a BrandMashupRequest whose
 * BrandListCallback writes itemList and then calls setView, which builds a fresh BrandListAdapter
 * for each response. An empty itemList is the shared signal that data is still needed, so
 * onFragmentResume fetches again whenever it is empty. initContentView has to run before initData,
 * which dereferences binding with !!.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.alvobex.amorepacificmall.R
import com.alvobex.amorepacificmall.app.screen.view.custom.CustomLayoutManager
import com.alvobex.amorepacificmall.utils.anim.RollingLayout
import app.api.ApiCallQueue
import app.binding.BrandTabBinding
import app.brand.holder.ExpandableBrandViewHolder
import app.callback.ActionConsumer
import app.data.Disposables
import app.data.EventBus
import app.data.MessageItem
import app.dispatch.BrandListAdapter
import app.home.BrandMashupRequest
import app.model2.MenuItem2
import app.store.ViewActionRunnable
import app.util2.CommonUtil
import app.util2.FooterNoticeHelper

class BrandFragment : BaseMainTabFragment() {
    /**
     * Nullable because onDestroyView clears it; after that, every binding!! call throws, and most
     * callers catch the exception.
     */
    var binding: BrandTabBinding? = null
    private var footerView: View? = null
    private var noticeRolling: RollingLayout? = null
    private var noticeGoButton: ImageView? = null
    private var adapter: BrandListAdapter? = null
    /**
     * Empty until a response arrives; setView empties it again if binding the adapter fails, so
     * the next resume retries the fetch.
     */
    var itemList: List<MenuItem2<*>> = mutableListOf()

    companion object {
        private const val POSITION_MAIN_TAB = "mainTabPosition"

        // The tab position travels in the arguments Bundle so initParam can read it back into
        // mTabPosition after the fragment is recreated.
        fun newInstance(position: Int): BrandFragment {
            return BrandFragment().apply {
                arguments = Bundle().apply { putInt(POSITION_MAIN_TAB, position) }
            }
        }
    }

    fun loadBrandList() {
        adapter?.clearList()
        // Resets the shared static position in ExpandableBrandViewHolder, so a reloaded list
        // starts from position 0 rather than a stale value.
        ExpandableBrandViewHolder.adapterBrandNowPos = 0
        showProgressDialog()
        ApiCallQueue.getInstance().addCall(
            BrandMashupRequest(context, BrandListCallback(this))
        )
        // addCall only queues the request; runNext is what starts it.
        ApiCallQueue.getInstance().runNext()
    }

    fun setView(list: List<MenuItem2<*>>) {
        try {
            adapter = BrandListAdapter(mActivity)
            adapter!!.setParsingItem(list)
            binding!!.listView.setAdapter(adapter)
        } catch (e: Exception) {
            itemList = mutableListOf()
        }
    }

    override fun getListPosition(): Int {
        return try {
            if (binding != null && !CommonUtil.isEmpty(itemList)) {
                // Returns 1 once the list has scrolled past viewTopPosition, else 0: with
                // viewTopPosition 200 and offset 350 the result is 1. It also returns 0 while the
                // view or data is missing.
                if (viewTopPosition < binding!!.listView.computeVerticalScrollOffset()) 1 else 0
            } else 0
        } catch (e: Exception) { 0 }
    }

    override fun goTop() {
        super.goTop()
        try { binding?.listView?.scrollToPosition(0) } catch (e: Exception) { }
    }

    override fun initContentView(): View {
        binding = BrandTabBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun initData() {
        super.initData()
        binding!!.pullToRefresh.setOnRefreshListener(this)
        binding!!.listView.setHasFixedSize(true)
        binding!!.listView.setOnTouchListener(this)
        binding!!.listView.setLayoutManager(CustomLayoutManager(mContext, RecyclerView.VERTICAL, false))
        val listView = binding!!.listView
        try {
            footerView = LayoutInflater.from(mActivity).inflate(R.layout.footer, null)
            noticeRolling = footerView!!.findViewById(R.id.footer_notice_title)
            noticeGoButton = footerView!!.findViewById(R.id.footer_notice_go)
            listView.addFooterView(footerView!!)
        } catch (e: Exception) { }
    }

    override fun initParam() {
        super.initParam()
        try { mTabPosition = requireArguments().getInt(POSITION_MAIN_TAB) } catch (e: Exception) { }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onFragmentPause() {
        super.onFragmentPause()
        noticeRolling?.stopRolling()
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        // Fetches only when nothing has been loaded yet, so returning to the tab keeps the current
        // list.
        if (CommonUtil.isEmpty(itemList)) {
            showProgressDialog()
            loadBrandList()
        }
        try {
            FooterNoticeHelper.setNoticeRollingView(mContext, noticeRolling, noticeGoButton)
            FooterNoticeHelper.setFooterClick(footerView!!)
        } catch (e: Exception) { }
    }

    override fun onRefresh() {
        loadBrandList()
        // Loads immediately and posts ViewActionRunnable action 4 to run on the refresh view one
        // second later.
        binding!!.pullToRefresh?.postDelayed(
            ViewActionRunnable(this, 4), 1000)
    }

    override fun subScripEvent() {
        super.subScripEvent()
        try {
            // Listens on the main thread for MessageItem events; the disposable is kept both in
            // mSubscription and in Disposables.
            val disposable = EventBus.getDefault().toObservable(MessageItem::class.java)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(ActionConsumer(16) { model: MessageItem ->
                    if ("brand_viewholder_top" == model.msg) {
                        try {
                            // A negative dy moves the content back down, so pos 120 scrolls 120
                            // pixels toward the top.
                            binding?.listView?.smoothScrollBy(0, -model.pos)
                        } catch (e: Exception) { }
                    }
                })
            mSubscription = disposable
            Disposables.add(disposable)
        } catch (e: Exception) { }
    }
}
