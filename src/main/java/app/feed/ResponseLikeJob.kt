/*
 * Applies a successful like response to the visible list, through the recommend view holder for
 * recommendation screens and through the adapter otherwise.
 */
package app.feed

import app.like.LikeResponse

internal class ResponseLikeJob(private val result: LikeResponse?, private val adapter: ValnoRenAdapter) {
    fun run() {
        // Null or unsuccessful responses are ignored, so the shown like state stays as it was.
        if (result != null && result.result) {
            if (adapter.isFromRecommend) {
                adapter.searchDetailRecommendViewHolder.changeLikeStatus(result?.onlineProdSn?.toInt(), result.isLike)
            } else {
                adapter.changeLikeStatus(result?.onlineProdSn?.toInt(), result.isLike)
            }
        }
    }
}
