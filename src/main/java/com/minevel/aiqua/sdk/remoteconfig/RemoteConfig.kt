/*
 * Holds the remote settings decoded from JSON, with defaults for missing fields.
 */
package com.minevel.aiqua.sdk.remoteconfig

data class RemoteConfig(
    val enablePushBooster: Boolean = false,
    val pbFetchInterval: Long = 0,
    val pbMaxCampaigns: Int = 1,
    val endpoints: Endpoints? = null,
)
