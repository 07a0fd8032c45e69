/*
 * Sends a brand like toggle, where a null or false isLike requests a like and true requests an
 * unlike.
 */
package app.home.view

import app.brand.LikeBrand

class BrandLikeRequestCoroutine(val viewHolder: HomeMyLikeBrandViewHolder, val brandItem: LikeBrand) {
    fun run(){
        viewHolder.valnoRenViewModel.requestBrandLike(viewHolder.context, brandItem.brandSn, brandItem.isLike != true)
    }
}
