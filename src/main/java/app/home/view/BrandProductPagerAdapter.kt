/*
 * Feeds a ViewPager with brand pages. Each page is built from a PopularBrandItemViewHolder whose
 * brand and product taps are forwarded to the four public callbacks. setData,
 * changeBrandLikeStatus and changeProductLikeStatus update the shared brands list in place. Each
 * then posts a BrandPagerUpdateRunnable to the main looper, with kinds 1, 0 and 2. A page position
 * maps back to a brand by taking it modulo the brand count.
 */
package app.home.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.brand.PopularBrand
import app.brand.Product
import app.home.adapter.PopularBrandItemViewHolder
import app.util2.CommonUtil

class BrandProductPagerAdapter(private val context: Context) : PagerAdapter() {
    var onBrandClick: ((PopularBrand) -> Unit)? = null
    var onBrandLikeClick: ((PopularBrand) -> Unit)? = null
    var onProductClick: ((Product?) -> Unit)? = null
    var onProductLikeClick: ((Product?) -> Unit)? = null

    /**
     * A null list gives a page count of 0.
     */
    private var brands: List<PopularBrand?>? = null

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        return try {
            // For example, 3 brands give 300 pages and 1 brand gives 1 page; when
            // CommonUtil.isEmpty reports the list empty, the count is 0.
            if (!CommonUtil.isEmpty(brands)) {
                // More than one brand: repeat the pages so the pager can keep scrolling
                if (brands!!.size == 1)
                    brands!!.size
                else
                    brands!!.size * 100
            } else 0
        } catch (e: Exception) {
            0
        }
    }

    override fun getItemPosition(obj: Any): Int {
        // POSITION_NONE makes the pager drop and rebuild every page when the data changes, so
        // updated like flags get redrawn.
        return PagerAdapter.POSITION_NONE
    }

    override fun getPageWidth(position: Int): Float {
        return 1f
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val holder = PopularBrandItemViewHolder.newInstance(context, container)
        // The property is read when the tap happens, so callbacks assigned after the page was
        // built still fire.
        holder.brandImageClick = { onBrandClick?.invoke(it) }
        holder.brandLikeClick = { onBrandLikeClick?.invoke(it) }
        holder.productCilck = { onProductClick?.invoke(it) }
        holder.product1LikeClick = { onProductLikeClick?.invoke(it) }
        // All three product like taps go to the same callback.
        holder.product2LikeClick = { onProductLikeClick?.invoke(it) }
        holder.product3LikeClick = { onProductLikeClick?.invoke(it) }

        val brand = try {
            // For example, position 205 with 3 brands gives 205 % 3 = 1, the second brand. An
            // empty list divides by zero, which is caught and gives null.
            brands?.get(position % (brands?.size ?: 0))
        } catch (e: Exception) {
            null
        }
        holder.bindView(brand)

        // The returned itemView is the page key, matched by identity in isViewFromObject and cast
        // back in destroyItem.
        container.addView(holder.itemView)
        return holder.itemView
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    fun setData(data: List<PopularBrand?>?) {
        try {
            brands = data
            // brands changes at once on the calling thread, but the refresh is queued on the main
            // thread.
            Handler(Looper.getMainLooper()).post(BrandPagerUpdateRunnable(this, 1))
        } catch (ex: Exception) {
        }
    }

    fun changeBrandLikeStatus(brandSno: Long?, isLike: Boolean) {
        if (brandSno == null) return
        try {
            brands?.forEach {
                // Every brand with a matching brandSn is updated, not only the first one.
                if (it?.brandSn == brandSno) {
                    it?.isLike = isLike
                }
            }
            Handler(Looper.getMainLooper()).post(BrandPagerUpdateRunnable(this, 0))
        } catch (ex: Exception) {
        }
    }

    fun changeProductLikeStatus(sn: Long?, like: Boolean) {
        if (sn == null) return
        try {
            brands?.forEach {
                // A product that appears under several brands is updated in each of them.
                it?.onlineProducts?.forEach { product ->
                    if (product?.onlineProdSn == sn) {
                        product?.isLike = like
                    }
                }
            }
            Handler(Looper.getMainLooper()).post(BrandPagerUpdateRunnable(this, 2))
        } catch (ex: Exception) {
        }
    }
}
