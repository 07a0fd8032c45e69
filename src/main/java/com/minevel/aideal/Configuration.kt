/*
 * Wraps a BadgeConfiguration and attaches the given observer to it at construction, before any
 * setter can run.
 */
package com.minevel.aideal

import java.util.Observer

class Configuration(badgeConfigObserver: Observer) {
    private val badgeConfig = BadgeConfiguration()

    init {
        badgeConfig.addObserver(badgeConfigObserver)
    }

    fun getAllowsBadgeDisplay(): Boolean = badgeConfig.allowsDisplay

    fun badgePositionOverride(override: BadgePositionOverride) {
        badgeConfig.positionOverride = override
    }

    fun setAllowsBadgeDisplay(value: Boolean) {
        badgeConfig.allowsDisplay = value
    }

    /**
     * Restores the default position and discards any custom coordinates set by setBadgePosition.
     */
    fun resetBadgePosition() {
        badgeConfig.positionOverride = BadgePositionOverride.DEFAULT
    }

    fun setBadgePosition(x: Float, y: Float) {
        badgeConfig.positionOverride = BadgePositionOverride.Custom(x, y)
    }
}
