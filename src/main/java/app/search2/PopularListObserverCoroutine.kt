/*
 * Collects the view model's popularList and passes each emitted result to the activity. Success
 * data goes to responsePopularList, errors and any other non-loading state go to
 * responsePopularListFail, and loading is ignored.
 */
package app.search2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.api.ApiResource
import com.alvobex.amorepacificmall.app.screen.activity.search.SearchActivity
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class PopularListObserverCoroutine(private val activity: SearchActivity) {
    suspend fun run() {
        // repeatOnLifecycle suspends run until the lifecycle is destroyed. It restarts the block
        // each time the activity reaches CREATED, so run must be called from a coroutine tied to
        // the activity.
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            launch {
                // collectLatest cancels handling of an older value as soon as a newer one is
                // emitted.
                activity.viewModel.popularList.collectLatest { response ->
                    when (response) {
                        is  ApiResource.Loading -> {
                            // do nothing.
                        }
                        is ApiResource.Success -> {
                            activity.responsePopularList(response.data)
                        }
                        is ApiResource.ErrorState -> {
                            activity.responsePopularListFail()
                        }
                        else -> {
                            // Any other ApiResource subtype is treated as a failure as well.
                            activity.responsePopularListFail()
                        }
                    }
                }
            }
        }
    }

}
