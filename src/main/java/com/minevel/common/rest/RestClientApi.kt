/*
 * Declares the callback contract for JSON GET and POST: each call later reports either parsed
 * JSON, which may be null, or a Throwable.
 */
package com.minevel.common.rest

import org.json.JSONObject

interface RestClientApi {

    class ErrorResponseException(message: String): Exception(message)

    class HttpStatusException(code: Int, status: String): Exception("$code $status")

    fun get(
        url: String, headers: Map<String, String>?,
        response: (JSONObject?) -> Unit, error: (Throwable) -> Unit
    )

    fun post(
        url: String, headers: Map<String, String>?, body: JSONObject?,
        response: (JSONObject?) -> Unit, error: (Throwable) -> Unit
    )

}
