/*
 * Corner model with optional ValnoRen feed items and a biImageUrl that must be supplied.
 */
package app.badge

import app.brand.ValnoRen

data class CornerRecommValnoRen(
    val beautyFeeds: ArrayList<ValnoRen>? = null,
    val biImageUrl: String
) : CornerModel()
