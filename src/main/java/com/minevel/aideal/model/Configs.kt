/*
 * Top-level config cache: the api key plus campaign configs keyed by element id.
 */
package com.minevel.aideal.model

internal data class Configs(
    val apikey: String,
    val campaignObjectsByElementId: Map<String, CampaignConfig>
)
