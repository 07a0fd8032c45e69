package app.home.view

import app.like.LikeResponse
import app.api.Resource2 as ResultState

class LikeProductObserverCoroutine(val holder: CategoryRankPrdItemFragment) {
    suspend fun run() {

            val data = holder.viewModel?.likeProductData
            if (data != null) {
                // collect suspends until likeProductData completes, so run() does not return while
                // the flow keeps emitting.
                data.collect { result ->
                    when (result) {
                        is ResultState.Loading -> {

                        }
                        is ResultState.Success -> {
                            holder.responseLikeData(result.data as LikeResponse )
                        }
                        is ResultState.ErrorState -> {
                            // Errors go to the same handler as successes, and their data must also
                            // be a LikeResponse or the cast throws.
                            holder.responseLikeData(result.data as LikeResponse)
                        }
                        else -> {

                        }
                    }
                }
            }
        }

    }
