/*
 * Bundles four nullable corners (live, interest and popular recommendations, and time attack); the
 * interest and time-attack fields are read-only.
 */
package app.badge

data class HomeRealTimeModel (
    var live: CornerLive? = null,
    val recommendInterestProduct: CornerRecommInterestProduct? = null,
    var recommendPopularProduct: CornerRecommPopularProduct? = null,
    val timeAttack: CornerTimeAttack? = null
)
