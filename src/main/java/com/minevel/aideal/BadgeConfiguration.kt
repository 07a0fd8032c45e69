/*
 * Observable badge settings; observers are notified only when a value actually changes.
 */
package com.minevel.aideal

import java.util.Observable

internal class BadgeConfiguration : Observable() {

    var allowsDisplay: Boolean = true
        set(value) {
            // Custom is not a data class, so a new Custom with the same x and y still counts as a
            // change.
            if (field == value) return
            field = value

            setChanged()
            notifyObservers()
        }

    var positionOverride: BadgePositionOverride = BadgePositionOverride.DEFAULT
        set(value) {
            if (field == value) return
            field = value

            setChanged()
            notifyObservers()
        }
}
