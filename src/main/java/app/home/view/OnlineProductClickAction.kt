/*
 * Tags a product click on the home tab; a null product sends an empty name.
 */
package app.home.view

import app.analytics.TabTagging
import app.brand.OnlineProduct

object OnlineProductClickAction : (OnlineProduct?) -> Unit {
    override fun invoke(product: OnlineProduct?) {
        TabTagging.sendHomeTabTagging("MAIN_개인화추천상품", product?.onlineProdName.orEmpty())
    }
}
