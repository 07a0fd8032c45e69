/*
 * Holds one recommended tag: its id, tagName, alg and rawJson strings.
 */
package com.minevel.aiqua.api.model

data class Tag(
    val id: String = "",
    val tagName: String = "",
    val alg: String = "",
    val rawJson: String = ""
)
