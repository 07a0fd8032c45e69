/*
 * Holds a list of tags with scenarioId, modelId and recId; expType defaults to normal.
 */
package com.minevel.aiqua.api.model

data class TagsResponse(
    val items: List<Tag> = listOf(),
    val message: String = "",
    val scenarioId: String = "",
    val modelId: String = "",
    val recId: String = "",
    val expType: String = "normal",
)
