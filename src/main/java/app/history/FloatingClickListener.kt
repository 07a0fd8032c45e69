/*
 * Routes floating-button clicks to MyHistoryActivity: a click on R.id.iv_top scrolls the activity
 * back to the top, while other view ids and scroll callbacks do nothing.
 */
package app.history

import app.filter.listener.FloatingListener
import com.alvobex.amorepacificmall.R
import com.alvobex.amorepacificmall.app.screen.activity.history.MyHistoryActivity

internal class FloatingClickListener(private val activity: MyHistoryActivity) :
    FloatingListener {
    override fun onFloatingClick(viewId: Int) {
        when (viewId) {
            R.id.iv_top -> activity.onClickScrollToTop()
        }
    }

    override fun onFloatingScrollListener() {
    }
}
