/*
 * Converts Float values between dp and px with the shared display density.
 */
package com.minevel.aideal.ext

internal fun Float.dpToPx(): Float = this * displayMetricDensity

internal fun Float.pxToDp(): Float = this / displayMetricDensity
