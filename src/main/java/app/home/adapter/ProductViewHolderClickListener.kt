/*
 * Handles ProductViewHolder clicks. Type 0 opens the product detail using the holder's viewType
 * and the clicked view's tag, then reports the position through productClick. Any other type plays
 * a bounce animation on the clicked view and reports through likeClick.
 */
package app.home.adapter

import android.view.View
import android.view.animation.AnimationUtils

import com.alvobex.amorepacificmall.R

import app.home2.NavigationHelper

class ProductViewHolderClickListener(
    val holder: ProductViewHolder,
    val clickType: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {

        with(holder) {
            when(clickType) {
                0 -> {
                    // The position is captured before navigating and then passed to productClick.
                    val pos = bindingAdapterPosition
                    NavigationHelper.gotoProductDetail(context, viewType, v.tag)

                    productClick?.invoke(pos)
                }

                else -> {
                    val clickBounce = AnimationUtils.loadAnimation(context, R.anim.ani_image_click_bounce)
                    v.startAnimation(clickBounce)

                    likeClick?.invoke(bindingAdapterPosition)
                }
            }
        }
    }
}
