/*
 * Sends one fixed home-tab tagging event whenever a brand banner is clicked; the brand passed in
 * is not used.
 */
package app.home.view

import app.analytics.TabTagging.sendHomeTabTagging
import app.brand.PopularBrand

object BrandTaggingLambda : (PopularBrand) -> Unit {
    override fun invoke(brand: PopularBrand) {
        sendHomeTabTagging("MAIN_\ube0c\ub79c\ub4dc\ubcc4\uae30\ud68d\uc804_\ubc30\ub108", "")
    }
}
