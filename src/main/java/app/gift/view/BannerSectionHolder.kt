/*
 * Shows a home corner section holding an auto-scrolling banner carousel and hides the whole
 * section when there are no banners. The constructor sets up the pager once and attaches a
 * BannerPagerAdapter whose clicks go to sendTagging. onHomeBindView calls setData, which stores
 * the corner data, its banner list and their count, then picks setView or setEmptyView. setView
 * hands the list to the adapter and starts auto-scrolling only for more than one banner.
 * onActiveHolder starts or stops the scrolling as the holder becomes active or inactive.
 */
package app.gift.view

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.TabTagging
import app.badge.CornerItem
import app.binding.GiftCornerMainBanner2Binding
import app.gift2.GiftBanner
import app.home.pagetransform.CardTitleTransformer
import app.home.view.CornerTitleViewHolder
import app.model.data.CornerData
import app.util2.CommonUtil
import app.util2.DisplayUtils

public class BannerSectionHolder public constructor(
    public val activityContext: Activity,
    public val binding: GiftCornerMainBanner2Binding,
    viewType: Int
) : CornerTitleViewHolder<CornerItem<*>?, ArrayList<*>?>(viewType, binding.getRoot()) {
    private var cornerData: CornerData? = null

    private var pagerAdapter: BannerPagerAdapter? = null

    private var banners: ArrayList<GiftBanner>? = null

    private var bannerCount: Int = 0

    /**
     * Everything here sits in one try, so an exception partway through leaves the pager only
     * partly set up, possibly with no adapter.
     */
    init {
        try {
            // Side padding that centers a 328dp wide page on screen
            val mPadding = (DisplayUtils.getScreenWidth(activityContext) -
                DisplayUtils.convertDpToPixel(activityContext, 328)) / 2
            this.pagerAdapter = BannerPagerAdapter(activityContext)
            this.pagerAdapter?.onItemClick = { position: Int, banner: GiftBanner? ->
                sendTagging(position, banner)
            }
            binding.autoViewPager.measure(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Turning clipping off lets the neighbouring pages draw inside that side padding, so
            // their edges show beside the centred page.
            binding.autoViewPager.setClipToPadding(false)
            binding.autoViewPager.setPadding(mPadding, 0, mPadding, 0)
            binding.autoViewPager.setScrollEnable(true)
            binding.autoViewPager.setInterval(3000)
            binding.autoViewPager.setScrollDurationFactor(1.0)
            binding.autoViewPager
                .setPageTransformer(false, CardTitleTransformer())
            // Clearing first drops any listener added before; only the do-nothing listener
            // remains.
            binding.autoViewPager.clearOnPageChangeListeners()
            binding.autoViewPager.addOnPageChangeListener(NoOpPageChangeListener())
            binding.autoViewPager.setAdapter(this.pagerAdapter)
        } catch (e: Exception) {
        }
    }

    /**
     * The tag value is the 1-based position, an underscore and the main text, so position 0 with
     * main text "A" gives "1_A" and a null banner gives "1_".
     */
    private fun sendTagging(position: Int, data: GiftBanner?) {
        val tagName = "선물매장_선물하기배너"
        val tagValue = StringBuilder().append(position + 1).append('_')
            .append(data?.mainText ?: "").toString()
        TabTagging.sendGiftTagging(tagName, tagValue)
    }

    public override fun onActiveHolder(active: Boolean) {
        if (active) {
            binding.autoViewPager.startAutoScroll()
        } else {
            binding.autoViewPager.stopAutoScroll()
        }
    }

    public override fun onHomeBindView(context: Context?, item: CornerItem<*>?) {
        val banners = setData(item)
        if (!CommonUtil.isEmpty(banners)) {
            // The last argument to setTitle is true when banners exist and false otherwise.
            setTitle(binding.cornerTitle, cornerData, true)
            setView(banners)
        } else {
            setTitle(binding.cornerTitle, cornerData, false)
            setEmptyView()
        }
    }

    public fun setData(item: CornerItem<*>?): ArrayList<GiftBanner>? {
        try {
            // If cornerData is not a CornerData the cast throws and is swallowed, so the earlier
            // fields stay and are returned.
            cornerData = item?.cornerData as CornerData?
            banners = cornerData?.banners
            // A null list leaves the count at 0.
            bannerCount = banners?.size ?: 0
        } catch (e: Exception) {
        }
        return banners
    }

    public override fun setEmptyView() {
        // GONE, so the section takes no space when empty.
        binding.getRoot().setVisibility(View.GONE)
    }

    public override fun setView(item: ArrayList<*>?) {
        // Made visible first because setEmptyView may have hidden the root in an earlier bind.
        binding.getRoot().setVisibility(View.VISIBLE)
        if (item != null) {
            try {
                if (item.size > 0) {
                    pagerAdapter?.setListData(item as ArrayList<GiftBanner?>?)
                    // A single banner is handed to the adapter but gets no start position and no
                    // auto-scroll.
                    if (item.size > 1) {
                        binding.autoViewPager.setInfinityCurrentItem(bannerCount)
                        binding.autoViewPager.startAutoScroll()
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    public companion object {
        public fun newInstance(
            activityContext: Activity,
            parent: ViewGroup,
            viewType: Int
        ): BannerSectionHolder {
            return BannerSectionHolder(
                activityContext,
                GiftCornerMainBanner2Binding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false
                ), viewType
            )
        }
    }
}
