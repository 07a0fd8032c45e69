/*
 * Holds three view strings; only present may be null, the others default to empty.
 */
package com.minevel.aideal.model

internal data class Views(
    val offer: String = "",
    val present: String? = null,
    val repop: String = ""
)
