/*
 * Sends a home-tab tag for a tap on a time-attack product, labelled with the one-based position
 * and the product name. For example, position 0 and "Cream" give "1_Cream", and null data gives
 * "1_".
 */
package app.home.view

import app.analytics.TabTagging
import app.brand.TimeAttackOnlineProduct

internal object TrendItemTracker : (TimeAttackOnlineProduct?, Int) -> Unit {
    override fun invoke(
        data: TimeAttackOnlineProduct?,
        position: Int,
    ) {
        val logProductName = "${position.plus(1)}_${data?.onlineProdName ?: ""}"
        TabTagging.sendHomeTabTagging("MAIN_타임어택핫딜_상품", logProductName)
    }
}
