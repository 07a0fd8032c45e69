/*
 * Collects like-product results from the holder's view model and hands each LikeResponse payload
 * to the holder's responseLikeData, for both success and error states.
 */
package app.home.view

import app.like.LikeResponse
import app.api.ApiResource

class LikeProductObserverCoroutine(val holder: CategoryRankPrdItemFragment) {
    suspend fun run() {

            val data = holder.viewModel?.likeProductData
            // If viewModel or likeProductData is null at call time, run returns at once without
            // collecting.
            if (data != null) {
                // collect suspends the caller until the flow completes; Loading and other states
                // are ignored.
                data.collect { result ->
                    when (result) {
                        is ApiResource.Loading -> {

                        }
                        is ApiResource.Success -> {
                            (result.data as? LikeResponse)?.let { holder.responseLikeData(it) }
                        }
                        is ApiResource.ErrorState -> {
                            // Errors go to the same handler as successes; data that is not a
                            // LikeResponse is skipped.
                            (result.data as? LikeResponse)?.let { holder.responseLikeData(it) }
                        }
                        else -> {

                        }
                    }
                }
            }
        }

    }
