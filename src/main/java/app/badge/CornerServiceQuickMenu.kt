/*
 * A corner model that carries a nullable list of quick banners, null by default.
 */
package app.badge

import app.brand.QuickBanner

data class CornerServiceQuickMenu(
    val quickBanners: ArrayList<QuickBanner>? = null,
) : CornerModel()
