/*
 * Callback that forwards each top gift product it receives to the fragment's setTopGiftProduct,
 * doing nothing else.
 */
package app.gift

import app.model.data.TopGiftCornerData
import com.alvobex.amorepacificmall.app.screen.gift.GiftTabFragmentNew

class SetTopGiftProductAction(
    private val fragment: GiftTabFragmentNew
) : (TopGiftCornerData) -> Unit {
    override fun invoke(topGiftProduct: TopGiftCornerData) {
        fragment.setTopGiftProduct(topGiftProduct)
    }
}
