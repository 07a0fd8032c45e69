package app.text

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

object SpanUtils {
    /** Colours characters start until end of the text; a range outside it leaves the text plain. */
    @JvmStatic
    fun color(text: SpannableString, color: String, start: Int, end: Int): SpannableString {
        if (start in 0 until end && end <= text.length) {
            text.setSpan(ForegroundColorSpan(Color.parseColor(color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return text
    }
}
