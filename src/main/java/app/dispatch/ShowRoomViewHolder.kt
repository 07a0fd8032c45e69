/*
 * Binds a brand showroom section: a tab strip of showroom categories above a pager whose pages
 * come from ShowRoomBrandPagerAdapter. onBindView builds the tabs and loads the first category's
 * brands, and TabClickListener later loads another category by reading tabCategories and
 * brandPagerAdapter from this holder. The constructor reads BaseViewHolder.mContext, so
 * newInstance sets it before building the holder.
 */
package app.dispatch

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.LayoutBrandShowroomBinding
import app.brand.model.ShowRoomCategory
import app.home.section.BaseViewHolder
import app.model2.MenuItem2
import app.util2.DisplayUtils

class ShowRoomViewHolder(val binding: LayoutBrandShowroomBinding) :
    BaseViewHolder<MenuItem2<*>>(binding.root) {
    /**
     * Categories of the current item, read by TabClickListener to map a tapped tab index to its
     * brands.
     */
    var tabCategories: ArrayList<ShowRoomCategory>? = null
    var brandPagerAdapter: ShowRoomBrandPagerAdapter
    var rootView: View

    override fun onBindView(context: Context?, item: MenuItem2<*>?) {
        if (item != null) {
            tabCategories = item.getData<ArrayList<ShowRoomCategory>?>()
            try {
                // The tabs and pager are only rebuilt while the first tab is selected; on other
                // tabs only tabCategories is refreshed, so the user's current tab content stays in
                // place.
                if (binding.showRoomTabs.currentPosition == 0) {
                    updateTabs(tabCategories)

                    // 쇼룸 업데이트
                    var cateData = try {
                        tabCategories?.get(0)
                    } catch (e: java.lang.Exception) {
                        // An empty category list makes get(0) throw, which leaves cateData null
                        // and the pager unchanged.
                        null
                    }

                    if (cateData != null) {
                        brandPagerAdapter.setData(cateData?.brands)
                    }
                }
            } catch (e: java.lang.Exception) {
            }
        }
    }


    init {
        rootView = binding.root
        binding.showRoomTabs.setOnTabItemClickListener(TabClickListener(this))
        // 20 dp of side padding with clipToPadding off lets the neighbouring pages show at both
        // edges, spaced by the 5 dp page margin set below.
        val dummyContentWidth = DisplayUtils.convertDpToPixel(mContext, 20)

        brandPagerAdapter = ShowRoomBrandPagerAdapter(mContext)
        brandPagerAdapter.getItemPosition(-2)

        with(binding.autoViewPager) {
            measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setScrollDurationFactor(3.0)
            clearOnPageChangeListeners()
            // Swiping is turned off, so page changes come only from code.
            setScrollEnable(false)
            clipToPadding = false
            setPadding(dummyContentWidth, 0, dummyContentWidth, 0)
            setPageMargin(DisplayUtils.convertDpToPixel(mContext, 5))
            adapter = brandPagerAdapter
        }
    }

    fun updateTabs(showRoomCategory: ArrayList<ShowRoomCategory>?) {
        var tabs = binding.showRoomTabs
        val tabList = ArrayList<String>()
        if (showRoomCategory != null) {
            try {
                for (category in showRoomCategory!!) {
                    if (category != null) {
                        // Null categories are skipped, and a null name becomes an empty tab label.
                        tabList.add(category.displayCateName ?: "")
                    }
                }
            } catch (e: Exception) {
            }
        }

        tabs.setTabItems(tabList)

        // Visibility follows the category list size, not the number of labels that were added.
        if (showRoomCategory != null && showRoomCategory.size > 0)
            tabs.setVisibility(View.VISIBLE)
        else
            tabs.setVisibility(View.GONE)
    }



    override fun onBindView(context: Context?, item: MenuItem2<*>?, hasGuidePopup: Boolean, position: Int) {
    }

    companion object {
        @JvmStatic
        fun newInstance(activity: Activity, parent: ViewGroup): ShowRoomViewHolder {

            val view =
                LayoutBrandShowroomBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // Must run before the constructor, because init builds the adapter and converts dp
            // with mContext.
            BaseViewHolder.mContext = activity

            return ShowRoomViewHolder(view)
        }
    }


}
