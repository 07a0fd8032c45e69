/*
 * Sends a home tab analytics tag with the clicked product's name, or an empty name when the
 * product is null.
 */
package app.home.view

import app.analytics.TabTagging
import app.brand.Product

internal object ItemClickTagger : (Product?) -> Unit {
    override fun invoke(product: Product?) {
        TabTagging.sendHomeTabTagging("MAIN_첫번째자유상품코너_상품", product?.onlineProdName.orEmpty())
    }
}
