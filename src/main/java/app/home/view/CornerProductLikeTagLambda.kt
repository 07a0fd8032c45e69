/*
 * Handles a product like tap from CornerProductViewHolder. It asks the holder to request the like,
 * then, for a non-null product, sends a home-tab tag with the key "brandName_productName".
 */
package app.home.view

import app.analytics.TabTagging
import app.brand.Product

internal class CornerProductLikeTagLambda(private val outer: CornerProductViewHolder) : Function1<Product?, Unit> {
    override fun invoke(item: Product?) {
        outer.requestLike(item)
        val data = item
        if (data != null) {
            val sb = StringBuilder()
            sb.append("${data.brandName ?: ""}_")
            sb.append(data.onlineProdName ?: "")
            val key = sb.toString()
            // isLike is read after requestLike returns; true picks the first tag, while false or
            // null picks the second.
            if (data.isLike == true) {
                TabTagging.sendHomeTabTagging("MAIN_두번째자유상품코너_상품_좋아요해제", key)
            } else {
                TabTagging.sendHomeTabTagging("MAIN_두번째자유상품코너_상품_좋아요", key)
            }
        }
    }
}
