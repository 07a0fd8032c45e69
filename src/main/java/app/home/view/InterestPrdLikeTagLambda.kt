/*
 * Like-tap handler for the interest product holder: it forwards the like request, then sends a
 * like or unlike tagging event.
 */
package app.home.view

import app.analytics.TabTagging
import app.brand.OnlineProduct

class InterestPrdLikeTagLambda(private val owner: RecommInterestPrdViewHolder) : Function1<OnlineProduct?, Unit> {
    override fun invoke(product: OnlineProduct?) {
        // The request goes out even for null, but tagging needs a product; a brand "B" with a null
        // name gives the label "B_".
        owner.requestLike(product)
        if (product != null) {
            val label = (product.brandName ?: "") + '_' + (product.onlineProdName ?: "")
            // a product that is already liked is being unliked
            if (product.isLike == true) {
                TabTagging.sendHomeTabTagging("MAIN_개인화추천상품_좋아요해제", label)
            } else {
                TabTagging.sendHomeTabTagging("MAIN_개인화추천상품_좋아요", label)
            }
        }
    }
}
