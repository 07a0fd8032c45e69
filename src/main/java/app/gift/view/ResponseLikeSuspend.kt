package app.gift.view

import app.like.LikeResponse

/** Body of the coroutine launched by responseLikeData. */
fun TopGiftViewHolder.responseLikeSuspend(likeResult: LikeResponse?) {
    // A null or unsuccessful response leaves the like status unchanged.
    if (likeResult != null && likeResult.result) {
        this.productAdapter?.changeLikeStatus(
            likeResult.onlineProdSn,
            likeResult.isLike
        )
    }
}
