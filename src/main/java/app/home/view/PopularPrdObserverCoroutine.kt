/*
 * Collects valnoRenViewModel.productData and passes each successful popular-product payload to the
 * holder's responseProductData. Loading is ignored. An ErrorCode, or any other emission including
 * null, sets lastUpdateTime to 0 and then calls restartCountdown. observe suspends until the flow
 * completes.
 */
package app.home.view

import app.api.ApiResource
import app.badge.CornerRecommPopularProduct
import kotlinx.coroutines.flow.FlowCollector

// 추천 인기 상품 옵져버
class PopularPrdObserverCoroutine(private val owner:RecommPopularPrdViewHolder) {



    suspend fun observe() {

        owner.run {

            valnoRenViewModel.productData.collect(PopularPrdCollector(this))

        }

    }



    class PopularPrdCollector(private val owner:RecommPopularPrdViewHolder) : FlowCollector<ApiResource<CornerRecommPopularProduct?>?>{


        override suspend fun emit(value: ApiResource<CornerRecommPopularProduct?>?) {

            owner.run {

                when(value) {

                    is ApiResource.Success -> {

                        responseProductData(value.data)

                    }
                    is ApiResource.ErrorCode -> {


                        // This is the same reset as the fallback branch below: lastUpdateTime goes
                        // to 0 before restartCountdown is called.
                        lastUpdateTime = 0L

                        restartCountdown()

                    }
                    is ApiResource.Loading -> {


                    }
                    else -> {

                        lastUpdateTime = 0L

                        restartCountdown()

                    }

                }

            }


        }

    }


}
