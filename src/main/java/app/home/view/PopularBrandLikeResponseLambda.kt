/*
 * Updates one brand's like state in the popular-brand holder's adapter, but only for a non-null
 * result whose result flag is true.
 */
package app.home.view

import app.like.BrandLikeResult
import kotlinx.coroutines.CoroutineScope

class PopularBrandLikeResponseLambda(
    private val likeResult: BrandLikeResult?,
    private val holder: PopularBrandViewHolder
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        likeResult?.takeIf { it.result }?.let {
            holder.brandAdapter?.changeBrandLikeStatus(it.brandSn, it.isLike)
        }
    }
}
