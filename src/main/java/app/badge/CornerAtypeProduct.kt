/*
 * Corner holding optional products plus a view-more button's name, URL and flag; only title is
 * mutable.
 */
package app.badge

import app.brand.Product

data class CornerAtypeProduct (
    val onlineProducts: ArrayList<Product>? = null,
    var title: String? = "",
    val viewMoreButtonName: String? = "",
    val viewMoreButtonUrl: String? = "",
    val viewMoreButtonYn: String? = ""
): CornerModel()
