package app.gift

import app.model.data.CornerData2
import com.alvobex.amorepacificmall.app.screen.gift.GiftTabViewModel

class ViewModelResponseTopGiftData(
    private val topGiftProduct: CornerData2?,
    private val viewModel: GiftTabViewModel
) {

    suspend operator fun invoke() {
        // topGiftCornerState 업데이트
        if (topGiftProduct == null) {
            // Null input still publishes a value, an all-null CornerData2, so the previous product
            // is replaced.
            viewModel.topGiftCornerState.value = CornerData2(null, null, null)
        } else {
            viewModel.topGiftCornerState.value = topGiftProduct
        }
    }
}
