/*
 * Builds request URLs for a recommendation REST API and sends them as GET calls through the
 * injected RestClientApi. Every fetch method follows the same path. It rejects an empty
 * scenarioId, appends a versioned path holding appId and scenarioId to baseUrl, and checks that
 * the result parses as a java.net.URL. It then adds query parameters with Android's Uri.Builder
 * and passes success and error lambdas to restClient.get. The typed methods deserialize the reply
 * into TagsResponse or ProductsResponse and report failures through onError. fetchRecommendation
 * hands the raw JSONObject, or null on any failure, to its single callback.
 */
package com.minevel.aiqua.recommendation

import android.net.Uri
import com.minevel.aiqua.api.model.ProductsResponse
import com.minevel.aiqua.api.model.TagsResponse
import com.minevel.aiqua.api.request.PopularTagsRequest
import com.minevel.aiqua.api.request.ProductToTagsRequest
import com.minevel.aiqua.api.request.TagToTagsRequest
import com.minevel.aiqua.api.request.TagsToProductsRequest
import com.minevel.aiqua.api.request.UserToTagsRequest
import com.minevel.common.MinevelLogger.Loggers
import com.minevel.common.json.deserialization.deserialize
import com.minevel.common.rest.RestClientApi
import java.io.StringReader
import java.net.MalformedURLException
import java.net.URL
import org.json.JSONException
import org.json.JSONObject

/**
 * The constructor values are the only state, and nothing reassigns them. uid is sent as a query
 * parameter only by fetchUserToTags and fetchRecommendation.
 */
class RecommendationApiClient internal constructor(
    private val baseUrl: String,
    private val appId: String,
    private val uid: Long,
    private val restClient: RestClientApi,
) : RecommendationService {

    @Synchronized
    override fun fetchPopularTags(
        scenarioId: String,
        request: PopularTagsRequest,
        onSuccess: ((TagsResponse) -> Unit)?,
        onError: ((Throwable) -> Unit)?
    ) {
        // On an empty scenarioId, onError runs at once on the caller's thread and no request is
        // made. The return stops the method from going on to build a URL.
        if (scenarioId.isEmpty()) {
            Loggers.e("ScenarioId is empty")
            onError?.invoke(RecommendationException.InvalidRequest)
            return
        }

        // scenarioId goes into the path as it is, with no encoding. For example, appId "a1" and
        // scenario "s" give "/api/v1.0/a1/scenarios/s/tags".
        val endPoint = "/api/v1.0/$appId/scenarios/$scenarioId/tags"
        val termPath = baseUrl + endPoint

        try {
            // The URL is built only to check it, and the object is thrown away. A baseUrl with no
            // known protocol, such as "example.org", throws here and is reported as
            // InvalidRequest.
            URL(termPath)
        } catch (ex: MalformedURLException) {
            Loggers.e(ex, "URL: $termPath is invalid")
            onError?.invoke(RecommendationException.InvalidRequest)
            return
        }

        val recommendationUrlBuilder = Uri.parse(termPath).buildUpon()
        // appendQueryParameter encodes the value, so numOfReturn 10 adds "?num_items=10".
        recommendationUrlBuilder.appendQueryParameter("num_items", request.numOfReturn.toString())
        val recommendationUrl = recommendationUrlBuilder.toString()
        Loggers.d("Popular tags recommendation URL: $recommendationUrl")

        restClient.get(
            recommendationUrl,
            null,
            { jsonObject ->
                try {
                    // The JSONObject is turned back into text so the shared deserialize function
                    // can read it through a Reader.
                    val response = deserialize(StringReader(jsonObject.toString()), TagsResponse::class)
                    onSuccess?.invoke(response)
                } catch (e: Exception) {
                    // onSuccess is called inside the try. An exception thrown by the caller's own
                    // callback is therefore also reported as DecodeError, so onError can run after
                    // onSuccess.
                    onError?.invoke(RecommendationException.DecodeError)
                    Loggers.e("Recommendation response decoding error: ${e.message}")
                }
            },
            { e ->
                onError?.invoke(e)
                // The throwable from restClient is passed to onError unchanged, not wrapped in
                // RecommendationException.
                Loggers.e("Recommendation request error: ${e.message}")
            }
        )
    }

    @Synchronized
    override fun fetchProductToTags(
        scenarioId: String,
        request: ProductToTagsRequest,
        onSuccess: ((TagsResponse) -> Unit)?,
        onError: ((Throwable) -> Unit)?
    ) {
        val productId = request.productId
        if (scenarioId.isEmpty()) {
            Loggers.e("ScenarioId is empty")
            onError?.invoke(RecommendationException.InvalidRequest)
            return
        }
        // Both IDs must be non-empty, and the scenarioId check runs first.
        if (productId.isEmpty()) {
            Loggers.e("ProductId is empty")
            onError?.invoke(RecommendationException.InvalidRequest)
            return
        }

        // Uri.encode percent-encodes the product ID, slashes included, so "a/b" becomes one
        // segment, "a%2Fb", rather than two.
        val endPoint = "/api/v1.0/$appId/scenarios/$scenarioId/p/${Uri.encode(request.productId)}/tags"
        val termPath = baseUrl + endPoint

        try {
            URL(termPath)
        } catch (ex: MalformedURLException) {
            Loggers.e(ex, "URL: $termPath is invalid")
            onError?.invoke(RecommendationException.InvalidRequest)
            return
        }

        val recommendationUrlBuilder = Uri.parse(termPath).buildUpon()
        recommendationUrlBuilder.appendQueryParameter("num_items", request.numOfReturn.toString())
        val recommendationUrl = recommendationUrlBuilder.toString()
        Loggers.d("Product to tags recommendation URL: $recommendationUrl")

        restClient.get(
            recommendationUrl,
            null,
            { jsonObject ->
                try {
                    val response = deserialize(StringReader(jsonObject.toString()), TagsResponse::class)
                    onSuccess?.invoke(response)
                } catch (e: Exception) {
                    onError?.invoke(RecommendationException.DecodeError)
                    Loggers.e("Recommendation response decoding error: ${e.message}")
                }
            },
            { e ->
                onError?.invoke(e)
                Loggers.e("Recommendation request error: ${e.message}")
            }
        )
    }

    @Synchronized
    override fun fetchTagToTags(
        scenarioId: String,
        request: TagToTagsRequest,
        onSuccess: ((TagsResponse) -> Unit)?,
        onError: ((Throwable) -> Unit)?
    ) {
        if (scenarioId.isEmpty()) {
            Loggers.e("ScenarioId is empty")
            onError?.invoke(RecommendationException.InvalidRequest)
            return
        }

        // The tag name is encoded the same way as the product ID in fetchProductToTags, so it
        // stays a single path segment.
        val endPoint = "/api/v1.0/$appId/scenarios/$scenarioId/t/${Uri.encode(request.tagName)}/tags"
        val termPath = baseUrl + endPoint

        try {
            URL(termPath)
        } catch (ex: MalformedURLException) {
            Loggers.e(ex, "URL: $termPath is invalid")
            onError?.invoke(RecommendationException.InvalidRequest)
            return
        }

        val recommendationUrlBuilder = Uri.parse(termPath).buildUpon()
        recommendationUrlBuilder.appendQueryParameter("num_items", request.numOfReturn.toString())
        val recommendationUrl = recommendationUrlBuilder.toString()
        Loggers.d("Tag to tags recommendation URL: $recommendationUrl")

        restClient.get(
            recommendationUrl,
            null,
            { jsonObject ->
                try {
                    val response = deserialize(StringReader(jsonObject.toString()), TagsResponse::class)
                    onSuccess?.invoke(response)
                } catch (e: Exception) {
                    onError?.invoke(RecommendationException.DecodeError)
                    Loggers.e("Recommendation response decoding error: ${e.message}")
                }
            },
            { e ->
                onError?.invoke(e)
                Loggers.e("Recommendation request error: ${e.message}")
            }
        )
    }

    /**
     * Unlike the tag methods, this one sends a list of tags, a page number and an optional seed,
     * and it fills hasNextPage on the response.
     */
    override fun fetchTagsToProducts(
        scenarioId: String,
        request: TagsToProductsRequest,
        onSuccess: ((ProductsResponse) -> Unit)?,
        onError: ((Throwable) -> Unit)?
    ) {
        if (scenarioId.isEmpty()) {
            Loggers.e("ScenarioId is empty")
            onError?.invoke(RecommendationException.InvalidRequest)
            return
        }

        val endPoint = "/api/v1.0/$appId/scenarios/$scenarioId/products"
        val termPath = "$baseUrl$endPoint"

        try {
            URL(termPath)
        } catch (ex: MalformedURLException) {
            Loggers.e(ex, "URL: $termPath is invalid")
            onError?.invoke(RecommendationException.InvalidRequest)
            return
        }

        val recommendationUrlBuilder = Uri.parse(termPath).buildUpon()
        recommendationUrlBuilder.appendQueryParameter("num_items", request.numOfReturn.toString())
        // The tags are joined with commas, and appendQueryParameter then encodes each comma.
        // ["red","blue"] becomes "tags=red%2Cblue".
        recommendationUrlBuilder.appendQueryParameter("tags", joinTags(request.tags))
        recommendationUrlBuilder.appendQueryParameter("page_num", request.requestedPage.toString())
        // A negative seed leaves the parameter out entirely, and zero is sent.
        if (request.seed >= 0) {
            recommendationUrlBuilder.appendQueryParameter("seed", request.seed.toString())
        }
        val recommendationUrl = recommendationUrlBuilder.toString()
        Loggers.d("Tag to products recommendation URL: $recommendationUrl")

        restClient.get(
            recommendationUrl,
            null,
            { jsonObject ->
                try {
                    val response = deserialize(StringReader(jsonObject.toString()), ProductsResponse::class)
                    val requestedPage = request.requestedPage + 1
                    // requestedPage is treated as zero-based. With numOfReturn 20 and totalItem
                    // 45, page 1 gives 2*20=40<45, which is true. Page 2 gives 3*20=60<45, which
                    // is false.
                    response.hasNextPage = requestedPage * request.numOfReturn < response.totalItem
                    onSuccess?.invoke(response)
                } catch (e: Exception) {
                    onError?.invoke(RecommendationException.DecodeError)
                    Loggers.e("Recommendation response decoding error: ${e.message}")
                }
            },
            { e ->
                onError?.invoke(e)
                Loggers.e("Recommendation request error: ${e.message}")
            }
        )
    }

    @Synchronized
    override fun fetchUserToTags(
        scenarioId: String,
        request: UserToTagsRequest,
        onSuccess: ((TagsResponse) -> Unit)?,
        onError: ((Throwable) -> Unit)?
    ) {
        if (scenarioId.isEmpty()) {
            Loggers.e("ScenarioId is empty")
            onError?.invoke(RecommendationException.InvalidRequest)
            return
        }

        val endPoint = "/api/v1.0/$appId/scenarios/$scenarioId/user/tags"
        val termPath = baseUrl + endPoint

        try {
            URL(termPath)
        } catch (ex: MalformedURLException) {
            Loggers.e(ex, "URL: $termPath is invalid")
            onError?.invoke(RecommendationException.InvalidRequest)
            return
        }

        val recommendationUrlBuilder = Uri.parse(termPath).buildUpon()
        // Two user parameters are sent: user_id comes from the request, and uid comes from the
        // constructor.
        recommendationUrlBuilder.appendQueryParameter("user_id", request.userId)
        recommendationUrlBuilder.appendQueryParameter("uid", uid.toString())
        recommendationUrlBuilder.appendQueryParameter("num_items", request.numOfReturn.toString())
        val recommendationUrl = recommendationUrlBuilder.toString()
        Loggers.d("User to tags recommendation URL: $recommendationUrl")

        restClient.get(
            recommendationUrl,
            null,
            { jsonObject ->
                try {
                    // The whole raw response body is written to the debug log before it is
                    // decoded.
                    Loggers.d(jsonObject.toString())
                    val response =
                        deserialize(StringReader(jsonObject.toString()), TagsResponse::class)
                    onSuccess?.invoke(response)
                } catch (e: Exception) {
                    onError?.invoke(RecommendationException.DecodeError)
                    Loggers.e("Recommendation response decoding error: ${e.message}")
                }
            },
            { e ->
                onError?.invoke(e)
                Loggers.e("Recommendation request error: ${e.message}")
            }
        )
    }

    /**
     * All outcomes go through one callback, which takes null for a bad scenarioId, a malformed URL
     * or a request error. The path here has an extra "/app/" segment compared with the other
     * endpoints.
     */
    @Synchronized
    @Throws(JSONException::class)
    override fun fetchRecommendation(
        scenarioId: String?,
        productId: String?,
        queryParameters: JSONObject?,
        response: (JSONObject?) -> Unit
    ) {
        // Unlike the typed methods, this one accepts a null scenarioId and treats it the same as
        // an empty one.
        if (scenarioId.isNullOrEmpty()) {
            Loggers.e("invalid scenarioId")
            // response returns Unit, so this calls the callback with null and leaves the method in
            // one statement.
            return response(null)
        }
        val endPoint = "/api/v1.0/app/$appId/scenarios/$scenarioId/recommendation"
        val terminalPath = "$baseUrl$endPoint"
        try {
            URL(terminalPath)
        } catch (ex: MalformedURLException) {
            Loggers.e(ex, "Error fetching recommendation")
            return response(null)
        }
        val recommendUrl = Uri.parse(terminalPath).buildUpon()
            .appendQueryParameter("uid", uid.toString())
            .apply { productId?.let { appendQueryParameter("product_id", it) } }
        // This renames "num" to "num_items" inside the caller's JSONObject, so the caller sees the
        // change. {"num":5} becomes {"num_items":5}, and a value that is not numeric becomes 0.
        queryParameters?.apply {
            if (has("num")) {
                put("num_items", optInt("num", 0))
                remove("num")
            }
        }
        // The remaining entries are appended after uid and product_id, so a key that repeats one
        // of those appears twice in the query.
        val finalUrl = omitNullParameters(queryParameters, recommendUrl).toString()
        Loggers.d("Recommendation URL: $finalUrl")
        restClient.get(
            finalUrl,
            null,
            { jsonObject -> response(jsonObject) },
            { response(null); Loggers.e("Recommendation: Invalid scenarioId or query params") })
    }

    /**
     * Each key is added with its value's toString(), so a nested object or array goes in as JSON
     * text. JSON null values are skipped. The same builder is changed and returned.
     */
    fun omitNullParameters(queryParameters: JSONObject?, uriBuilder: Uri.Builder): Uri.Builder {
        if (queryParameters == null) return uriBuilder
        queryParameters.keys().forEach { key ->
            try {
                val value = queryParameters[key]
                if (value != JSONObject.NULL) uriBuilder.appendQueryParameter(key, value.toString())
            } catch (ex: Exception) {
                Loggers.e(ex, "Error constructing query parameter for $key")
            }
        }
        return uriBuilder
    }

    /**
     * Joins the tags with commas and no trailing separator. An empty list gives "", and one tag
     * gives just that tag.
     */
    private fun joinTags(tags: ArrayList<String>): String {
        val joined = StringBuilder()
        tags.forEachIndexed { index, tag ->
            joined.append(tag)
            if (index != tags.lastIndex) {
                joined.append(",")
            }
        }
        return joined.toString()
    }

    @Suppress("unused")
    abstract class RecommendationException private constructor() : Exception() {
        object DecodeError : RecommendationException()
        object InvalidRequest : RecommendationException()
    }
}
