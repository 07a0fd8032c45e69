/*
 * Holds one campaign's settings; defaults apply when the JSON omits a field.
 */
package com.minevel.aideal.model

internal data class CampaignConfig(
    val campaignControlPercent: Int = 0,
    val campaignId: Int,
    val elementId: Int,
    val customCss: String? = null,
    val templateType: TemplateType = TemplateType.STANDARD,
    val variables: Variables
)
