/*
 * Routes clicks in a feed banner row by the index the holder gave each listener. Index 0 opens the
 * link of the FeedBanner stored in the clicked view's tag. Any other index opens the product
 * detail for the Product in that tag. Each branch then reports the holder's adapter position to
 * the matching optional callback.
 */
package app.home.adapter

import android.view.View
import app.brand.FeedBanner
import app.brand.Product
import app.home2.NavigationHelper

class FeedBannerClickListener(private val owner: FeedBannerViewHolder, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            0 -> {
                // 피드
                NavigationHelper.gotoWebUrl(owner.context, (v.tag as? FeedBanner)?.linkUrl)
                // bindingAdapterPosition is RecyclerView.NO_POSITION when the holder is not
                // currently bound to an adapter.
                owner.feedClick?.invoke(owner.bindingAdapterPosition)
            }
            1 -> {
                // 태그상품 1
                NavigationHelper.gotoProductDetail(owner.context, v.tag as? Product)
                owner.product1Click?.invoke(owner.bindingAdapterPosition, v.tag as? Product)
            }
            else -> {
                // 태그상품 2
                NavigationHelper.gotoProductDetail(owner.context, v.tag as? Product)
                owner.product2Click?.invoke(owner.bindingAdapterPosition, v.tag as? Product)
            }
        }
    }
}
