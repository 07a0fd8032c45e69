/*
 * Corner model carrying BeautyLive entries, with the list defaulting to null rather than empty.
 */
package app.badge

import app.brand.BeautyLive

data class CornerLive(
    val beautyLives: ArrayList<BeautyLive>? = null
) : CornerModel()
