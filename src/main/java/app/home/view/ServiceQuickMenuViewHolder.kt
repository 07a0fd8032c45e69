/*
 * Shows the home screen's service quick-menu corner: a title plus a horizontal list of quick
 * banners driven by ServiceQuickMenuAdapter. The inner RecyclerView is set up only once the item
 * view is attached to a window, and binding follows the same rule, waiting for attach when needed.
 * onHomeBindView pulls the banner list out of the corner item. It then either calls setTitle with
 * true and hands the list to setView, or calls it with false and shows the empty view. setView
 * reaches the adapter only if initView has already created it.
 */
package app.home.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.badge.CornerItem
import app.badge.CornerServiceQuickMenu
import app.binding.HomeCornerServiceQuickMenuBinding
import app.brand.QuickBanner
import app.ui.extension.ViewExtensions
import app.util2.AppLog
import app.util2.CommonUtil
import com.alvobex.amorepacificmall.app.screen.view.custom.CustomLayoutManager
import app.ui.decor.SpaceItemDecoration

/**
 * The Context passed in is kept apart from the inflated view's context, and it is the one used to
 * build the layout manager and the adapter.
 */
class ServiceQuickMenuViewHolder(
    activityContext: Context,
    viewType: Int,
    private val binding: HomeCornerServiceQuickMenuBinding
) : CornerTitleViewHolder<CornerItem<*>?, ArrayList<*>?>(viewType, binding.getRoot()) {
    private val context: Context = activityContext
    private var quickMenuAdapter: ServiceQuickMenuAdapter? = null
    /**
     * Last corner data parsed by setData and read by setTitle. It keeps its old value when a later
     * cast of the corner data fails.
     */
    private var cornerData: CornerServiceQuickMenu? = null

    init {
        val itemView: View = itemView
        // If the view is already attached, the list is set up now. Otherwise the setup waits for
        // the first attach, and the listener removes itself there so it runs initView only once.
        if (ViewCompat.isAttachedToWindow(itemView)) {
            AppLog.e("doOnAttach   " + "HomeServiceQuickMenuViewHolder")
            initView()
        } else {
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    v.removeOnAttachStateChangeListener(this)
                    AppLog.e("doOnAttach   " + "HomeServiceQuickMenuViewHolder")
                    initView()
                }

                override fun onViewDetachedFromWindow(v: View) {
                }
            })
        }
        // This block only logs. When the view is attached, a listener waits for the next detach,
        // logs it once and removes itself; when it is not attached, the log happens at once.
        if (!ViewCompat.isAttachedToWindow(itemView)) {
            AppLog.e("doOnDetach   " + "HomeServiceQuickMenuViewHolder")
        } else {
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                }

                override fun onViewDetachedFromWindow(v: View) {
                    v.removeOnAttachStateChangeListener(this)
                    AppLog.e("doOnDetach   " + "HomeServiceQuickMenuViewHolder")
                }
            })
        }
    }

    /**
     * An exception before the adapter is created leaves quickMenuAdapter null, and setView then
     * skips passing data.
     */
    private fun initView() {
        try {
            val linearLayoutManager: CustomLayoutManager = CustomLayoutManager(
                context,
                RecyclerView.HORIZONTAL,
                false
            )
            // 16 dp is converted to pixels for the screen density and handed to
            // SpaceItemDecoration, with 0 as its second value.
            val spacingMargin: Int = ViewExtensions.fromDpToPx(16)
            val itemDecoration: RecyclerView.ItemDecoration =
                SpaceItemDecoration(spacingMargin, 0)
            quickMenuAdapter = ServiceQuickMenuAdapter(context)
            binding.cornerRecyclerView.setLayoutManager(linearLayoutManager)
            binding.cornerRecyclerView.addItemDecoration(itemDecoration)
            // Tells the RecyclerView that adapter content changes do not alter its own size, so it
            // can skip re-measuring itself.
            binding.cornerRecyclerView.setHasFixedSize(true)
            binding.cornerRecyclerView.setAdapter(quickMenuAdapter)
        } catch (e: Exception) {
            // Do nothing
        }
    }

    /**
     * Stores the corner's CornerServiceQuickMenu in cornerData for setTitle and returns its quick
     * banners. A null item gives null for both. A corner data of another type throws before
     * assignment, leaving cornerData unchanged. A banner list that is not an ArrayList sets
     * cornerData but returns null.
     */
    private fun setData(data: CornerItem<*>?): java.util.ArrayList<QuickBanner?>? {
        var mutableList: java.util.ArrayList<QuickBanner?>? = null
        try {
            cornerData = data?.cornerData as CornerServiceQuickMenu?
            @Suppress("UNCHECKED_CAST")
            mutableList = cornerData?.quickBanners as java.util.ArrayList<QuickBanner?>?
        } catch (e: Exception) {
            // Do nothing
        }
        return mutableList
    }

    override fun onActiveHolder(hasActive: Boolean) {
    }

    /**
     * Binding can arrive before the view is attached. In that case the same work is put off until
     * the first attach and uses the data captured now.
     */
    override fun onHomeBindView(activityContext: Context?, data: CornerItem<*>?) {
        val v: View = itemView
        if (ViewCompat.isAttachedToWindow(v)) {
            val topMenuList: java.util.ArrayList<QuickBanner?>? = setData(data)
            if (!CommonUtil.isEmpty(topMenuList)) {
                setTitle(binding.cornerTitle, cornerData, true)
                setView(topMenuList)
            } else {
                setTitle(binding.cornerTitle, cornerData, false)
                setEmptyView()
            }
        } else {
            // Each bind made while detached adds its own one-shot listener, and on attach they run
            // in the order added, so the last data wins. The init listener was added first, so
            // initView has already created the adapter by the time these run.
            v.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    v.removeOnAttachStateChangeListener(this)
                    val topMenuList: java.util.ArrayList<QuickBanner?>? = setData(data)
                    if (!CommonUtil.isEmpty(topMenuList)) {
                        setTitle(binding.cornerTitle, cornerData, true)
                        setView(topMenuList)
                    } else {
                        setTitle(binding.cornerTitle, cornerData, false)
                        setEmptyView()
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {
                }
            })
        }
    }

    /**
     * View 설정
     * @param listData 리스트 데이터
     */
    override fun setView(listData: java.util.ArrayList<*>?) {
        // The base class receives the list first; only after that is the adapter fed, and only if
        // initView has created it.
        super.setView(listData)
        try {
            quickMenuAdapter?.let {
                // Pass the list on only if every element is a QuickBanner
                val quickBannerData: java.util.ArrayList<QuickBanner?>? =
                    if (listData != null && listData.all { item -> item is QuickBanner? }) {
                        @Suppress("UNCHECKED_CAST")
                        listData as java.util.ArrayList<QuickBanner?>
                    } else {
                        null
                    }
                it.setListData(quickBannerData)
            }
        } catch (e: Exception) {
            // Do nothing
        }
    }

    companion object {
        /**
         * ViewHolder create 및 return
         * @param parent 부모 View
         * @return ViewHolder
         */
        fun newInstance(
            activityContext: Context,
            parent: ViewGroup,
            viewType: Int
        ): ServiceQuickMenuViewHolder {
            // The layout is inflated with the parent for its layout params but not attached to it,
            // because RecyclerView adds item views itself.
            val binding: HomeCornerServiceQuickMenuBinding =
                HomeCornerServiceQuickMenuBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent,
                    false
                )
            return ServiceQuickMenuViewHolder(activityContext, viewType, binding)
        }
    }
}
