/*
 * Resets the top gift helper's tab selection, when a helper exists, before binding the corner list
 * to the list view.
 */
package app.gift

import app.badge.CornerItem
import com.alvobex.amorepacificmall.app.screen.gift.GiftTabFragmentNew

// 리스트 뷰 설정
class SetViewAction(
    private val fragment: GiftTabFragmentNew,
    private val giftList: List<CornerItem<*>>
) {
    suspend operator fun invoke() {
        fragment.topGiftHelper?.resetTab()
        fragment.setListView(giftList)
    }
}
