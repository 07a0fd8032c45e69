/*
 * Updates that product's like status in the holder's adapter, but only for a non-null response
 * whose result is true.
 */
package app.home.view

import app.like.LikeResponse

suspend fun responseLikeDataSuspend(
    likeData: LikeResponse?,
    holder: HomeAtypePrdViewHolder
) {
    if (likeData != null) {
        if (likeData.result) {
            holder.cornerAdapter?.changeLikeStatus(
                likeData.onlineProdSn,
                likeData.isLike
            )
        }
    }
}
