/*
 * Runnable that clears a shared BooleanRef flag; every mode value sets it to false.
 */
package ui.tabs

import kotlin.jvm.internal.Ref.BooleanRef

class ResetClickedRunnable(val isClicked: BooleanRef, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                isClicked.element = false
            }

            else -> {
                isClicked.element = false
            }
        }
    }
}
