/*
 * When run, shows the floating buttons' bottom area with animation; kind 0, kind 1 and every other
 * value do the same thing.
 */
package app.history

import com.alvobex.amorepacificmall.app.screen.view.floating.FloatingBtns

class DelayedBottomShowRunnable(private val floatingBtns: FloatingBtns, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                floatingBtns.setBottomVisibleWithAnimation(true)
            }
            1 -> {
                floatingBtns.setBottomVisibleWithAnimation(true)
            }
            else -> {
                floatingBtns.setBottomVisibleWithAnimation(true)
            }
        }
    }

}
