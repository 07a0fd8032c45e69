/*
 * Callback taking a nullable category and a tab index.
 */
package app.gift

import app.gift2.GiftCategory
import com.alvobex.amorepacificmall.app.screen.gift.GiftTabFragmentNew

// 탭 선택 후 상단 선물 상품으로 이동
class SelectTabAction(
    private val fragment: GiftTabFragmentNew
) : (GiftCategory?, Int) -> Unit {

    override fun invoke(category: GiftCategory?, index: Int) {
        // A null category passes a null categorySn, and a null helper skips selection, but
        // goToTopGiftProduct still runs.
        fragment.topGiftHelper?.selectTab(category?.categorySn, index)
        fragment.goToTopGiftProduct()
    }
}
