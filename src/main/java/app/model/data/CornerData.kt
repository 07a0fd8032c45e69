package app.model.data

import app.badge.CornerModel
import app.gift2.GiftBanner

/**
 * Gift banner corner.
 */
data class CornerData(
    val banners: ArrayList<GiftBanner>? = null
) : CornerModel()
