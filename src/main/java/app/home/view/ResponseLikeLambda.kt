/*
 * Applies a like response to the holder's adapter only when result is true. Null or failed
 * responses change nothing.
 */
package app.home.view

import app.like.LikeResponse

class ResponseLikeLambda(private val result: LikeResponse?, private val holder: CornerProductViewHolder) {
    operator fun invoke() {
        if (result?.result == true) {
            holder.adapter?.changeLikeStatus(result.onlineProdSn, result.isLike)
        }
    }
}
