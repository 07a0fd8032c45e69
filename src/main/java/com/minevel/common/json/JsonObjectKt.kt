package com.minevel.common.json

import org.json.JSONObject

// Returns the value only when it is stored as a String; other types fall back instead of being converted.
internal fun JSONObject.optStringStrict(name: String, fallback: String?): String? {
    // Locking the JSONObject keeps this read in step with other code locking it.
    synchronized(this) {
        val o = opt(name)
        return if (o is String) o else fallback
    }
}
