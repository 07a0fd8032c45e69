/*
 * Routes clicks on a floating event's views to its icon or close handler, chosen by index.
 */
package app.floating

import android.view.View
import com.alvobex.amorepacificmall.app.screen.view.floating.FloatingEvent

class FloatingClickListener(
    val event: FloatingEvent,
    val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                event.onClickIcon?.invoke()
            }
            else -> {
                event.onClickClose?.invoke()
            }
        }
    }

}
