/*
 * Converts Int values between dp and px, rounding to the nearest integer; the density is read once
 * and also used by the Float conversions.
 */
package com.minevel.aideal.ext

import android.content.res.Resources
import kotlin.math.roundToInt

internal val displayMetricDensity: Float by lazy { Resources.getSystem().displayMetrics.density }

internal fun Int.dpToPx(): Int = (this * displayMetricDensity).roundToInt()

internal fun Int.pxToDp(): Int = (this / displayMetricDensity).roundToInt()
