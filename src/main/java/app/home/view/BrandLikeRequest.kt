/*
 * Flips the brand's like state; a null like counts as not liked.
 */
package app.home.view

import app.brand.PopularBrand

fun brandLikeRequest(holder : PopularBrandViewHolder, it: PopularBrand) {
    holder.valnoRenViewModel.requestBrandLike(holder.itemView.context, it.brandSn, it.isLike != true)
}
