/*
 * Maps a type string to its enum constant, falling back to UNKNOWN when none matches.
 */
package com.minevel.aideal.model

enum class TemplateType(val type: String) {
    STANDARD("timesale_ver5_app"),
    ONE_STEP("bannar_and_link_app"),
    UNKNOWN("");

    companion object {
        fun fromString(type: String) = values().find { it.type == type } ?: UNKNOWN
    }
}
