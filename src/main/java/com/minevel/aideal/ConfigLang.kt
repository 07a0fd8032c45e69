/*
 * Maps a language code, ignoring case, to a configuration language; any code other than en or jp,
 * including an empty one, yields UNIVERSAL.
 */
package com.minevel.aideal

import java.util.Locale

enum class ConfigLang {
    ENGLISH, JAPANESE, UNIVERSAL;

    companion object {
        fun fromString(lang: String): ConfigLang {
            return when (lang.lowercase(Locale.ROOT)) {
                "en" -> ENGLISH
                "jp" -> JAPANESE
                else -> UNIVERSAL
            }
        }
    }
}
