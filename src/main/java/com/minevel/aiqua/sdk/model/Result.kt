/*
 * Outcome of an operation: either data with an optional latency, or the exception that ended it.
 */
package com.minevel.aiqua.sdk.model

sealed class Result<out R> {
    data class Success<out T>(val data: T, val latency: Long?) : Result<T>()
    data class Error(val exception: Exception) : Result<Nothing>()
}
