/*
 * Publishes a corner section response into view model state; a null response or null data changes
 * nothing.
 */
package app.gift

import app.badge.CornerSection
import com.alvobex.amorepacificmall.app.screen.gift.GiftTabViewModel

class ViewModelResponseGiftData(
    private val response: CornerSection?,
    private val viewModel: GiftTabViewModel
) {

    suspend operator fun invoke() {
        response?.data?.let { data ->
            viewModel.initTopGiftCorner()
            // 상태 업데이트
            viewModel.giftListState.value = data.sortedWith(viewModel.homeOrderComparator).filterNotNull()
        }
    }
}
