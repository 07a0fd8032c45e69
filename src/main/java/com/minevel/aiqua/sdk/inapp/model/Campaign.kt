/*
 * Campaign record wrapping in-app content, where @Keep protects it from shrinking and defaults
 * fill absent fields.
 */
package com.minevel.aiqua.sdk.inapp.model

import androidx.annotation.Keep

@Keep
internal data class Campaign(
    val rno: Int = 0,
    val inApp: com.minevel.aiqua.sdk.inapp.model.InAppContent,
    val notificationId: Long = -1,
    val source: String = "",
    val type: String = "",
    val ttl: Long = 0
)
