/*
 * Binds a loaded corner list to the fragment and hides the progress indicator.
 */
package app.gift

import app.badge.CornerItem
import com.alvobex.amorepacificmall.app.screen.gift.GiftTabFragmentNew

class ResponseGiftDataAction(
    private val fragment: GiftTabFragmentNew,
    private val giftList: List<CornerItem<*>>
) {

    suspend operator fun invoke() {
        fragment.setView(giftList)
        fragment.hideProgress()

        // A position of zero skips goTop, so scrolling happens only when the list has moved.
        if (fragment.listPosition > 0) {
            fragment.goTop()
        }
    }
}
