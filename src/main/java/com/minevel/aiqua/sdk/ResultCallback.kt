package com.minevel.aiqua.sdk

import com.minevel.aiqua.sdk.model.InAppResult

/**
 * Told how an in-app campaign request ended.
 */
fun interface ResultCallback<T> {
    fun onResult(result: InAppResult<T>)
}
