/*
 * Pushes a product like result into the time-attack holder's banner adapter, only when the result
 * is non-null and successful, at the holder's stored like-request position.
 */
package app.home.view

import app.like.LikeResponse
import kotlinx.coroutines.CoroutineScope

class TimeAttackLikeResponseLambda(
    private val likeResult: LikeResponse?,
    private val holder: HomeTimeAttackViewHolder
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        likeResult?.takeIf { it.result }?.let {
            holder.bannerAdapter?.changeLikeStatus(onlineProdSn = it.onlineProdSn, like = it.isLike, position = holder.likeRequestPosition)
        }
    }
}
