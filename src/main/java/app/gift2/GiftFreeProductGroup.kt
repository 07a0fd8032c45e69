/*
 * Groups products under a title, with settings for an optional view-more button.
 */
package app.gift2

import app.badge.CornerModel
import app.brand.Product
import java.util.ArrayList

/**
 * Inherits from CornerModel; the product list defaults to null rather than empty and can be
 * replaced.
 */
data class GiftFreeProductGroup(
    var onlineProducts: ArrayList<Product>? = null,
    val title: String? = "",
    val viewMoreButtonName: String? = "",
    val viewMoreButtonUrl: String? = "",
    val viewMoreButtonYn: String? = ""
) : CornerModel()
