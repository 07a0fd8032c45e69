/*
 * Sends a like toggle for one product: null or false asks to like, and true asks to unlike.
 */
package app.home.view

import app.brand.OnlineProduct

class LikeRequestJob(private val holder: RecommInterestPrdViewHolder, private val product: OnlineProduct) {
    fun run() {
        holder.valnoRenViewModel.requestProductLike(
            holder.activityContext, 
            product.onlineProdSn, 
            product.isLike != true
        )
    }
}
