package app.util

import androidx.recyclerview.widget.RecyclerView
import app.home.view.CornerTabHolder
import app.home.view.LivePlayerController
import com.alvobex.amorepacificmall.app.screen.activity.search.SearchDetailActivity

/**
 * Posted work on one list position; kind picks the target's type: 0 selects the category-rank
 * tab, 3 redraws a row of the search detail's recommendations, 10 starts the live video there,
 * any other kind redraws that row of the target adapter.
 */
class AutoScrollAction(private val target: Any, private val position: Int, private val kind: Int = 0) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as CornerTabHolder).binding.tabs.setSelection(position)
            3 -> (target as SearchDetailActivity).recommendProductAdapter?.notifyItemChanged(position)
            10 -> (target as LivePlayerController).findHolderAt(position)?.playVideo()
            else -> (target as RecyclerView.Adapter<*>).notifyItemChanged(position)
        }
    }
}
