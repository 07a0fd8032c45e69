/*
 * Binds one free-text survey question: a title that gets a star when the question is mandatory,
 * and an edit text whose typed text is written into the component's first item. Each text change
 * stores the text, updates the character count and reports through onTextChanged whether the
 * question counts as filled. The watcher from an earlier bind is removed before a new one is
 * attached. Without that, a recycled holder would write typed text into a component it no longer
 * shows.
 */
package app.review

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.RecyclerView
import app.binding.AppReviewQuestionItemSubjectBinding
import app.review.model.DisruptionComponent
import app.review.model.DisruptionItem
import app.util2.ImageUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.alvobex.amorepacificmall.R

class ReviewSubjectViewHolder(val context: Context, val binding: AppReviewQuestionItemSubjectBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Receives the fill state and the edited item on every text change.
     */
    var onTextChanged: ((Boolean, DisruptionItem?) -> Unit)? = null
    /**
     * Kept only so the next bind can detach it.
     */
    private var textWatcher: TextWatcher? = null

    fun bind(position: Int, component: DisruptionComponent?) {
        if (component == null) {
            return
        }
        binding.reviewAnswerSubjectLayout.tag = component
        binding.reviewAnswerSubjectTitle.apply {
            try {
                var title = component.disrCompNm.orEmpty()

                if (component.isMandatory) {
                    // The star is appended, and the title is passed with "*" to
                    // ImageUtils.setImageSpan to build the shown text.
                    title = "$title *"
                    text = ImageUtils.setImageSpan(context, title, "*")
                } else
                    text = title
            } catch (ex: Exception) {
                FirebaseCrashlytics.getInstance().recordException(ex)
            }
        }

        try {
            binding.reviewAnswerSubjectEdittext.apply {
                bindEditText(this, component)
            }
        } catch (ex: Exception) {
        }
    }

    fun bindEditText(text: AppCompatEditText, component: DisruptionComponent?) {
        try {
            // Only the first item of dgnsDisrItemList is edited; with an empty or null list, item
            // stays null and typed text is stored nowhere.
            val size = component?.dgnsDisrItemList?.size ?: 0
            var item: DisruptionItem? = null
            if (size > 0)
                item = component?.dgnsDisrItemList?.get(0)

            val hintRequire: String = if (component?.isMandatory == true) context.getString(R.string.app_review_subject_hint) else ""
            // The old watcher is removed before setText, and the new one is added after it, so
            // restoring saved text fires no watcher.
            textWatcher?.let { text.removeTextChangedListener(it) }
            textWatcher = null
            text.tag = item
            text.setText(item?.inputText)
            text.hint = hintRequire
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // item and the component's item at DEFAULT_INDEX are both index 0, so the text
                    // is written to the same position.
                    checkTextChanged(component, DEFAULT_INDEX, item, s)
                    checkTextCounting(s)
                    setItemChanged(component, item)
                }

                override fun afterTextChanged(s: Editable?) {
                }
            }
            textWatcher = watcher
            text.addTextChangedListener(watcher)
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    // Copies the typed text into the bound item and into the component's item at the given index
    fun checkTextChanged(component: DisruptionComponent?, index: Int, item: DisruptionItem?, s: CharSequence?): Boolean {
        try {
            item?.setToInputText(s.toString())
            component?.dgnsDisrItemList?.forEachIndexed { i, listItem ->
                if (i == index && listItem != null) {
                    listItem.setToInputText(s.toString())
                }
            }
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
        return true
    }

    fun checkTextCounting(s: CharSequence?) {
        try {
            (context as Activity).runOnUiThread {
                binding.reviewAnswerSubjectCounting.text = (s?.length ?: 0).toString()
            }
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    // A mandatory subject counts as filled only when it has some input text
    fun setItemChanged(component: DisruptionComponent?, item: DisruptionItem?): Boolean {
        var isValidated = true
        try {
            // Example: a mandatory question with empty text gives false, while an optional one
            // gives true whatever the text is.
            val isFilled = if (component?.isMandatory == true) !item?.inputText.isNullOrEmpty() else true
            onTextChanged?.invoke(isFilled, item)
            isValidated = isFilled
        } catch (ex: Exception) {
        }
        return isValidated
    }

    companion object {
        /**
         * Matches the item index bindEditText edits.
         */
        const val DEFAULT_INDEX = 0
    }
}
