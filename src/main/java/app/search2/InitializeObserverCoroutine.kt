/*
 * Connects the search detail screen to its view models by collecting five flows of ApiResource
 * values and turning each state into a call on the activity. All collectors run as sibling
 * coroutines inside one repeatOnLifecycle block, so they start together at CREATED and are
 * cancelled together when the lifecycle falls below it. Loading values are ignored, Success hands
 * its data over, and errors mostly fall back to a fixed activity call.
 */
package app.search2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.api.ApiResource
import app.util2.AppLog
import com.alvobex.amorepacificmall.app.screen.activity.search.SearchDetailActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class InitializeObserverCoroutine(val activity: SearchDetailActivity) {

    /**
     * Suspends the caller until the lifecycle is destroyed, since repeatOnLifecycle only returns
     * then, so call it from its own coroutine.
     */
    suspend fun initializeObserver() {
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            AppLog.debug("검색결과", "initializeObserver============================")
            launch {
                // collectLatest cancels handling of an older value when a newer one arrives, so
                // only the latest keyword result drives navigation.
                activity.viewModel.keywordList.collectLatest {
                    if (it is ApiResource.Loading) {
                        //기다려한다in
                    } else if (it is ApiResource.Success) {
                        val shortcut = it.data
                        // A null shortcut and a null link both become an empty string, e.g.
                        // Success with null data gives link "" and ends in the product list
                        // request.
                        val link = shortcut?.linkTgtCode ?: ""
                        if (link.isNotEmpty()) {
                            // The assertion holds because a non-empty link can only come from a
                            // non-null shortcut.
                            activity.goShortCut(link, shortcut!!)
                        } else {
                            activity.requestProductList(0, false)
                        }
                    } else if (it is ApiResource.ErrorCode) {
                        // Both error kinds make the same request as a Success without a link.
                        activity.requestProductList(0, false)
                    } else if (it is ApiResource.ErrorState) {
                        activity.requestProductList(0, false)
                    }
                }
            }


            launch {
                activity.viewModel.searchResultList.collectLatest {
                    if (it is ApiResource.Loading) {
                        //기다려한다in
                    } else if (it is ApiResource.Success) {
                        activity.responseProductList(it.data)
                    } else if (it is ApiResource.ErrorCode) {
                        activity.responseProductList(null)
                    } else if (it is ApiResource.ErrorState) {
                        activity.responseProductList(null)
                    }
                }
            }

            launch {
                activity.viewModel.beautyProfile.collectLatest {
                    if (it is ApiResource.Loading) {
                        //기다려한다in
                    } else if (it is ApiResource.Success) {
                        activity.responseBeautyProfile(it.data)
                    } else if (it is ApiResource.ErrorCode) {
                        activity.responseBeautyProfileFail()
                    } else if (it is ApiResource.ErrorState) {
                        activity.responseBeautyProfileFail()
                    }
                }
            }

            launch {
                activity.viewModel.recommendList.collectLatest{
                    if (it is ApiResource.Loading) {
                        //기다려한다in
                    } else if (it is ApiResource.Success) {
                        activity.setRecommendProductView(it.data)
                    } else if (it is ApiResource.ErrorCode) {
                        // On failure only the progress dialog is dismissed and the recommendation
                        // view is left unchanged.
                        activity.dismissProgressDialog()
                    } else if (it is ApiResource.ErrorState) {
                        activity.dismissProgressDialog()
                    }
                }
            }

            launch {
                // Uses collect, not collectLatest, so each like result is handled to the end even
                // if another arrives meanwhile.
                activity.valnoRenViewModel.likeProductData.collect{
                    if (it is ApiResource.Loading) {
                        //기다려한다in
                    } else if (it is ApiResource.Success) {
                        activity.responseLikeData(it.data)
                    } else if (it is ApiResource.ErrorCode) {
                        // error codes are ignored here
                    } else if (it is ApiResource.ErrorState) {
                        // ErrorState passes its data to the same handler as Success, while
                        // ErrorCode does nothing.
                        activity.responseLikeData(it.data)
                    }
                }
            }

        }
    }
}
