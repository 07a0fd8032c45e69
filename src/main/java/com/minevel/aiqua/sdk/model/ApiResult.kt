package com.minevel.aiqua.sdk.model

/**
 * The in-app server's answer as the repository gives it: [Success] with the JSON and how long the
 * request took (null for a cached answer), or [Failure].
 */
sealed class ApiResult<out T> : InAppResult<T>() {
    class Success<out T>(json: T, meta: Long?) : InAppResult.Fetched<T>(json, meta)

    class Failure(val exception: Exception) : ApiResult<Nothing>()
}
