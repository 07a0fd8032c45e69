/*
 * Applies a like response to the popular brand holder: only a non-null, successful result updates
 * the matching product's like state in that holder's brand adapter.
 */
package app.home.view

import app.like.LikeResponse
import kotlinx.coroutines.CoroutineScope

class ProductLikeResponseLambda(
    private val likeResult: LikeResponse?,
    private val holder: PopularBrandViewHolder
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        if(likeResult != null && likeResult.result){
            holder.brandAdapter?.changeProductLikeStatus(likeResult.onlineProdSn, likeResult.isLike)
        }
    }
}
