/*
 * Linear interpolation for Float, Int and Long, where fraction 0 gives start and 1 gives stop.
 */
package interpolation

import kotlin.math.roundToInt
import kotlin.math.roundToLong

fun lerp(start: Float, stop: Float, fraction: Float): Float {
    return fraction * stop + (1 - fraction) * start
}

fun lerp(start: Int, stop: Int, fraction: Float): Int {
    // For example, 10 to 20 at fraction 0.25 gives 2.5, which rounds to 3, so the result is 13.
    return ((stop - start).toDouble() * fraction).roundToInt() + start
}

fun lerp(start: Long, stop: Long, fraction: Float): Long {
    return ((stop - start).toDouble() * fraction).roundToLong() + start
}
