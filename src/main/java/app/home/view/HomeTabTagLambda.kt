/*
 * Sends a home-tab tag for a product tap, using the product name, or "" when the product or its
 * name is null.
 */
package app.home.view

import app.analytics.TabTagging
import app.brand.Product

object HomeTabTagLambda : Function1<Product?, Unit> {
    override fun invoke(item: Product?) {
        var product = ""
        val data = item
        if (data != null) {
            product = data.onlineProdName ?: ""
        }
        TabTagging.sendHomeTabTagging("MAIN_두번째자유상품코너_상품", product)
    }
}
