/*
 * Binds one single-choice survey question to three fixed option slots, each made of a button, a
 * label and, for the second and third slots, a divider line. bind sets the title and then fills
 * the slots in order through bindRadioOption, which hides any slot that has no matching item. Each
 * visible button gets a fresh click listener built from this holder, the question and the slot
 * index.
 */
package app.review

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import io.ralvotro.mpm.event.IMQAOnClickListener
import app.binding.ReviewAnswerMeasureItemBinding
import app.review.model.DisruptionComponent
import app.review.model.DisruptionItem
import app.util2.ImageUtils

class RadioAnswerViewHolder(val context: Context, val binding: ReviewAnswerMeasureItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
        val DEFAULT_INDEX: Int = 0
    }

    var onItemClick: ((Boolean, answer: DisruptionItem?) -> Unit)? =
        null

    /**
     * Slot index selects the item from dgnsDisrItemList; the button, label and optional line are
     * shown or hidden together.
     */
    fun bindRadioOption(index:Int, btn:AppCompatTextView, text: TextView,
                        lineView:View?, answer: DisruptionComponent?) {
        try {
            val itemCount = answer?.dgnsDisrItemList?.size ?: 0

            // Example: with two items, index 2 fails the size check, so radioAnswer is null and
            // slot three is hidden.
            val radioAnswer = if (itemCount > index && answer != null) {
                answer.dgnsDisrItemList?.get(index)
            } else
                null

            if (radioAnswer == null) {
                btn.visibility = View.GONE
                text.visibility = View.GONE
                lineView?.visibility = View.GONE

            } else {
                btn.visibility = View.VISIBLE
                text.visibility = View.VISIBLE
                lineView?.visibility = View.VISIBLE

                text.apply {
                    tag = radioAnswer
                    val itemTxt: String = radioAnswer.disrItemNm ?: ""
                    this.text = itemTxt

                    // A null isItemSelected counts as unselected; the label is bold only when
                    // selected.
                    this.isSelected = radioAnswer.isItemSelected == true
                    try {
                        this.setTypeface(null, if (this.isSelected == true) Typeface.BOLD else Typeface.NORMAL)
                    }catch (e: java.lang.Exception) {}
                }


                btn.apply {
                    tag = radioAnswer
                    // The button's selection state mirrors the label's, both taken from the same
                    // item flag.
                    this.isSelected = radioAnswer.isItemSelected == true

                    // The listener is replaced on each bind, so a recycled button points at the
                    // current question and index.
                    this.setOnClickListener ( IMQAOnClickListener.newInstance(
                        OptionClickListener(this@RadioAnswerViewHolder, answer, index), 151))
                }

            }

        }catch (e: java.lang.Exception) {
        }
    }

    /**
     * Only the first three items can be shown; any further items in the list get no slot.
     */
    fun bindRadioAnswers(answer: DisruptionComponent?) {
        try {
            binding.radioAnswer01.apply {
                // The first slot has no divider, so null is passed as its line.
                bindRadioOption(0, this, binding.radioAnswer01Text, null, answer)
            }

            binding.radioAnswer02.apply {
                bindRadioOption(1, this, binding.radioAnswer02Text, binding.radioAnswer02Line, answer)
            }

            binding.radioAnswer03.apply {
                bindRadioOption(2, this, binding.radioAnswer03Text, binding.radioAnswer03Line, answer)
            }

        }catch (e: java.lang.Exception) {
        }
    }

    fun bind(position:Int, answer: DisruptionComponent?) {
        // A null answer returns early, leaving a recycled row's previous content in place.
        if (answer == null) return

        binding.reviewAnswerMeasureLayout.tag = answer
        binding.reviewAnswerRadioTitle.apply {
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
            }catch (e: java.lang.Exception) {
            }
        }

        //radio answers
        bindRadioAnswers(answer)
    }
}
