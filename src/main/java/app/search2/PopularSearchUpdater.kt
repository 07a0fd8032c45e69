/*
 * Fills the popular keyword views of the search screen in two stages, chosen by type. Type 0
 * attaches the full ranked list, stamped with the current date in the activity's DATE_FORMAT, and
 * shows the rolling layout. It then posts a type 1 instance onto rlPopularList, so the second
 * stage runs later on that view's queue. It also wires the arrow button and the expansion
 * callback. Any other type attaches the compact adapter to rlPopularList and may start rolling.
 */
package app.search2

import app.feed.PopularKeywordAdapter
import app.feed.SearchResultAdapter
import app.search3.RankKeyword
import android.view.View
import androidx.core.app.SharedCallback
import com.alvobex.amorepacificmall.app.screen.activity.search.SearchActivity
import io.ralvotro.mpm.event.IMQAOnClickListener
import java.util.Date

class PopularSearchUpdater(private val activity: SearchActivity,
                           private val popularList: MutableList<RankKeyword>, private val type: Int) : Runnable {

    override fun run() {
        when(type) {
            0 -> {
                val adapter = SearchResultAdapter(
                    activity,
                    popularList,
                    activity.DATE_FORMAT.format(Date()),
                    activity.mHandler,
                )
                activity.binding.pupularSearchRecycleView.adapter = adapter
                activity.binding.lyRolling.visibility = View.VISIBLE

                activity.binding.rlPopularList.post (PopularSearchUpdater(activity, popularList, 1))

                // Arrow clicks go to SearchClickListener type 4, which toggles expandListPopular
                // and rotates this arrow.
                activity.binding.ivPopularArrow.setOnClickListener(IMQAOnClickListener.newInstance(
                    SearchClickListener(activity, 4),
                    375
                ))

                // 레이아웃 Expand, Collapse 할 때마다 콜백 날아옴
                activity.binding.expandListPopular.setOnExpansionUpdateListener(
                    SharedCallback(activity, 14)
                )
            }

            else -> {
                val adapter = PopularKeywordAdapter(activity, popularList)
                activity.binding.rlPopularList.adapter = adapter

                // 2개 이상일 때만 롤링
                if (popularList.size > 1) {
                    activity.binding.rlPopularList.startRolling()
                }
            }
        }
    }

}
