/*
 * Event names whose string form is the lowercased constant, such as scroll.
 */
package com.minevel.aideal

import java.util.Locale

enum class EventName {
    SCROLL,
    VISIBILITY
    ;

    override fun toString(): String {
        return super.toString().lowercase(Locale.ROOT)
    }
}
