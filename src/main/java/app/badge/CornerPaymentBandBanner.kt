/*
 * Corner model carrying payment band banners, which are null when none are given.
 */
package app.badge

import app.brand.Banner

data class CornerPaymentBandBanner(
    val banners: ArrayList<Banner>? = null
) : CornerModel()
