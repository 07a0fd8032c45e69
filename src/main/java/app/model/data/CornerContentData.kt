package app.model.data

import app.badge.CornerModel
import app.gift2.GiftFreeProductGroup

/**
 * Gift corner made of product groups (the free-product corner).
 */
data class CornerContentData(
    val contents: ArrayList<GiftFreeProductGroup>? = null
) : CornerModel()
