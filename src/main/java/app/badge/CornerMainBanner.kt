/*
 * Corner model carrying main BannerInfo items, which are null when none are given.
 */
package app.badge

import app.brand.BannerInfo

data class CornerMainBanner(
    val banners: ArrayList<BannerInfo>? = null
) : CornerModel()
