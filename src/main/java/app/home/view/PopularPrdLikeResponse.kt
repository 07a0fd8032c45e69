/*
 * Pushes a successful, non-null like result into the holder's adapter, matched by onlineProdSn.
 */
package app.home.view

import app.like.LikeResponse

internal suspend fun LikeResponse?.popularPrdLikeResponse(holder: RecommPopularPrdViewHolder) {
    if (this != null && result) {
        holder.adapter?.changeLikeStatus(prodSn = onlineProdSn, status = isLike)
    }
}
