package app.model.data

import app.badge.CornerModel
import app.brand.Product
import app.gift2.GiftCategory

/**
 * Gift corner with category tabs and the products of the chosen one; seeMore shows the more button.
 */
data class TopGiftCornerData(
    val categories: ArrayList<GiftCategory>? = null,
    val prods: ArrayList<Product>? = null,
    val seeMore: Boolean? = null
) : CornerModel()
