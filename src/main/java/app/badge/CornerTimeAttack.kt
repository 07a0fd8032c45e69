/*
 * A corner model that pairs a floatingButtonUseYn string, empty by default, with nullable
 * time-attack products.
 */
package app.badge

import app.brand.TimeAttackOnlineProduct

data class CornerTimeAttack(
    val floatingButtonUseYn: String? = "",
    val timeAttackOnlineProducts: ArrayList<TimeAttackOnlineProduct>? = null,
) : CornerModel()
