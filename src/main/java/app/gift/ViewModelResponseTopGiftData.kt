package app.gift

import app.model.data.TopGiftCornerData
import com.alvobex.amorepacificmall.app.screen.gift.GiftTabViewModel

class ViewModelResponseTopGiftData(
    private val topGiftProduct: TopGiftCornerData?,
    private val viewModel: GiftTabViewModel
) {

    suspend operator fun invoke() {
        // topGiftCornerState 업데이트
        if (topGiftProduct == null) {
            // Null input still publishes a value, an all-null TopGiftCornerData, so the previous product
            // is replaced.
            viewModel.topGiftCornerState.value = TopGiftCornerData(null, null, null)
        } else {
            viewModel.topGiftCornerState.value = topGiftProduct
        }
    }
}
