/*
 * When invoked, applies a successful like response to the holder's adapter; a null or failed
 * response, or a missing adapter, changes nothing.
 */
package app.gift.view

import app.like.LikeResponse

public class LikeResultLambda internal constructor(
    private val response: LikeResponse?,
    private val holder: GiftFreeProductViewHolder
) {
    public operator fun invoke() {
        if (this.response != null && this.response.result) {
            this.holder.adapter?.changeLikeStatus(this.response.onlineProdSn, this.response.isLike)
        }
    }
}
