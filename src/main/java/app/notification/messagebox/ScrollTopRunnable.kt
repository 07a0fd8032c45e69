/*
 * A Runnable for the message box screen. Type 0 scrolls the list back to the top, and any other
 * type shows the bottom floating area again.
 */
package app.notification.messagebox

import com.alvobex.amorepacificmall.app.screen.activity.notification.MessageBoxActivity

class ScrollTopRunnable(private val activity: MessageBoxActivity, private val type: Int) :
    Runnable {
    override fun run() {
        when (type) {
            0 -> {
                activity.binding.listView.scrollTo(0, 0)
            }
            else -> {
                activity.binding.layoutFloating.setBottomVisibleWithAnimation(true)
            }
        }
    }
}
