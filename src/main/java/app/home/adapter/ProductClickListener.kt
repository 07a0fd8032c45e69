/*
 * Dispatches clicks for a PopularBrandItemViewHolder by action code. Codes 0 and 1 act on a
 * PopularBrand, 2 to 4 open a product, and 5 and above report a product like. Unlike
 * HomeBrandClickListener, the callbacks receive the tagged item rather than an adapter position.
 */
package app.home.adapter

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import app.brand.PopularBrand
import app.brand.Product
import app.home2.NavigationHelper
import com.alvobex.amorepacificmall.R

class ProductClickListener(holder: PopularBrandItemViewHolder , action:Int): View.OnClickListener {
    val holder = holder
    val action :Int= action
    override fun onClick(view: View?) {
        val context: Context = holder.context
        when(action){
            //    brandImage
            0 -> {
                // Navigation runs with whatever the cast yields, which may be null.
                NavigationHelper.gotoBrandDetail(context, view?.tag as? PopularBrand)
                // The callback is skipped when the tag is not a PopularBrand.
                (view?.tag as? PopularBrand)?.let { holder.brandImageClick?.invoke(it) }
            }
            //    brandLikeClick
            1 -> {
                view!!.startAnimation(AnimationUtils.loadAnimation(context, R.anim.ani_image_click_bounce))
                (view.tag as? PopularBrand)?.let { holder.brandLikeClick?.invoke(it) }
            }
            //    product 1
            2-> {
                NavigationHelper.gotoProductDetail(context, view?.tag as? Product)
                // All three product slots share productCilck, which gets the Product, or null when
                // the tag holds something else. The slot itself is not reported.
                holder.productCilck?.invoke(view!!.tag as? Product)
            }
            //    product 2
            3-> {
                NavigationHelper.gotoProductDetail(context, view?.tag as? Product)
                holder.productCilck?.invoke(view!!.tag as? Product)
            }
            //    product 3
            4-> {
                NavigationHelper.gotoProductDetail(context, view?.tag as? Product)
                holder.productCilck?.invoke(view!!.tag as? Product)
            }
            //    product 1 Like
            5-> {
                // Each like slot has its own callback, and these branches do no navigation or
                // animation.
                holder.product1LikeClick?.invoke(view!!.tag as? Product)
            }
            //    product 2 Like
            6-> {
                holder.product2LikeClick?.invoke(view!!.tag as? Product)
            }
            //    product 3 Like
            else -> {
                holder.product3LikeClick?.invoke(view!!.tag as? Product)
            }
        }

    }
}
