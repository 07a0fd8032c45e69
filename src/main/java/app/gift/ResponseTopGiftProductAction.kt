/*
 * Passes top gift product data to the fragment's update method, then hides the progress indicator
 * once that call returns.
 */
package app.gift

import app.model.data.TopGiftCornerData
import com.alvobex.amorepacificmall.app.screen.gift.GiftTabFragmentNew

// 상단 선물 상품 데이터 처리
class ResponseTopGiftProductAction(
    private val fragment: GiftTabFragmentNew,
    private val topGiftProduct: TopGiftCornerData
) {
    suspend operator fun invoke() {
        fragment.updateTopGiftProduct(topGiftProduct)
        fragment.hideProgress()
    }
}
