/*
 * Feeds the gift view-model's flows into the fragment while its lifecycle is at least CREATED. Two
 * coroutines collect the gift list and the top-gift corner, skip null values, and hand each value
 * to the fragment.
 */
package app.gift

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.alvobex.amorepacificmall.app.screen.gift.GiftTabFragmentNew
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class InitializeObserverCoroutine (private val fragment: GiftTabFragmentNew) {

    suspend fun invoke() = fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
        launch {
            fragment.viewModel.giftList.collectLatest {
                it?.let { fragment.responseGiftData("", it) }
            }
        }
        launch {
            // collectLatest cancels this block when a newer value arrives, so the jump to the
            // top-gift product runs only for the latest value.
            fragment.viewModel.topGiftCorner.collectLatest {
                it?.let { 
                    fragment.responseTopGiftProduct(it)
                    if (!fragment.refreshing) fragment.goToTopGiftProduct()
                }
            }
        }
    }
}
