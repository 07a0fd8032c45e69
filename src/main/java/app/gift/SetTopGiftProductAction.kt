package app.gift

import app.model.data.CornerData2
import com.alvobex.amorepacificmall.app.screen.gift.GiftTabFragmentNew

/**
 * Wraps the fragment's setter so it can be passed as a function.
 */
class SetTopGiftProductAction(
    private val fragment: GiftTabFragmentNew
) : (CornerData2) -> Unit {
    override fun invoke(topGiftProduct: CornerData2) {
        fragment.setTopGiftProduct(topGiftProduct)
    }
}
