/*
 * Corner model carrying product banner tabs, which are null when none are given.
 */
package app.badge

import app.brand.ProductBannerTab

data class CornerProductBanner(
    val tabs: ArrayList<ProductBannerTab>? = null
) : CornerModel()
