/*
 * Applies a like response to the adapter only when its result is true, with the serial number as
 * an Int.
 */
package app.sale

import app.like.LikeResponse

class ResponseLikeCoroutine(
    private val response: LikeResponse?,
    private val adapter: SaleProductAdapter
) {
    fun run() {
        if (response?.result == true) {
            val id = response.onlineProdSn?.toInt()
            val status = response.isLike
            adapter.changeLikeStatus(id, status)
        }
    }
}
