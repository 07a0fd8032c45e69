/*
 * Two visibility values whose toString gives the lowercase name, for example "hidden".
 */
package com.minevel.aideal

import java.util.Locale

internal enum class VisibilityState {
    VISIBLE,
    HIDDEN;

    override fun toString(): String {
        return super.toString().lowercase(Locale.ROOT)
    }
}
