/*
 * View holder for one review group, showing its items in a nested vertical list served by
 * ReviewItemAdapter. Item and list selections from the adapter are relayed through two nullable
 * callbacks that the owner sets after construction. The callbacks are read when an event fires, so
 * setting them after init still works. bind passes the title item and the group's component list
 * to the adapter.
 */
package app.review

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ReviewGroupListBinding
import app.review.model.DisruptionComponent
import app.review.model.DiagnosisComponent
import app.review.model.DisruptionItem
import app.review.request.SurveyRequest
import app.util2.DisplayUtils
import com.alvobex.amorepacificmall.R

class ReviewGroupListViewHolder(
    val context: Context,
    val binding: ReviewGroupListBinding
) : RecyclerView.ViewHolder(binding.root) {

    var setItemSelected: (
        (Boolean, Int, DisruptionComponent?, DisruptionItem?, Boolean, SurveyRequest?) -> Unit
    )? = null

    var setItemListSelected: (
        (Boolean, Int, DisruptionComponent?, ArrayList<DisruptionItem>?, Boolean, SurveyRequest?) -> Unit
    )? = null

    /**
     * Created with the holder and attached to the nested list in init, so it exists before any
     * bind.
     */
    var itemAdapter: ReviewItemAdapter? = ReviewItemAdapter(context)

    init {
        binding.reviewGroupRecyclerview.let {
            it.layoutManager = LinearLayoutManager(it.context, RecyclerView.VERTICAL, false)
            it.setHasFixedSize(false)


            // The bottom space is half the screen height minus the title and button heights: a
            // 2000px screen with a 150px title and a 200px button gives 1000 - 350 = 650px.
            val titleHeight =
                context.resources.getDimension(R.dimen.app_review_title_height).toInt()
            val buttonHeight =
                context.resources.getDimension(R.dimen.app_review_button_height).toInt()
            val systemPadding = titleHeight + buttonHeight

            it.addItemDecoration(
                BottomSpaceDecoration(
                    (DisplayUtils.getScreenHeight(context) / 2) - systemPadding
                )
            )
            itemAdapter?.let { adapter ->
                adapter.onItemSelected = { selected, position, component, item, flag, request ->
                    setItemSelected?.invoke(selected, position, component, item, flag, request)
                }
                adapter.onItemListSelected = ItemListSelectedForwarder(this)
            }
            it.adapter = itemAdapter
        }

    }


    fun bind(
        titleItem: DisruptionItem,
        group: DiagnosisComponent?,
    ) {
        // A null group leaves the adapter's current list unchanged.
        group?.let { component ->
            itemAdapter?.bindList(titleItem, component.disrCompList)
        }
    }
}
