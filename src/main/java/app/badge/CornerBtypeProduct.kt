/*
 * Carries a corner's product list, an editable title, and the view-more button's name, URL and
 * flag.
 */
package app.badge

import app.brand.Product

data class CornerBtypeProduct(
    val onlineProducts: ArrayList<Product>? = null,
    var title: String? = null,
    val viewMoreButtonName: String? = "",
    val viewMoreButtonUrl: String? = "",
    val viewMoreButtonYn: String? = ""
) : CornerModel()
