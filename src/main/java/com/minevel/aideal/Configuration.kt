package com.minevel.aideal

import java.util.Observer

class Configuration(badgeConfigObserver: Observer) {
    private val badgeConfig = BadgeConfiguration()

    /**
     * The observer is attached before any setter here can run.
     */
    init {
        badgeConfig.addObserver(badgeConfigObserver)
    }

    fun getAllowsBadgeDisplay(): Boolean = badgeConfig.getAllowsDisplay()

    fun badgePositionOverride(override: BadgePositionOverride) =
        badgeConfig.setPositionOverride(override)

    fun setAllowsBadgeDisplay(value: Boolean) = badgeConfig.setAllowsDisplay(value)

    fun resetBadgePosition() = badgeConfig.setPositionOverride(BadgePositionOverride.DEFAULT)

    fun setBadgePosition(x: Float, y: Float) =
        badgeConfig.setPositionOverride(BadgePositionOverride.Custom(x, y))
}
