/*
 * Calls requestProductLike with true when isLike is false or null, and with false when it is true.
 */
package app.home.view

import app.brand.Product

fun requestPopularBrandLike(viewHolder: PopularBrandViewHolder, item: Product) {
    viewHolder.valnoRenViewModel.requestProductLike(
        viewHolder.activityContext,
        item.onlineProdSn,
        item.isLike != true,
    )
}
