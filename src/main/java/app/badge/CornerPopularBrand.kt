/*
 * Corner model carrying popular brands, with the list defaulting to null rather than empty.
 */
package app.badge

import app.brand.PopularBrand

data class CornerPopularBrand(
    val brands: ArrayList<PopularBrand>? = null
) : CornerModel()
