package app.home.view

import app.analytics.TabTagging
import app.brand.Product

/** Tags a product tap in the popular brand corner with "brand_product" as its label. */
object ProductClickLambda : (Product?) -> Unit {
    override fun invoke(product: Product?) {
        TabTagging.sendHomeTabTagging("MAIN_브랜드별기획전_상품", "${product?.brandName ?: ""}_${product?.onlineProdName ?: ""}")
    }
}
