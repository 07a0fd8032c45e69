/*
 * Corner model carrying liked brands, with the list defaulting to null rather than empty.
 */
package app.badge

import app.brand.LikeBrand

data class CornerMyLikeBrand(
    val brands: ArrayList<LikeBrand>? = null
) : CornerModel()
