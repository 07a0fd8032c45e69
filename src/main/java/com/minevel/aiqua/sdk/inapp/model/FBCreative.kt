/*
 * Optional push payload map and push card, both null when absent.
 */
package com.minevel.aiqua.sdk.inapp.model

data class FBCreative(
    val fbPushPayload: Map<String, Any>? = null,
    val fbPushCard: com.minevel.aiqua.sdk.inapp.model.FbPushCard? = null
)
