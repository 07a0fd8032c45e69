package com.minevel.aiqua.sdk.inapp.ui

/**
 * The side of the screen an in-app badge sits on, which its message opens from.
 */
enum class Direction {
    LEFT,
    RIGHT
}
