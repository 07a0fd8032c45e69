package com.minevel.aiqua.sdk.model

/**
 * What asking for in-app campaigns gave: campaigns fetched ([Fetched.meta] holds how long the
 * request took, null for an answer from the cache), or a failure ([ApiResult]).
 */
sealed class InAppResult<out T> {
    abstract class Fetched<out T>(val json: T, val meta: Long?) : ApiResult<T>()

    object Cached : InAppResult<Nothing>()
}
