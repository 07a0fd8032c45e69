/*
 * Shows one survey question group as a RecyclerView row: a title plus a nested vertical answer
 * list driven by AnswerListAdapter. The init block builds the nested list once per holder and
 * routes the adapter's answer clicks to setGroupTitleSelected, which the owner must assign to
 * receive selections. bind reads only the first component of the group's disrCompList for both the
 * title and the answers.
 */
package app.review

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ReviewGroupTitleBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.review.model.DiagnosisComponent
import app.review.model.DisruptionItem
import app.util2.DisplayUtils
import app.util2.ImageUtils

class ReviewGroupViewHolder(
    val context: Context,
    val binding: ReviewGroupTitleBinding
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * One adapter per holder, reused across rebinds; bind only swaps its list.
     */
    private var adapter: AnswerListAdapter? = AnswerListAdapter()
    var setGroupTitleSelected: ((DisruptionItem) -> Unit)? = null

    init {
        binding.reviewGroupRecyclerview.layoutManager =
            LinearLayoutManager(binding.reviewGroupRecyclerview.context, RecyclerView.VERTICAL, false)
        binding.reviewGroupRecyclerview.setHasFixedSize(false)
        // Spacing is given as 20 dp, converted to pixels for this context's density.
        binding.reviewGroupRecyclerview.addItemDecoration(
            BottomSpaceDecoration(
                DisplayUtils.convertDpToPixel(
                    binding.reviewGroupRecyclerview.context, 20
                )
            )
        )
        // Exceptions from the owner's callback are recorded to Crashlytics instead of escaping the
        // click.
        adapter?.onItemClick = { item ->
            try {
                setGroupTitleSelected?.invoke(item)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
        binding.reviewGroupRecyclerview.adapter = adapter
    }

    fun bind(disrGroup: DiagnosisComponent?) {
        // A null group, null component list or empty list returns early, leaving whatever this
        // recycled holder showed before.
        disrGroup ?: return
        disrGroup.disrCompList?.let {
            if (it.isNotEmpty()) {
                val component = it[0]
                binding.reviewGroupListTitle.apply {
                    try {
                        val title = component?.disrCompNm ?: ""
                        // Mandatory questions get " *" appended, with the star passed to
                        // setImageSpan; "Skin" becomes "Skin *".
                        if (component?.isMandatory == true) {
                            text = ImageUtils.setImageSpan(context, "$title *", "*")
                        } else {
                            text = title
                        }
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
                try {
                    adapter?.refreshList(component?.dgnsDisrItemList)
                } catch (e: Exception) {
                }
            }
        }
    }
}
