/*
 * Binds a home-screen corner that shows product banners in a ViewPager2 under a row of tab titles.
 * Work on the pager and tabs waits until the item view has a window: it runs at once when the view
 * is attached, or else through a listener that removes itself on its first callback. Each bind
 * stores the item's CornerProductBanner, sets the title, and then shows either the empty view or
 * rebuilt tab titles on the main thread. Page selections send tab tagging, except for a call made
 * while the shared flag in MainMenuBuilder is false, which only sets that flag.
 */
package app.home.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnAttachStateChangeListener
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.alvobex.amorepacificmall.app.screen.activity.main.component.MainMenuBuilder
import app.badge.CornerItem
import app.badge.CornerProductBanner
import app.binding.HomeCornerProductBannerBinding
import app.brand.ProductBannerTab
import app.analytics.TabTagging
import app.util2.AppLog
import androidx.core.view.ViewCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeProductBannerViewHolder(
    private val activityContext: Context,
    type: Int,
    val binding: HomeCornerProductBannerBinding
) : CornerTitleViewHolder<CornerItem<*>, ArrayList<*>>(type, binding.root) {
    /**
     * Created at the end of init from the activity context, and installed on the view pager by
     * initTabItemView.
     */
    val pagerAdapter: BannerFragmentAdapter

    /**
     * A one-shot listener that removes itself on the first attach and then runs initView, so pager
     * setup happens only once the view has a window.
     */
    class AttachInitListener(val itemView: View, val holder: HomeProductBannerViewHolder) :
        OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            itemView.removeOnAttachStateChangeListener(this)
            AppLog.error("doOnAttach   " + "HomePrdBannerViewHolder");
            holder.initView()
        }

        override fun onViewDetachedFromWindow(v: View) {
        }
    }

    /**
     * Removes itself on the first detach after only logging; init adds it only when the view is
     * already attached at construction.
     */
    class DetachLogListener(val itemView: View) :
        OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {

        }

        override fun onViewDetachedFromWindow(v: View) {
            itemView.removeOnAttachStateChangeListener(this)
            AppLog.error("doOnDetach   " + "HomePrdBannerViewHolder");
        }
    }

    /**
     * Holds the item from onHomeBindView until the view attaches, then removes itself and runs the
     * same steps as the attached branch of onHomeBindView.
     */
    class BannerAttachListener(
        val itemView: View,
        val holder: HomeProductBannerViewHolder,
        private val item: CornerItem<*>?
    ) :
        OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            itemView.removeOnAttachStateChangeListener(this)

            holder.setData(item)
            // A null cornerData or a null or empty tab list counts as empty, so the title is set
            // with false and the empty view is shown.
            if (holder.cornerData?.tabs.isNullOrEmpty()) {
                holder.setTitle(
                    holder.binding.cornerTitle,
                    holder.cornerData,
                    false
                )
                holder.setEmptyView()
            } else {
                holder.setTitle(
                    holder.binding.cornerTitle,
                    holder.cornerData,
                    true
                )
                holder.setView()
            }
        }

        override fun onViewDetachedFromWindow(v: View) {
        }

    }


    /**
     * Replaced on every bind by setData; it is null when the item or its cornerData is null.
     */
    private var cornerData: CornerProductBanner? = null
    /**
     * The last list handed to setView; setView compares it with cornerData.tabs to skip repeated
     * rebuilds, and sendTabTagging uses it to map a page position to a tab.
     */
    var tabList: ArrayList<ProductBannerTab>? = null
    override fun onActiveHolder(onoff: Boolean) {


    }

    companion object {
        fun newInstance(
            activityContext: Context,
            parent: ViewGroup,
            type: Int,
        ): HomeProductBannerViewHolder {
            val binding = HomeCornerProductBannerBinding.inflate(
                LayoutInflater.from(activityContext),
                parent,
                false
            )
            val holder =
                HomeProductBannerViewHolder(activityContext, type, binding)
            return holder
        }
    }


    /**
     * Binds now if the view has a window; otherwise it defers the same steps to a
     * BannerAttachListener that captures this item, and each deferred bind adds its own listener.
     */
    override fun onHomeBindView(context: Context?, item: CornerItem<*>?) {
        if (ViewCompat.isAttachedToWindow(itemView)) {
            setData(item)
            if (cornerData?.tabs.isNullOrEmpty()) {
                setTitle(binding.cornerTitle, cornerData, false)
                setEmptyView()
            } else {
                setTitle(binding.cornerTitle, cornerData, true)
                setView()
            }
        } else {
            itemView.addOnAttachStateChangeListener(BannerAttachListener(itemView,this, item))
        }

    }

    private fun setData(item: CornerItem<*>?) {
        // A null item or null cornerData gives null, while a non-null cornerData of another type
        // makes the cast throw ClassCastException.
        cornerData = item?.cornerData as CornerProductBanner?
    }

    // Refreshes the tabs only when the tab list has changed.
    private fun setView() {
        // Tabs are replaced only when the new list differs from the current one. Two null lists
        // count as equal.
        if (tabList != cornerData?.tabs) {
            try {
                tabList = cornerData?.tabs
            } catch (e: Exception) {
            }
            setView(tabList)
        }
    }


    /**
     * Runs the base setView first, then rebuilds the tab titles in a main-thread coroutine that
     * runs after this call returns; the tabs are shown only if the list has at least one entry.
     */
    override fun setView(list: ArrayList<*>?) {
        super.setView(list)
        try {
            CoroutineScope(Dispatchers.Main).launch {
                initTabView(!list.isNullOrEmpty(), list)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Sets up the pager in a main-thread coroutine, with tagging turned on for page selections.
     */
    private fun initView() {
        try {
            CoroutineScope(Dispatchers.Main).launch {
                initTabItemView(true)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Installs pagerAdapter and allows swiping; each call registers one more page-change callback,
     * and that callback calls sendTabTagging only when sendTagging is true.
     */
    fun initTabItemView(sendTagging: Boolean) {
        try {
            val activity = activityContext as FragmentActivity
            val viewPager = binding.viewPager
            viewPager.adapter = pagerAdapter
            viewPager.isUserInputEnabled = true
            binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    if (sendTagging) {
                        sendTabTagging(position)
                    }
                }
            })
        } catch (e: Exception) {
        }
    }

    /**
     * Adds one title per non-null ProductBannerTab and uses an empty string for a null tabTitle,
     * so [A, null, C] gives [A, C]; an entry that is not a ProductBannerTab throws, and the catch
     * keeps the titles gathered so far. A tab click moves the pager to the clicked position.
     */
    fun initTabView(showTabs: Boolean, list: ArrayList<*>?) {
        if (showTabs) {
            binding.tabs.visibility = View.VISIBLE
            val tabs = binding.tabs
            val titles = ArrayList<String>()
            if (list != null) {
                try {
                    for (entry in list) {
                        val tab = entry as ProductBannerTab?
                        if (tab != null) {
                            titles.add(tab.tabTitle ?: "")
                        }
                    }
                } catch (e: Exception) {
                }
            }
            tabs.setTabItems(titles)
            tabs.setOnTabItemClickListener { position ->
                binding.viewPager.currentItem = position
            }
        } else {
            binding.tabs.visibility = View.GONE
        }
    }

    // The first call only sets the flag; later calls send the tab tagging.
    fun sendTabTagging(position: Int) {
        // The flag belongs to MainMenuBuilder rather than to this holder, so after one call
        // anywhere has set it, every later selection sends tagging.
        if (!MainMenuBuilder.FlagMainHomeProductBannerTagging) {
            MainMenuBuilder.FlagMainHomeProductBannerTagging = true
        } else {
            // A null tabList sends nothing, and a position past the end of tabList throws
            // IndexOutOfBoundsException out of this method.
            val tab = tabList?.get(position)
            if (tab != null) {
                TabTagging.sendHomeTabTagging(
                    "MAIN_첫번째자유배너상품형코너_서브탭",
                    tab.tabTitle
                )
            }
        }
    }

    init {

        // A holder made through newInstance has a view inflated with attachToParent false, so it
        // is not attached here and takes the listener branch.
        if (ViewCompat.isAttachedToWindow(itemView)) {
            AppLog.error("doOnAttach   " + "HomePrdBannerViewHolder");
            initView()
        } else {
            itemView.addOnAttachStateChangeListener(AttachInitListener(itemView, this))
        }

        if (ViewCompat.isAttachedToWindow(itemView)) {
            itemView.addOnAttachStateChangeListener(DetachLogListener(itemView))
        } else {
            AppLog.error("doOnDetach   " + "HomePrdBannerViewHolder");
        }

        // The cast throws if activityContext is not a FragmentActivity; initView only launches a
        // coroutine, so it reads pagerAdapter after init has set it.
        pagerAdapter = BannerFragmentAdapter(activityContext as FragmentActivity)
    }
}
