/*
 * Shows a list of sections built by a single MainSectionAdapter, with pull-to-refresh and a
 * rolling notice footer, loading its data through the shared ApiCallQueue. initData creates the
 * adapter once; reLoadData clears it and queues an EventsRequest whose result goes to
 * ModuleLoadCallback. onFragmentResume reloads while itemList is empty. scrollToModule prepares a
 * ScrollToModuleRunnable chain that scrolls to a named section, and getScreenRect supplies the
 * on-screen bounds used for its final alignment.
 */
package app.base

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.alvobex.amorepacificmall.R
import com.alvobex.amorepacificmall.app.screen.view.custom.CustomLayoutManager
import com.alvobex.amorepacificmall.utils.anim.RollingLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.api.ApiCallQueue
import app.binding.FragmentTabEventBinding
import app.callback.ActionConsumer
import app.data.Disposables
import app.data.EventBus
import app.data.MessageItem
import app.feed.MainSectionAdapter
import app.home.EventsRequest
import app.model2.MenuItem2
import app.store.ViewActionRunnable
import app.util2.CommonUtil
import app.util2.FooterNoticeHelper

class ModuleListFragment : BaseMainTabFragment() {
    var binding: FragmentTabEventBinding? = null
    var adapter: MainSectionAdapter? = null
    private var mLayoutInflater: LayoutInflater? = null
    private var footerView: View? = null
    private var noticeRolling: RollingLayout? = null
    private var noticeGoButton: ImageView? = null
    /**
     * Holds a pending step-0 ScrollToModuleRunnable; the runnable's last step sets it back to
     * null.
     */
    var scrollToModuleHandler: ScrollToModuleRunnable? = null
    /**
     * Empty means no data yet; onFragmentResume reloads while this holds.
     */
    var itemList: List<MenuItem2<*>> = mutableListOf()

    companion object {
        private const val POSITION_MAIN_TAB = "mainTabPosition"

        fun newInstance(position: Int): ModuleListFragment {
            return ModuleListFragment().apply {
                arguments = Bundle().apply { putInt(POSITION_MAIN_TAB, position) }
            }
        }

        // Builds on-screen bounds from the view's screen location and measured size: a view at (0,
        // 300) measuring 1080 by 500 gives Rect(0, 300, 1080, 800).
        fun getScreenRect(view: View): Rect {
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            return Rect(location[0], location[1],
                location[0] + view.measuredWidth,
                location[1] + view.measuredHeight)
        }
    }

    override fun getListPosition(): Int {
        return if (binding != null && !CommonUtil.isEmpty(itemList)) {
            // Returns 1 once the scroll offset passes viewTopPosition, else 0; e.g. with
            // viewTopPosition 200 and offset 150 it returns 0.
            if (viewTopPosition < binding!!.listView.computeVerticalScrollOffset()) 1 else 0
        } else 0
    }

    override fun goTop() {
        super.goTop()
        try {
            binding?.listView?.scrollToPosition(0)
        } catch (e: Exception) {
            // Scroll failures are reported to Crashlytics instead of being dropped silently.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun initContentView(): View {
        binding = FragmentTabEventBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun initData() {
        super.initData()
        mLayoutInflater = LayoutInflater.from(mActivity)
        binding!!.pullToRefresh.setOnRefreshListener(this)
        binding!!.listView.setHasFixedSize(true)
        binding!!.listView.setLayoutManager(CustomLayoutManager(mContext, RecyclerView.VERTICAL, false))
        val listView = binding!!.listView

        try {
            // The footer layout is inflated without a parent, and its notice views are kept for
            // the resume and pause handlers.
            val head = mLayoutInflater!!.inflate(R.layout.footer, null)
            footerView    = head
            noticeRolling = head.findViewById(R.id.footer_notice_title)
            noticeGoButton = head.findViewById(R.id.footer_notice_go)
            listView.addFooterView(head)
        } catch (e: Exception) { }

        // Created once for the view's life; reloads reuse it through clearList rather than
        // replacing it.
        adapter = MainSectionAdapter(mContext)
        binding!!.listView.setAdapter(adapter)
        binding!!.listView.setOnTouchListener(this)
    }

    override fun initParam() {
        super.initParam()
        try {
            mTabPosition = requireArguments().getInt(POSITION_MAIN_TAB)
        } catch (e: Exception) { }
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
        // Fetches only when nothing is loaded, so switching tabs does not refetch data that is
        // already shown.
        if (CommonUtil.isEmpty(itemList)) reLoadData()
        try {
            FooterNoticeHelper.setNoticeRollingView(mContext, noticeRolling, noticeGoButton)
            FooterNoticeHelper.setFooterClick(footerView!!)
        } catch (e: Exception) { }
    }

    override fun onRefresh() {
        if (binding!!.pullToRefresh != null) {
            reLoadData()
            // Posts ViewActionRunnable action 5 one second after the reload starts.
            binding!!.pullToRefresh.postDelayed(
                ViewActionRunnable(this, 5), 1000)
        }
    }

    /**
     * Clears the shown sections first, so the list stays empty until the new response is handled.
     */
    fun reLoadData() {
        adapter?.clearList()
        showProgressDialog()
        ApiCallQueue.getInstance().addCall(
            EventsRequest(context, ModuleLoadCallback(this)))
        // Queued calls start only when runNext is called.
        ApiCallQueue.getInstance().runNext()
    }

    override fun scrollToModule(moduleName: String) {
        // Only builds and stores the step-0 runnable; this method does not post it.
        scrollToModuleHandler = ScrollToModuleRunnable(this, moduleName, 0)
    }

    override fun subScripEvent() {
        super.subScripEvent()
        try {
            val disposable = EventBus.getDefault().toObservable(MessageItem::class.java)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(ActionConsumer(17) { model: MessageItem ->
                    if ("brand_viewholder_top" == model.msg) {
                        // Scrolls up by model.pos pixels; pos 80 moves the content 80 pixels
                        // toward the top.
                        binding?.listView?.smoothScrollBy(0, -model.pos)
                    }
                })
            mSubscription = disposable
            Disposables.add(disposable)
        } catch (e: Exception) { }
    }
}
