/*
 * Handles a tap on a product's like control. It asks the owning PopularBrandViewHolder to request
 * the like, then sends a home-tab tag whose label is "brand_product", with a missing brand or name
 * left empty.
 */
package app.home.view

import app.analytics.TabTagging
import app.brand.Product

internal class ProductClickTracker(
    private val owner: PopularBrandViewHolder,
) : (Product?) -> Unit {
    override fun invoke(it: Product?) {
        owner.requestProductLike(it)
        if (it != null) {
            val logProductName = "${it.brandName ?: ""}_${it.onlineProdName ?: ""}"
            // isLike is read after requestProductLike returns: true sends the first tag, and false
            // or null sends the second.
            if (it.isLike == true) {
                TabTagging.sendHomeTabTagging("MAIN_브랜드별기획전_상품_좋아요해제", logProductName)
            } else {
                TabTagging.sendHomeTabTagging("MAIN_브랜드별기획전_상품_좋아요", logProductName)
            }
        }
    }
}
