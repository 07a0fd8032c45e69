/*
 * Shows a category ranking corner on the home screen: a tab strip over a ViewPager2 of fragments,
 * and a "more" button that steps through each tab's ranked products six at a time. onHomeBindView
 * waits until the item view is attached, pulls out the CornerCategoryRankProduct, and then either
 * builds the tabs through setView or shows the empty view. Pager setup (initView, then
 * initTabItemView) also waits for attachment and runs on the main dispatcher. Selecting a page
 * sends tagging and rebinds the more button. The paging position is kept in each tab's own
 * tabPage, which refreshTabItem advances and setCornerMoreTitle reads. HomeHost members delegate
 * to a HomeHostImpl.
 */
package app.home.view

import app.analytics.TabTagging
import android.content.Context
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.alvobex.amorepacificmall.app.screen.activity.main.component.MainMenuBuilder
import com.alvobex.amorepacificmall.app.screen.home.ValnoRenViewModel
import com.alvobex.amorepacificmall.app.screen.home.HomeTabViewModel
import app.badge.CornerCategoryRankProduct
import app.badge.CornerItem
import app.binding.HomeCornerCategoryRankPrdBinding
import app.text.SpanUtils
import app.home2.HomeHost
import app.home2.HomeHostImpl
import io.ralvotro.mpm.event.IMQAOnClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.brand.CategoryRankTab
import app.util.ViewUtils
import kotlin.random.Random

class CornerTabHolder(activityContext: Context, viewType: Int, binding: HomeCornerCategoryRankPrdBinding) :
    CornerTitleViewHolder<CornerItem<*>, ArrayList<*>>(viewType, binding.root), HomeHost {
    val binding: HomeCornerCategoryRankPrdBinding
    private val dataHolder: HomeHostImpl
    val context: Context
    /**
     * Number of ranked items per "more" step. The +5 in setCornerMoreTitle gives the same six-item
     * span.
     */
    private val pageSize = 6
    val pagerAdapter: FragmentTabAdapter
    private var tabs: ArrayList<CategoryRankTab>? = null
    private var cornerData: CornerCategoryRankProduct? = null

    fun initTabItemView() {
        with(binding) {
            try {
                val activity = context as FragmentActivity
                val adapter = pagerAdapter
                viewPager.setAdapter(adapter)
                viewPager.setUserInputEnabled(true)
                viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        sendTabTagging(position)
                        // The more button is rebound for the newly selected tab, with
                        // refreshTabItem as its click action.
                        setMoreLayout(position) { tabData, pos -> refreshTabItem(pos, tabData) }
                    }
                })
            } catch (_: Exception) {
            }
        }
    }

    fun initTabNew() {
        val tabLayout = binding.tabs
        // With null tabs the list stays empty, but the also block still runs, so the strip is
        // cleared and the click listener is still set. Null entries are skipped, and null titles
        // become empty strings.
        var tabItems = ArrayList<String>()
        tabs?.let { tabList ->
            try {
                for (tabData in tabList) {
                    if (tabData != null) {
                        tabItems.add(tabData.tabTitle ?: "")
                    }
                }
            } catch (_: Exception) {
            }
        }.also {
            tabLayout.setTabItems(tabItems)
            // Moving the pager here triggers onPageSelected, which does the tagging and rebinds
            // the more button.
            tabLayout.setOnTabItemClickListener { position: Int ->
                binding.viewPager.currentItem = position
            }
        }
    }

    private fun initView() {
        try {
            // launch on Dispatchers.Main posts the work to a later main-thread turn. By then init
            // has assigned pagerAdapter, which happens after this call.
            val mainScope = CoroutineScope(Dispatchers.Main)
            mainScope.launch {
                initTabItemView()
            }
        } catch (_: Exception) {
        }
    }

    fun refreshTabItem(position: Int, tabData: CategoryRankTab?) {
        try {
            // Worked example: 14 items give 2 full pages with a remainder of 2, so lastSize is 3
            // and tabPage cycles 0, 1, 2, 0. 12 items give lastSize 2, so tabPage cycles 0, 1, 0.
            // A null list or null tabPage makes a !! throw, which is caught, and then neither
            // tabPage nor the fragment changes.
            val allPageSize = if(tabData != null && tabData.list != null ) tabData.list?.let { it.size / pageSize } else null
            val remainSize = if(tabData != null && tabData.list != null) tabData?.list?.let { it.size % pageSize } else null
            val lastSize = if (remainSize != null) {
                if (remainSize > 0) {
                    (allPageSize?.plus(1))
                } else {
                    allPageSize
                }
            } else{
                null
            }
            if (tabData!!.tabPage!! >= lastSize!! - 1) {
                tabData?.tabPage = 0
            } else {
                tabData?.tabPage = tabData?.tabPage?.plus(1)
            }
            // The fragment for this pager page receives the tab data with its advanced tabPage.
            val viewFragment = pagerAdapter.getFragment(position)
            viewFragment.setView(tabData)
        } catch (_: Exception) {
        }
    }

    fun sendTabTagging(position: Int) {
        // The flag is a shared static on MainMenuBuilder. While it is false, a call only sets it
        // and sends nothing, and later calls send.
        if (MainMenuBuilder.FlagMainHomeCategoryRankingTagging == false) {
            MainMenuBuilder.FlagMainHomeCategoryRankingTagging = true
            return
        }

        val tabData = tabs?.let { it[position] }
        if (tabData != null) {
            TabTagging.sendHomeTabTagging("MAIN_카테고리랭킹_서브탭", tabData.tabTitle)
        }
    }

    private fun setData(data: CornerItem<*>?) {
        cornerData = if (data != null) {
            // A null item clears cornerData. Any other cornerData type makes the cast throw.
            data.cornerData as CornerCategoryRankProduct?
        } else {
            null
        }
    }

    fun setMoreLayout(position: Int, clickAction: (tabData: CategoryRankTab?, position: Int) -> Unit) {
        val tabData = try {
            tabs?.get(position)
        } catch (_: Exception) {
            null
        }
        with(binding.cornerMore) {
            setCornerMoreTitle(tabData)
            cornerMoreLayout.setOnClickListener(IMQAOnClickListener.newInstance(View.OnClickListener {
                // Order matters: the click action advances tabPage first, so the title recomputed
                // next shows the range after the one just loaded.
                clickAction(tabData, position)
                setCornerMoreTitle(tabData)
            }, 254))
            // The more button is visible only when the tab has more than six items. A null tab
            // hides it.
            tabData?.let { data ->
                binding.cornerMore.cornerMoreLayout.visibility =
                    (if ((data.list?.size ?: 0) > pageSize) View.VISIBLE else View.GONE)
            } ?: run {
                ViewUtils.toGone(binding.cornerMore.cornerMoreLayout)
            }
        }
    }

    fun setRandomIndex(totalSize: Int) {
        val mainScope: CoroutineScope = CoroutineScope(Dispatchers.Main)
        mainScope.launch {
            if (totalSize > 0) {
                // Random.nextInt(totalSize) picks from 0 to totalSize - 1, and the jump is not
                // animated. A size of 0 skips the jump.
                binding.viewPager.setCurrentItem(Random.nextInt(totalSize), false)
            }
        }
    }

    private fun setView() {
        // Tabs are rebuilt only when the tab list changes. With the same list, binding only
        // jumps to a random tab.
        if (tabs !== cornerData?.tabs) {
            try {
                tabs = cornerData?.tabs
            } catch (e: Exception) {
            }
            // This hands the list to the superclass, then rebuilds the tab strip and jumps to a
            // random page.
            setView(tabs)
        } else {
            setRandomIndex(tabs?.size!!)
        }
    }

    fun setCornerMoreTitle(tabData: CategoryRankTab?) {
        try {
            var title: String = tabData?.tabTitle ?: ""
            try {
               if (title.length > 7) {
                // Titles longer than seven characters are cut to seven and followed by "...".
                title = "${title.substring(0,7)}..."
                }
            } catch (_: Exception) {
            }
            // The label shows the range the next tap will load, not the current one. With 14
            // items, tabPage 0 gives 7~12 and tabPage 1 gives 13~14. At tabPage 2, start 19
            // exceeds the size, so startIndex falls back to 1 and the label shows 1~6.
            val start = (tabData?.tabPage?.let { page -> page + 1 })!! * pageSize + 1
            val startIndex = if (start > (tabData?.list?.size ?: 0)) 1 else start
            val realEndIndex = startIndex + 5
            val endIndex = if (realEndIndex > tabData!!.list!!.size) tabData!!.list!!.size else realEndIndex
            val apwTitle = "$title $startIndex~${endIndex}위"
            binding.cornerMore.cornerMoreTitle.run {
                // Only the title-and-range part is coloured. The fixed suffix keeps the default
                // colour.
                val span = SpanUtils.color(SpannableString("$apwTitle 상품 보기"), "#457cdb", 0, apwTitle.length)
                text = span
            }
        } catch (_: Exception) {
        }
    }

    override fun onActiveHolder(active: Boolean) { }

    override fun onHomeBindView(context: Context?, item: CornerItem<*>?) {
        // When the view is not yet attached, binding is deferred to the first attach. The listener
        // removes itself so that binding runs only once.
        if (ViewCompat.isAttachedToWindow(itemView)) {
            setData(item)
            if ((cornerData?.tabs != null && !cornerData?.tabs?.isEmpty()!!)) {
                setTitle(binding.cornerTitle, cornerData, true)
                setView()
            } else {
                setTitle(binding.cornerTitle, cornerData, false)
                setEmptyView()
            }
        } else {
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    itemView.removeOnAttachStateChangeListener(this)
                    setData(item)
                    if ((cornerData?.tabs != null && !cornerData?.tabs?.isEmpty()!!)) {
                        setTitle(binding.cornerTitle, cornerData, true)
                        setView()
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

    override fun setView(data: ArrayList<*>?) {
        super.setView(data)
        try {
            // The tab strip and random page are set on the main dispatcher, after the superclass
            // has taken the list.
            val mainScope: CoroutineScope = CoroutineScope(Dispatchers.Main)
            mainScope.launch {
                initTabNew()
                setRandomIndex(data?.size ?: 0)
            }
        } catch (e: Exception) {
        }
    }

    companion object {
        fun newInstance(
            activityContext: Context,
            parent: ViewGroup,
            viewType: Int
        ): CornerTabHolder {
            val binding = HomeCornerCategoryRankPrdBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return CornerTabHolder(activityContext, viewType, binding)
        }
    }

    /**
     * The HomeHost members read and write through dataHolder, so this holder keeps no copy of
     * them.
     */
    override val activity: FragmentActivity
        get() = dataHolder.activity

    override var valnoRenViewModel: ValnoRenViewModel
        get() = dataHolder.valnoRenViewModel
        set(value) {
            dataHolder.valnoRenViewModel = value
        }

    override var homeTabViewModel: HomeTabViewModel
        get() = dataHolder.homeTabViewModel
        set(value) {
            dataHolder.homeTabViewModel = value
        }

    init {
        this.binding = binding
        this.context = activityContext
        dataHolder = HomeHostImpl(activityContext)
        if (ViewCompat.isAttachedToWindow(itemView)) {
            initView()
        } else {
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    itemView.removeOnAttachStateChangeListener(this)
                    initView()
                }

                override fun onViewDetachedFromWindow(v: View) {
                }

            })
        }
        // When the view is already attached, this listener only removes itself at the first
        // detach.
        if (ViewCompat.isAttachedToWindow(itemView)) {
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // do nothing
                }

                override fun onViewDetachedFromWindow(v: View) {
                    itemView.removeOnAttachStateChangeListener(this)
                }

            })
        }
        // activityContext must be a FragmentActivity, or this cast throws ClassCastException.
        pagerAdapter = FragmentTabAdapter(activityContext as FragmentActivity)
    }
}
