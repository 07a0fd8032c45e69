/*
 * Feeds a banner pager that appears to loop: getCount reports 100 times the banner count, and
 * instantiateItem folds each pager position back onto a list index with modulo. setListData swaps
 * the list and notifies the pager. Because getItemPosition returns POSITION_NONE, every page is
 * dropped and rebuilt on each notify. Each page inflates its own binding, sizes it from the
 * resolution, loads the banner image and sends taps to onItemClick with the folded index.
 * destroyItem removes the root view that instantiateItem added, and isViewFromObject depends on
 * that same view being the page key.
 */
package app.home.view

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.alvobex.amorepacificmall.R
import app.binding.HomeItemMainBannerBinding
import io.ralvotro.mpm.event.IMQAOnClickListener
import app.brand.BannerInfo
import app.util2.CommonUtil
import app.util2.DisplayUtils
import app.util2.ImageUtils

class BannerPagerAdapter(private val activity: Activity, private val resolution: Int) :
    PagerAdapter() {
    private var items: ArrayList<BannerInfo>? = null
    var onItemClick: ((bannerItem: BannerInfo?, pos: Int) -> Unit)? = null

    override fun getCount(): Int {
        try {
            if (!CommonUtil.isEmpty(items)) {
                // For example, 3 banners give 300 pages, and positions 0, 3, 6 and so on all show
                // banner 0. A null or empty list gives 0 pages.
                return 100 * items!!.size
            }
        } catch (_: Exception) {
        }
        return 0
    }
    override fun getItemPosition(o: Any): Int { return POSITION_NONE }
    override fun isViewFromObject(v: View, o: Any): Boolean { return v == o }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = HomeItemMainBannerBinding.inflate(
            LayoutInflater.from(container.context), container, false
        )
        var pos = 0
        try {
            // With a null or empty list the divisor is 0, so modulo throws and is caught, and pos
            // stays 0.
            pos = position % (items?.size ?: 0)
        } catch (_: Exception) {
        }
        try {
            items?.get(pos)?.let { bannerItem ->
                binding.run {
                    // The tag holds the folded list index, not the pager position.
                    root.tag = pos
                    try {
                        val textColorInfo = bannerItem.getTextColorInfo()
                        if (textColorInfo != null) {
                            // The dim overlay is shown only when dimmedBannerImage is exactly
                            // true. With no colour info it is shown by default.
                            ivDim.visibility = if (textColorInfo.dimmedBannerImage == true) View.VISIBLE else View.GONE
                        } else {
                            ivDim.visibility = View.VISIBLE
                        }
                    } catch(_: Exception) {}
                    try {
                        DisplayUtils.setResolutionRectangle(activity, homeBannerLayout.layoutParams, resolution)
                        largeImage.scaleType = ImageView.ScaleType.CENTER_CROP
                        DisplayUtils.setResolutionHeight(activity, largeImage.layoutParams, resolution)
                        ImageUtils.displayImage(activity, bannerItem.mobileBannerImageUrl, largeImage, R.drawable.placeholder, "800:*")
                    } catch (e: Exception) {
                    }
                    root.setOnClickListener(IMQAOnClickListener.newInstance(View.OnClickListener {
                        // pos is the folded index, so it can be passed straight to getItem.
                        onItemClick?.invoke(bannerItem, pos)
                    }, 123))
                }
            }
        } catch (_: Exception) {
        }
        // The root is added even when binding failed, so destroyItem always has a matching view to
        // remove.
        container.addView(binding.root)
        return binding.root
    }

    fun setListData(list: ArrayList<BannerInfo>?) {
        try {
            items = list
            // The pager is told at once: a layout pass between the new count and the notice throws.
            notifyDataSetChanged()
        } catch (_: Exception) {}
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * Takes a list index, not a pager position. A null list or an out-of-range index returns null.
     */
    fun getItem(position: Int): BannerInfo? {
        try {
            items?.let { items ->
                return items.get(position)
            }
        } catch (_: Exception) {
        }
        return null
    }
}
