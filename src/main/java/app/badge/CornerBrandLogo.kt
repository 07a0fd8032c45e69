/*
 * Corner carrying an optional brand logo list, with id, order and name inherited from CornerModel.
 */
package app.badge

import app.brand.BrandLogo

data class CornerBrandLogo (
    val brands: ArrayList<BrandLogo>? = null
): CornerModel()
