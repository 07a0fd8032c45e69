/*
 * Declares the recommendation server's queries. Each one takes a scenario id and a typed request,
 * and reports through an optional success or error callback. The tag queries answer with a
 * TagsResponse and the tag-to-products query with a ProductsResponse. fetchRecommendation is the
 * untyped form: it hands a JSONObject, possibly null, to a single callback.
 */
package com.minevel.aiqua.recommendation

import com.minevel.aiqua.api.model.ProductsResponse
import com.minevel.aiqua.api.model.TagsResponse
import com.minevel.aiqua.api.request.PopularTagsRequest
import com.minevel.aiqua.api.request.ProductToTagsRequest
import com.minevel.aiqua.api.request.TagToTagsRequest
import com.minevel.aiqua.api.request.TagsToProductsRequest
import com.minevel.aiqua.api.request.UserToTagsRequest
import org.json.JSONObject

/**
 * The recommendation server's queries: tags and products for a scenario.
 */
interface RecommendationService {
    fun fetchPopularTags(scenarioId: String, request: PopularTagsRequest, onSuccess: ((TagsResponse) -> Unit)?, onError: ((Throwable) -> Unit)?)

    fun fetchProductToTags(scenarioId: String, request: ProductToTagsRequest, onSuccess: ((TagsResponse) -> Unit)?, onError: ((Throwable) -> Unit)?)

    fun fetchTagToTags(scenarioId: String, request: TagToTagsRequest, onSuccess: ((TagsResponse) -> Unit)?, onError: ((Throwable) -> Unit)?)

    /**
     * The only typed query answered with products; its request carries the tags, the page and the
     * seed.
     */
    fun fetchTagsToProducts(scenarioId: String, request: TagsToProductsRequest, onSuccess: ((ProductsResponse) -> Unit)?, onError: ((Throwable) -> Unit)?)

    fun fetchUserToTags(scenarioId: String, request: UserToTagsRequest, onSuccess: ((TagsResponse) -> Unit)?, onError: ((Throwable) -> Unit)?)

    fun fetchRecommendation(scenarioId: String?, productId: String?, queryParameters: JSONObject?, response: (JSONObject?) -> Unit)
}
