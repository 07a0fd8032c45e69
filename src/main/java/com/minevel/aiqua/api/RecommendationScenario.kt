package com.minevel.aiqua.api

import com.minevel.aiqua.api.model.ProductsResponse
import com.minevel.aiqua.api.model.TagsResponse
import com.minevel.aiqua.api.request.Request

/***
 * Scenario
 *
 * A scenario instance.
 *
 */
interface RecommendationScenario {

    /**
     * The scenario ID.
     */
    val scenarioId: String

    /**
     * Request recommended products
     *
     * @param request customized parameters.
     *    @see com.minevel.aiqua.api.request.Request
     * @param onSuccess contains a product list if success.
     * @param onFailure the error if one occurred.
     */
    fun getProducts(
        request: Request,
        onSuccess: (ProductsResponse) -> Unit,
        onFailure: (Throwable) -> Unit
    )

    /**
     * Request tag list
     *
     * @param request customized parameters.
     *    @see com.minevel.aiqua.api.request.Request
     * @param onSuccess contains a tag list if success.
     * @param onFailure the error if one occurred.
     */
    fun getTags(
        request: Request,
        onSuccess: (TagsResponse) -> Unit,
        onFailure: (Throwable) -> Unit
    )

}
