/*
 * Runs the click action only while a shared flag is clear; the first click sets the flag, and
 * clicks are dropped until the delay clears it.
 */
package app.ui.extension

import android.view.View
import kotlin.jvm.internal.Ref

/**
 * The flag is passed in, so listeners that share one BooleanRef also throttle each other.
 */
class ThrottleClickListener(
    private val isClicked: Ref.BooleanRef,
    private val delayMillis : Long,
    private val action: (View) -> Unit
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if(!isClicked.element) {
            isClicked.element = true
            view?.let {
                // allow clicks again once the delay has passed
                it.postDelayed({ isClicked.element = false }, delayMillis)
                action.invoke(it)
            }
        }
    }
}
