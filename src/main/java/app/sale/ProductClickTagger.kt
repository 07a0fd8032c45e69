/*
 * Tags a sale product click with its name, or with null when there is no product.
 */
package app.sale

import app.analytics.TabTagging
import app.sale.model.Product

object ProductClickTagger : Function1<Product?, Unit> {
    override fun invoke(product: Product?) {
        TabTagging.sendSaleTabTagging("세일매장_상품", product?.onlineProdName)
    }
}
