/*
 * Reads the stored floating event and decides whether to show it. An event shows only when one
 * exists and it was not hidden for today.
 */
package app.floating

import android.content.Context
import app.prefs.FloatingEventHelper
import app.sale.model.DisplayCorner

object FloatingEventUtils {
    @JvmStatic
    fun getFloatingEventInfo(context: Context, usedEventType: Boolean): DisplayCorner? {
        return FloatingEventHelper.getFloatingEventInfo(context, usedEventType)
    }

    @JvmStatic
    fun isShowFloatingEvent(context: Context, displayCorner: DisplayCorner?): Boolean {
        // A null display corner returns false without reading the hide flag.
        return if (displayCorner == null) {
            false
        } else !FloatingEventHelper.getHideFloatingToday(
            context
        )
    }
}
