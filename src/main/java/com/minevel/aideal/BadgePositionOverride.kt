/*
 * Badge positions, with conversion to and from the strings used to name them.
 */
package com.minevel.aideal

sealed class BadgePositionOverride {
    object DEFAULT: BadgePositionOverride()
    object BottomRight: BadgePositionOverride()
    object BottomLeft: BadgePositionOverride()
    object TopRight: BadgePositionOverride()
    class Custom(val x: Float, val y: Float): BadgePositionOverride()

    /**
     * DEFAULT falls into else and gives "left_bottom", which fromString reads back as BottomLeft.
     * Custom gives "Custom", which reads back as DEFAULT, so x and y are lost.
     */
    override fun toString(): String = when (this) {
        is BottomRight -> "right_bottom"
        is TopRight -> "right_top"
        is BottomLeft -> "left_bottom"
        is Custom -> "Custom"
        else -> "left_bottom"
    }

    companion object {
        fun fromString(badgePosition: String): BadgePositionOverride = when(badgePosition) {
            "right_bottom" -> BottomRight
            "right_top" -> TopRight
            "left_bottom" -> BottomLeft
            else -> DEFAULT
        }
    }
}
