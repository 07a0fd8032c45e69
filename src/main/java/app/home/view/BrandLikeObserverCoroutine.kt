/*
 * Collects the holder's valnoRenViewModel.likeBrandData flow and hands each brand-like result to
 * the holder's responseBrandLikeData. observe suspends until the flow completes, so it must be
 * called from a coroutine.
 */
package app.home.view

import app.api.ApiResource
import app.like.BrandLikeResult
import kotlinx.coroutines.flow.FlowCollector

// 관심 브랜드 좋아요 옵져버 처리
class BrandLikeObserverCoroutine(private val owner:HomeMyLikeBrandViewHolder) {


    suspend fun observe() {

        owner.run {

            valnoRenViewModel.likeBrandData.collect(BrandLikeCollector(this))

        }


    }


    class BrandLikeCollector(private val owner:HomeMyLikeBrandViewHolder) : FlowCollector<ApiResource<BrandLikeResult?>?>{


        override suspend fun emit(value: ApiResource<BrandLikeResult?>?) {

            owner.run {

                when(value) {

                    is ApiResource.Loading -> {


                    }
                    is ApiResource.Success -> {

                        responseBrandLikeData(value.data)

                    }
                    is ApiResource.ErrorState -> {

                        // Error results still carry data, so they take the same path as Success;
                        // Loading and null emissions do nothing.
                        responseBrandLikeData(value.data)

                    }
                    else -> {

                    }

                }

            }



        }

    }


}
