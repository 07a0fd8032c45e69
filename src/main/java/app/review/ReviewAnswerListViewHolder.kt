/*
 * Binds a single-choice question rendered as a nested vertical radio-button list, reusing the
 * checkbox question layout. The inner adapter's clicks reach setItemChanged through
 * RadioClickLambda, which works out validity and reports it with the selected item through
 * onItemClick. bind sets the title, marking mandatory ones, and refills the adapter.
 */
package app.review

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.AppReviewQuestionItemCheckboxBinding
import app.review.model.DisruptionComponent
import app.review.model.DisruptionItem
import app.util2.ImageUtils

class ReviewAnswerListViewHolder(val context: Context, val binding: AppReviewQuestionItemCheckboxBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Created once in init and refilled on every bind of this recycled holder.
     */
    private var radioAdapter: RadioButtonListAdapter? = null
    var onItemClick: ((Boolean, answer: DisruptionItem?) -> Unit)? =
        null

    init {
        val radioButtonAdapter = RadioButtonListAdapter()
        radioAdapter = radioButtonAdapter
        binding.reviewAnswerListRecyclerview.apply {
            layoutManager = LinearLayoutManager(
                this.context,
                LinearLayoutManager.VERTICAL,
                false
            )
            setHasFixedSize(false)
            // The click hook is attached before the adapter is set, so the first bind already
            // routes clicks back to this holder.
            radioAdapter?.onRadioButtonClick = RadioClickLambda(this@ReviewAnswerListViewHolder)
            adapter = radioAdapter
            // Both assignments set the same adapter instance.
            adapter = radioButtonAdapter
        }
    }

    // An answer is valid when it is optional or an item is selected.
    internal fun setItemChanged(answer: DisruptionComponent?, element: DisruptionItem?): Boolean {
        return try {
            // Example: a mandatory question with a null element is invalid; an optional one is
            // valid even with nothing selected.
            val isValid = if (answer?.isMandatory == true)
                element != null
            else
                true

            onItemClick?.invoke(isValid, element)
            isValid
        } catch (e: java.lang.Exception) {
            // A throwing listener still yields valid.
            true
        }
    }

    fun bind(position: Int, answer: DisruptionComponent?) {
        // A null answer returns early, so the row keeps its previous title and list.
        if (answer == null) return

        binding.reviewAnswerCheckboxLayout.tag = answer
        binding.reviewAnswerListTitle.apply {
            try {

                val answerValue: String = answer.disrCompNm ?: ""
                if (answer.isMandatory) {
                    this.text = ImageUtils.setImageSpan(
                        this.context,
                        "$answerValue *",
                        "*"
                    )
                } else {
                    this.text = answerValue
                }

            } catch (e: java.lang.Exception) {
            }
        }

        try {
            // Errors while refilling the list are swallowed, leaving the previous items shown.
            radioAdapter?.refreshList(answer)

        } catch (e: java.lang.Exception) {
        }

    }

}
