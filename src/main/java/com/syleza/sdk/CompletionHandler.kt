package com.syleza.sdk

import org.json.JSONArray

/**
 * Gets the recommended products, or null when there are none.
 */
fun interface CompletionHandler {
    fun onCompleted(products: JSONArray?)
}
