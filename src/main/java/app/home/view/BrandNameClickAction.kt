/*
 * Tags a brand click on the home tab; a null brand sends an empty name.
 */
package app.home.view

import app.analytics.TabTagging
import app.brand.BrandLogo

object BrandNameClickAction : (BrandLogo?) -> Unit {
    override fun invoke(brand: BrandLogo?) {
        TabTagging.sendHomeTabTagging("MAIN_브랜드바로가기_브랜드로고", brand?.brandName.orEmpty())
    }
}
