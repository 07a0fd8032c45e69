/*
 * A corner model that holds a nullable list of online products, null by default.
 */
package app.badge

import app.brand.OnlineProduct

data class CornerRecommInterestProduct(
    val onlineProducts: ArrayList<OnlineProduct>? = null,
) : CornerModel()
