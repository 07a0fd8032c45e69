/*
 * Runs one step on the home tab fragment: action 0 scrolls the list to the top, and any other
 * value hides the refresh progress and posts the load-complete event.
 */
package app.home2

import app.data.EventBus
import com.alvobex.amorepacificmall.app.screen.home.HomeTabFragmentNew
import app.ui.ViewInflater

class HomeTabTask(private val fragment: HomeTabFragmentNew, private val action: Int): Runnable {
    override fun run() {
        when (action) {
            0 -> {
                fragment.binding.listView.run {
                    scrollToPosition(0)
                }
            }
            else -> {
                // Hides the progress first, so the indicator is already gone when listeners of the
                // completion event run.
                fragment.hideRefreshProgress()
                ViewInflater.postEvent("EVENT_ID_HOME_LOAD_COMPLETE", EventBus.getDefault())
            }
        }
    }
}
