/*
 * Collects the holder's valnoRenViewModel.likeProductData flow and hands each product-like result
 * to the holder's responseLikeData. observe suspends until the flow completes, so it must be
 * called from a coroutine.
 */
package app.home.view

import app.api.ApiResource
import app.like.LikeResponse
import kotlinx.coroutines.flow.FlowCollector

// 추천 인기상품 좋아요 옵져버 처리
class PopularPrdLikeObserverCoroutine(private val owner:RecommPopularPrdViewHolder) {


    suspend fun observe() {

        owner.run {

            valnoRenViewModel.likeProductData.collect(LikeProductCollector(this))

        }

    }

    class LikeProductCollector(private val owner:RecommPopularPrdViewHolder) : FlowCollector<ApiResource<LikeResponse?>?> {


        override suspend fun emit(value: ApiResource<LikeResponse?>?) {

            owner.run {

                when(value) {

                    is ApiResource.Loading -> {


                    }
                    is ApiResource.Success -> {

                        responseLikeData(value.data)


                    }
                    is ApiResource.ErrorState -> {

                        // Error results still carry data, so they take the same path as Success;
                        // Loading and null emissions do nothing.
                        responseLikeData(value.data)


                    }
                    else -> {

                    }

                }

            }


        }

    }


}
