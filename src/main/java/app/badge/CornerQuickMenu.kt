/*
 * Corner model carrying quick banners, with the list defaulting to null rather than empty.
 */
package app.badge

import app.brand.QuickBanner

data class CornerQuickMenu(
    val quickBanners: ArrayList<QuickBanner>? = null
) : CornerModel()
