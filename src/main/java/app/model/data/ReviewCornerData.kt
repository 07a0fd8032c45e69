package app.model.data

import app.badge.CornerModel
import app.gift2.GiftReview

/**
 * Gift real-review corner.
 */
data class ReviewCornerData(
    val reviews: ArrayList<GiftReview>? = null
) : CornerModel()
