/*
 * Watches an answer's text field and, on each change, updates the holder's character count and
 * then asks the holder whether the text changes the answer. Only when checkTextChanged returns
 * true is setItemChanged called, with the item currently held in the shared reference.
 */
package app.review

import android.text.Editable
import android.text.TextWatcher
import kotlin.jvm.internal.Ref
import app.review.model.DisruptionComponent
import app.review.model.DisruptionItem

class AnswerTextWatcher(val holder: ReviewSubjectViewHolder,
                        val answer: DisruptionComponent,
                        val index: Int, val elementRef: Ref.ObjectRef<DisruptionItem?>
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        holder.checkTextCounting(s)
        val element = elementRef.element
        // The reference is read again for setItemChanged, so it gets whatever the shared reference
        // holds after checkTextChanged returns.
        if (holder.checkTextChanged(answer, index, element, s))
            holder.setItemChanged(answer, elementRef.element)
    }
}
