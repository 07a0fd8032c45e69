/*
 * Sends requestProductLike the opposite of isLike for a time-attack product, where null counts as
 * false.
 */
package app.home.view

import app.brand.TimeAttackOnlineProduct

fun requestTimeAttackLike(
    viewHolder: HomeTimeAttackViewHolder,
    item: TimeAttackOnlineProduct,
) {
    viewHolder.valnoRenViewModel.requestProductLike(
        viewHolder.activityContext,
        item.onlineProdSn,
        item.isLike != true,
    )
}
