/*
 * Holds a campaign's CSS and views, both defaulting to empty.
 */
package com.minevel.aideal.model

internal data class CampaignCreative(
    val css: String = "",
    val views: Views = Views(),
)
