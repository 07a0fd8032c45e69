/*
 * Forwards a like tap to requestLike, then tags it as brand name, underscore, product name. isLike
 * true after the request picks the unlike event, anything else the like event; a null item sends
 * no tag and returns null.
 */
package app.home.view

import app.analytics.TabTagging
import app.brand.TimeAttackOnlineProduct

class LikeTagLambda(private val holder: HomeTimeAttackViewHolder): Function2<TimeAttackOnlineProduct?, Int, Unit?> {
    override fun invoke(item: TimeAttackOnlineProduct?, pos: Int): Unit? {
        holder.requestLike(item, pos)

        return item?.let { trackedData ->
            val tag = (trackedData.brandName ?: "") + "_" + (trackedData.onlineProdName ?: "")
            if (trackedData.isLike == true) {
                TabTagging.sendHomeTabTagging("MAIN_타임어택핫딜_상품_좋아요해제", tag)
            } else {
                TabTagging.sendHomeTabTagging("MAIN_타임어택핫딜_상품_좋아요", tag)
            }
        }
    }
}
