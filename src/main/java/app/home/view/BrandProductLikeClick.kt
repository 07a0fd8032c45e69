/*
 * Handles a like tap on a product: it first asks the owning holder to request the like, then, for
 * a non-null product, sends one of two tags depending on isLike, with "brandName_onlineProdName"
 * as the value and null parts left empty (no brand and name "Tee" gives "_Tee").
 */
package app.home.view

import app.analytics.TabTagging
import app.brand.Product

class BrandProductLikeClick(
    owner: HomeAtypePrdViewHolder
): ((Product?) -> Unit) {

    private val owner = owner

    override fun invoke(product: Product?) {
        owner.requestLike(product)
        product?.let {
            var productName = "${product.brandName?:""}_${product.onlineProdName?:""}"

            if (product.isLike == true) {
                TabTagging.sendHomeTabTagging("MAIN_\uccab\ubc88\uc9f8\uc790\uc720\uc0c1\ud488\ucf54\ub108_\uc0c1\ud488_\uc88b\uc544\uc694\ud574\uc81c", productName)
            } else {
                TabTagging.sendHomeTabTagging("MAIN_\uccab\ubc88\uc9f8\uc790\uc720\uc0c1\ud488\ucf54\ub108_\uc0c1\ud488_\uc88b\uc544\uc694", productName)
            }
        }
    }
}
