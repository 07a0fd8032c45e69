package app.home.view

import app.api.Resource2
import app.badge.CornerRecommPopularProduct
import kotlinx.coroutines.flow.FlowCollector

// 추천 인기 상품 옵져버
class PopularPrdObserverCoroutine(private val owner:RecommPopularPrdViewHolder) {



    suspend fun observe() {

        owner.run {

            // Suspends while the flow keeps emitting; cancelling the calling scope stops it.
            valnoRenViewModel.productData.collect(PopularPrdCollector(this))

        }

    }



    class PopularPrdCollector(private val owner:RecommPopularPrdViewHolder) : FlowCollector<Resource2<CornerRecommPopularProduct?>?>{


        override suspend fun emit(value: Resource2<CornerRecommPopularProduct?>?) {

            owner.run {

                when(value) {

                    is Resource2.Success -> {

                        responseProductData(value.data)

                    }
                    is Resource2.ErrorCode -> {


                        // Error codes and any unhandled state both zero lastUpdateTime and restart
                        // the countdown, while Loading does nothing.
                        lastUpdateTime = 0L

                        restartCountdown()

                    }
                    is Resource2.Loading -> {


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
