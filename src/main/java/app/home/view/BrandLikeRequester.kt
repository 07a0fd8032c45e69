/*
 * Callable that passes a brand and the holder's current adapter position to requestBrandLike.
 */
package app.home.view

import app.brand.LikeBrand

// 관심 브랜드 좋아요 처리
class BrandLikeRequester(
    private val holder: HomeMyLikeBrandViewHolder
) : (LikeBrand?) -> Unit {

    override fun invoke(likeBrand: LikeBrand?) {

        holder.requestBrandLike(holder.bindingAdapterPosition, likeBrand)

    }

}
