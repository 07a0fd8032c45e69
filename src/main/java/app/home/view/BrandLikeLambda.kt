/*
 * Click handler for a popular brand's like button. It first asks the holder to send the like
 * request, then records one of two tagging events chosen by the brand's like state at click time.
 */
package app.home.view

import app.analytics.TabTagging.sendHomeTabTagging
import app.brand.PopularBrand

class BrandLikeLambda(private val owner: PopularBrandViewHolder) : (PopularBrand?) -> Unit {
    override fun invoke(brand: PopularBrand?) {
        owner.requestBrandLike(brand)
        // A true isLike means this tap removes the like; a false or null isLike sends the like
        // tag.
        if (brand?.isLike == true) {
            sendHomeTabTagging("MAIN_\ube0c\ub79c\ub4dc\ubcc4\uae30\ud68d\uc804_\ube0c\ub79c\ub4dc\uc88b\uc544\uc694\ud574\uc81c", "")
        } else {
            sendHomeTabTagging("MAIN_\ube0c\ub79c\ub4dc\ubcc4\uae30\ud68d\uc804_\ube0c\ub79c\ub4dc\uc88b\uc544\uc694", "")
        }
    }
}
