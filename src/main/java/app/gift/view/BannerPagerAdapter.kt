/*
 * Supplies banner pages to a ViewPager and makes a list of two or more banners look endless.
 * getCount reports a hundred copies of the list. instantiateItem maps each pager position back
 * into the list with a modulo, and clicks are reported with the same reduced index. setListData
 * swaps in the list and posts the change notification to the main thread.
 */
package app.gift.view

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.gift2.GiftBanner
import app.home.holder.BannerViewHolder
import androidx.viewpager.widget.PagerAdapter
import app.util2.CommonUtil

public class BannerPagerAdapter public constructor(private val activity: Activity) :
    PagerAdapter() {
    public var onItemClick: Function2<Int, GiftBanner?, Unit>? = null

    private var banners: ArrayList<GiftBanner?>? = null

    /**
     * Reduces a pager position to a list index, for example 237 with 5 banners gives 2; a null or
     * empty list divides by zero, which is swallowed, so 0 comes back.
     */
    private fun getRealItemPosition(position: Int): Int {
        var realPosition = 0
        try {
            realPosition = position % (banners?.size ?: 0)
        } catch (e: Exception) {
        }
        return realPosition
    }

    public override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    /**
     * Three banners give 300 pages, while a single banner gives 1, so it cannot be swiped; a null
     * or empty list gives 0.
     */
    public override fun getCount(): Int {
        var size = 0
        try {
            if (!CommonUtil.isEmpty(banners)) {
                // Several banners are repeated so the pager can keep scrolling
                size = if ((banners?.size ?: 0) == 1) {
                    banners?.size ?: 0
                } else {
                    (banners?.size ?: 0) * 100
                }
            }
        } catch (e: Exception) {
        }
        return size
    }

    /**
     * -2 is PagerAdapter.POSITION_NONE, so every page is dropped and rebuilt on
     * notifyDataSetChanged.
     */
    public override fun getItemPosition(obj: Any): Int {
        return -2
    }

    public override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val viewHolder: BannerViewHolder = BannerViewHolder.newInstance(activity, container)
        // The position reported by the holder is reduced modulo the list size before it reaches
        // onItemClick.
        viewHolder.bannerClick = { bannerPosition: Int, banner: GiftBanner? ->
            onItemClick?.invoke(getRealItemPosition(bannerPosition), banner)
        }
        var data: GiftBanner? = null
        try {
            // With an empty list the modulo throws and the page is bound with null data.
            data = banners?.get(position % (banners?.size ?: 0))
        } catch (e: Exception) {
        }
        viewHolder.bindView(position, data)
        container.addView(viewHolder.itemView)
        return viewHolder.itemView
    }

    /**
     * This matches because instantiateItem returns the page view itself as the key.
     */
    public override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return (view === `object`)
    }

    public fun setListData(data: ArrayList<GiftBanner?>?) {
        try {
            banners = data
            Handler(Looper.getMainLooper()).post(Runnable { notifyDataSetChanged() })
        } catch (e: Exception) {
        }
    }
}
