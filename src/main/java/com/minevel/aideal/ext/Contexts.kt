/*
 * Resolves the Window behind a Context: an Activity's own window or a Fragment's host activity
 * window; any other context throws IllegalArgumentException.
 */
package com.minevel.aideal.ext

import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.view.Window

internal val Context.window: Window get() = when (val receiver: Any = this) {
    is Activity -> receiver.window
    is Fragment -> receiver.activity.window
    else -> throw IllegalArgumentException("Unknown context type! ${this.javaClass.simpleName}")
}
