/*
 * Tags a feed product by one-based index and product name: index 2, name B gives 3_B.
 */
package app.home.view

import app.analytics.TabTagging
import app.brand.Product

object ProductTagLambda: Function2<Int, Product?, Unit> {
    override fun invoke(index: Int, product: Product?) {
        val tag = (index + 1).toString() + "_" + (product?.onlineProdName ?: "")
        TabTagging.sendHomeTabTagging("MAIN_피드형기획전_상품", tag)
    }
}
