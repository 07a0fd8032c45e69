/*
 * Routes taps on a review row to navigation and to the holder's callbacks, using the GiftReview
 * stored in the tapped view's tag. Selectors 0 and 1 open the product review and report the
 * adapter position through feedClick. Any other value opens the product detail and passes the
 * position and review to product1Click.
 */
package app.home.holder

import android.view.View
import app.gift2.GiftReview
import app.home2.NavigationHelper

class ClickListener(private val holder: ReviewHolder, private val position: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (position) {
            0 -> {
                NavigationHelper.gotoProductReview(holder.context, view.tag as? GiftReview)
                holder.feedClick?.invoke(holder.bindingAdapterPosition)
            }
            1 -> {
                NavigationHelper.gotoProductReview(holder.context, view.tag as? GiftReview)
                holder.feedClick?.invoke(holder.bindingAdapterPosition)
            }
            else -> {
                NavigationHelper.gotoProductDetail(holder.context, view.tag as? GiftReview)
                holder.product1Click?.invoke(holder.bindingAdapterPosition, view.tag as? GiftReview)
            }
        }
    }
}
