/*
 * Routes clicks from a ProductBannerViewHolder by clickType. Type 0 opens the banner tab's linkUrl
 * and reports feedClick, type 1 opens the product detail and reports product1Click, and any other
 * value does the same through product2Click. The data comes from the clicked view's tag; a tag of
 * the wrong type becomes null through as?.
 */
package app.home.adapter

import android.view.View

import app.home2.NavigationHelper
import app.brand.Product
import app.brand.ProductBannerTab

class ProductBannerClickListener(
    val holder: ProductBannerViewHolder,
    val clickType: Int,
): View.OnClickListener {

    override fun onClick(v: View) {
        with(holder) {
            when(clickType) {
                0 -> {
                    NavigationHelper.gotoWebUrl(context, (v.tag as? ProductBannerTab)?.linkUrl)
                    // The position is read at click time. It can be RecyclerView.NO_POSITION if
                    // the item is no longer bound.
                    feedClick?.invoke(bindingAdapterPosition)
                }

                1 -> {
                    NavigationHelper.gotoProductDetail(context, v.tag as? Product)
                    product1Click?.invoke(bindingAdapterPosition, v.tag as? Product)
                }

                else -> {
                    NavigationHelper.gotoProductDetail(context, v.tag as? Product)
                    product2Click?.invoke(bindingAdapterPosition, v.tag as? Product)
                }
            }
        }
    }
}
