/*
 * A corner model with nullable online products and a lastValidDt string that defaults to empty.
 */
package app.badge

import app.brand.OnlineProduct

data class CornerRecommPopularProduct(
    val onlineProducts: ArrayList<OnlineProduct>? = null,
    val lastValidDt: String? = "",
) : CornerModel()
