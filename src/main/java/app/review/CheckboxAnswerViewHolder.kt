/*
 * Binds one multi-select survey question: the title, an optional maximum-count hint and a nested
 * vertical list of checkbox items. Checkbox clicks in the inner adapter flow into setItemChanged,
 * which works out validity and reports it with the checked list through onItemClick. onItemClick
 * must be set by the owner before clicks arrive, or the result goes nowhere.
 */
package app.review

import android.content.Context
import android.text.Html
import android.text.Spanned
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvobex.amorepacificmall.R
import app.binding.AppReviewQuestionItemCheckboxBinding
import app.review.model.DisruptionComponent
import app.review.model.DisruptionItem
import app.util2.ImageUtils

class CheckboxAnswerViewHolder(val context: Context, val binding: AppReviewQuestionItemCheckboxBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Created once per holder in init and reused by every bind, so each recycled row refills the
     * same adapter.
     */
    private var answerAdapter: CheckBoxListAdapter? = null
    var onItemClick: ((Boolean, arrayList: ArrayList<DisruptionItem>?) -> Unit)? =
        null

    init {
        val checkBoxAdapter = CheckBoxListAdapter(context)
        answerAdapter = checkBoxAdapter
        binding.reviewAnswerListRecyclerview.apply {
            layoutManager = LinearLayoutManager(
                this.context,
                LinearLayoutManager.VERTICAL,
                false
            )
            setHasFixedSize(false)
            // The click hook is attached before the adapter is set, so clicks are routed to
            // setItemChanged from the first bind.
            answerAdapter?.onCheckBoxClick = { answer, arrayList ->
                setItemChanged(answer, arrayList)
            }
            adapter = answerAdapter
            // Both assignments set the same adapter instance.
            adapter = checkBoxAdapter
        }
    }

    // An answer is valid when it is optional or at least one item is checked.
    internal fun setItemChanged(answer: DisruptionComponent?, arrayList: ArrayList<DisruptionItem>?): Boolean {
        return try {
            // Example: a mandatory answer with a null list counts as size 0, so it is invalid; a
            // null answer counts as not mandatory, so it is valid.
            val isValid = answer?.isMandatory != true || (arrayList?.size ?: 0) >= 1
            onItemClick?.invoke(isValid, arrayList)
            isValid
        } catch (e: java.lang.Exception) {
            // If the listener throws, the answer is still reported as valid.
            true
        }
    }

    fun bind(position: Int, answer: DisruptionComponent?) {
        // A null answer returns early, so a recycled row keeps the views from its previous bind.
        if (answer == null) return

        binding.reviewAnswerCheckboxLayout.tag = answer
        binding.reviewAnswerListTitle.apply {
            try {

                val answerValue: String = answer.disrCompNm ?: ""
                if (answer.isMandatory) {
                    // Mandatory titles get " *" appended, with "*" passed to
                    // ImageUtils.setImageSpan as the text to span.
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

        // A missing maximum becomes 0, which hides the hint below.
        val maxCnt = answer.qustMaxRspsCnt ?: 0

        binding.reviewAnswerListDesc.apply {
            try {
                // Example: a maximum of 3 shows the formatted hint, while 1 or 0 gives an empty
                // string and the view is set to GONE.
                val maxTxt: String = if (maxCnt > 1)
                    this.context.getString(R.string.app_review_max_count, maxCnt.toString())
                else
                    ""

                val result: Spanned = Html.fromHtml(maxTxt)
                this.text = if (maxTxt.isNotEmpty()) result else ""
                this.visibility = if (maxTxt.isNotEmpty()) View.VISIBLE else View.GONE

            } catch (e: java.lang.Exception) {
            }
        }

        try {
            answerAdapter?.refreshList(answer)

        } catch (e: java.lang.Exception) {
        }

    }

}
