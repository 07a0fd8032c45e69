/*
 * Handles each click on a BrandViewHolder row, choosing a branch by the action code given in the
 * holder's init. The navigation branches read the LikeBrand or Product from the clicked view's tag
 * and open its detail screen. Each branch then calls the holder's matching callback with the row's
 * current bindingAdapterPosition.
 */
package app.home.adapter

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import app.brand.LikeBrand
import app.brand.Product
import app.home2.NavigationHelper
import com.alvobex.amorepacificmall.R

class HomeBrandClickListener(holder: BrandViewHolder , action:Int): View.OnClickListener {
    val holder = holder
    val action :Int= action
    override fun onClick(view: View?) {

        val context: Context = holder.context
        when(action){
            //    brandImage
            0 -> {
                NavigationHelper.gotoBrandDetail(context, view?.tag as? LikeBrand)
                holder.brandImageClick?.invoke(holder.bindingAdapterPosition)
            }
            //  brandMoreClick
            1 -> {
                NavigationHelper.gotoBrandDetail(context, view?.tag as? LikeBrand)
                holder.brandMoreClick?.invoke(holder.bindingAdapterPosition)
            }
            //    brandLikeClick
            2 -> {
                // The like branch neither navigates nor changes the heart icon. It only plays the
                // bounce animation and leaves the state change to brandLikeClick.
                view!!.startAnimation(AnimationUtils.loadAnimation(context, R.anim.ani_image_click_bounce))
                holder.brandLikeClick?.invoke(holder.bindingAdapterPosition)
            }
            //    product 1
            3-> {
                NavigationHelper.gotoProductDetail(context, view?.tag as? Product)
                var prodName = (view?.tag as? Product)?.onlineProdName ?: ""
                // The label joins a fixed per-slot prefix to the product name, so a tag without a
                // Product still sends the prefix followed by an empty name.
                holder.brandProductClick?.invoke(holder.bindingAdapterPosition, "최근인기상품_${prodName}")
            }
            //    product 2
            4-> {
                NavigationHelper.gotoProductDetail(context, view?.tag as? Product)
                var prodName = (view?.tag as? Product)?.onlineProdName ?: ""
                holder.brandProductClick?.invoke(holder.bindingAdapterPosition, "리뷰많은상품_${prodName}")
            }
            //    product 3
            else -> {
                NavigationHelper.gotoProductDetail(context, view?.tag as? Product)
                var prodName = (view?.tag as? Product)?.onlineProdName ?: ""
                holder.brandProductClick?.invoke(holder.bindingAdapterPosition, "새로나온상품_${prodName}")
            }
        }

    }
}
