/*
 * Sends the home-tab tag for a product click, with the product's online name as slot, or empty
 * text if null.
 */
package app.home.view

import app.analytics.TabTagging
import app.brand.Product

/**
 * 홈탭 브랜드별기획전 상품 클릭 태깅 콜백.
 */
internal object BannerTaggingAction : (Product?) -> Unit {
    override fun invoke(product: Product?) {
        val tag = "MAIN_브랜드별기획전_상품"
        val referSlot = product?.onlineProdName ?: ""
        TabTagging.sendHomeTabTagging(tag, referSlot)
    }
}
