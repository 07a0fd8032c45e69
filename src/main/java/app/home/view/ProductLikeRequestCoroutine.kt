/*
 * Asks the view model to toggle a product's like with the activity context, where null or false
 * isLike requests a like and true requests an unlike.
 */
package app.home.view

import app.brand.OnlineProduct

class ProductLikeRequestCoroutine(val viewHolder: RecommPopularPrdViewHolder, val productItem: OnlineProduct) {
    fun run(){
        viewHolder.valnoRenViewModel.requestProductLike(viewHolder.activityContext, productItem.onlineProdSn, productItem.isLike != true)
    }
}
