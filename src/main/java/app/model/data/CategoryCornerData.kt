package app.model.data

import app.badge.CornerModel
import app.gift2.GiftCategory

/**
 * Gift quick-category corner.
 */
data class CategoryCornerData(
    val categories: ArrayList<GiftCategory>? = null
) : CornerModel()
