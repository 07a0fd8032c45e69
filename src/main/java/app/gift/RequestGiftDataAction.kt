/*
 * Shows the fragment's progress indicator, then suspends while its view model requests gift data
 * using the refresh flag.
 */
package app.gift

import com.alvobex.amorepacificmall.app.screen.gift.GiftTabFragmentNew

class RequestGiftDataAction(
    private val fragment: GiftTabFragmentNew,
    private val refresh: Boolean
) {

    suspend operator fun invoke() {
        fragment.startProgress()
        fragment.viewModel.requestGiftData(fragment.mContext, refresh)
    }
}
