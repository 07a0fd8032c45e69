package dimension

import android.content.res.Resources
import kotlin.math.roundToInt

/** Converts dp to whole pixels with the screen's density. */
fun dp(value: Int): Int = (value * Resources.getSystem().displayMetrics.density).roundToInt()

@JvmName("intDp")
fun Int.dp(): Int = dp(this)
