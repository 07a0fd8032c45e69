/*
 * Corner model carrying event band banners, which are null when none are given.
 */
package app.badge

import app.brand.Banner

data class CornerEventBandBanner(
    val banners: ArrayList<Banner>? = null
) : CornerModel()
