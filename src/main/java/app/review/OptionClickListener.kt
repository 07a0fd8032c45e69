package app.review

import android.view.View
import app.review.model.DisruptionComponent

/**
 * A tap on one of the three fixed options of a single-choice question: that option becomes the
 * only selected one, the rows are redrawn, and the holder's onItemClick hears the choice (always
 * valid, since an option is now chosen).
 */
class OptionClickListener(
    private val holder: RadioAnswerViewHolder,
    private val answer: DisruptionComponent?,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val items = answer?.dgnsDisrItemList ?: return
        if (index >= items.size) return
        items.forEachIndexed { i, item -> item.isItemSelected = i == index }
        holder.bindRadioAnswers(answer)
        holder.onItemClick?.invoke(true, items[index])
    }
}
