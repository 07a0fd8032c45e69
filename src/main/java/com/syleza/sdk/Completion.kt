package com.syleza.sdk

import org.json.JSONObject

/**
 * Gets a recommendation result: the server's answer, or null when there is none.
 */
fun interface Completion {
    fun onCompleted(result: JSONObject?)
}
