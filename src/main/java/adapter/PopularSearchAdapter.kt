/*
 * Binds a list to rows of ranked search keywords. All row holders share one handler, which the
 * adapter gets from the activity when it is built. Each element is used only when its row is
 * bound.
 */
package adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.home.section.PopularSearchViewHolder
import app.search3.RankKeyword
import com.alvobex.amorepacificmall.app.screen.activity.search.SearchActivity

/**
 * The popular keywords of the search home, one PopularSearchViewHolder per RankKeyword; a tap
 * reaches the activity's MessageHandler.
 */
class PopularSearchAdapter(private val activity: SearchActivity, private val list: List<*>) :
    RecyclerView.Adapter<PopularSearchViewHolder>() {

    private val handler = activity.MessageHandler()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PopularSearchViewHolder =
        PopularSearchViewHolder.newInstance(parent, handler)

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: PopularSearchViewHolder, position: Int) {
        // An element that is not a RankKeyword makes the cast throw.
        holder.onBindView(activity, list[position] as RankKeyword)
    }
}
