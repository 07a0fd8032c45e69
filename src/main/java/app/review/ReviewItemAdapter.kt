/*
 * Feeds a RecyclerView with survey question rows, picking a layout and holder from each
 * component's type code. bindList stores the list and the selected answer, and RecyclerView then
 * calls getItemViewType, onCreateViewHolder and onBindViewHolder for each position. When a bound
 * row reports a user change, the adapter re-validates through AnswerBuilder and rebuilds the whole
 * survey request from selectedAnswer and itemList. It then passes both to onItemSelected or, for
 * multi-select rows, to onItemListSelected, reading whatever bindList last stored.
 */
package app.review

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.AppReviewQuestionItemCheckboxBinding
import app.binding.AppReviewQuestionItemSubjectBinding
import app.binding.LayoutEmptyAppreviewBinding
import app.binding.ReviewAnswerMeasureItemBinding
import app.binding.ReviewUndefinedItemBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.review.model.DisruptionComponent
import app.review.model.DisruptionItem
import app.review.request.SurveyRequest
import app.util2.CommonUtil

class ReviewItemAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Passed to AnswerBuilder.buildAnswer on every row change; starts as a blank DisruptionItem
     * until bindList replaces it, possibly with null.
     */
    private var selectedAnswer: DisruptionItem? = DisruptionItem()
    /**
     * Rows in display order; a null list shows no rows, but getTypeCodeAt asserts it is non-null.
     */
    private var itemList: List<DisruptionComponent>? = ArrayList()
    /**
     * View type ids; 0 is taken by the empty-list layout in getItemViewType and
     * onCreateViewHolder, so these ids must stay distinct from it.
     */
    private val viewTypeNone: Int = -1
    private val viewType01: Int = 1
    private val viewType02: Int = 2
    private val viewType04: Int = 4
    private val viewType09: Int = 9
    private val answerBuilder = AnswerBuilder()

    /**
     * Arguments in order: the Boolean reported by the row, its position, the component there, the
     * chosen item, whether checkValidate passed, and the rebuilt survey request.
     */
    var onItemSelected: ((Boolean, Int, DisruptionComponent?, DisruptionItem?, Boolean, SurveyRequest?) -> Unit)? = null
    /**
     * Same shape as onItemSelected but carries a list of items; only CheckboxAnswerViewHolder rows
     * report through it.
     */
    var onItemListSelected: ((Boolean, Int, DisruptionComponent?, ArrayList<DisruptionItem>?, Boolean, SurveyRequest?) -> Unit)? = null

    /**
     * Replaces the whole list and redraws every row. Failures are recorded by FirebaseCrashlytics and
     * not rethrown.
     */
    fun bindList(selectedAnswer: DisruptionItem?, list: List<DisruptionComponent>?) {
        try {
            // Stored so later row handlers build the survey request from this answer.
            this.selectedAnswer = selectedAnswer
            itemList = list
            notifyDataSetChanged()
        }catch (E: Exception){
            FirebaseCrashlytics.getInstance().recordException(E)
        }
    }

    private fun getTypeCodeAt(position: Int): String{
        // Throws if itemList is null; a missing type code becomes an empty string, which
        // getItemViewType maps to viewTypeNone.
        val typeCode = itemList!![position]?.btpDgnsDisrTpCd?:""
        return typeCode
    }

    override fun getItemCount(): Int {
        return itemList?.size?:0
    }

    override fun getItemViewType(position: Int): Int {
        if(CommonUtil.isEmpty(itemList)) {
            return 0
        }else {
            // Example: code "04" yields 4, which onCreateViewHolder turns into a
            // CheckboxAnswerViewHolder; an unlisted code such as "05" yields -1 and the
            // undefined-item layout.
            return if (getTypeCodeAt(position) == "01") {
                viewType01
            } else if (getTypeCodeAt(position) == "02") {
                viewType02
            } else if (getTypeCodeAt(position) == "04") {
                viewType04
            } else if (getTypeCodeAt(position) == "09") {
                viewType09
            } else {
                viewTypeNone
            }
        }
    }

    @SuppressLint("NewApi")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if(CommonUtil.isEmpty(itemList)) {
            return
        }else {
            // The empty and undefined holders get no data. The other four bind the component at
            // this position and replace their callback on every bind, so a recycled holder reports
            // only for the row it shows now.
            when (holder) {
                is ReviewItemViewHolder -> {

                }

                is ReviewSubjectViewHolder -> {
                    holder.bind(position, itemList?.get(position))
                    // Each change re-checks completion and rebuilds the full survey request from
                    // the whole list before notifying the listener.
                    holder.onTextChanged = { answer, value ->
                        val dgnsDisrComp = itemList?.get(position)
                        val isComplete = answerBuilder.checkValidate(itemList, answer, position)
                        val surveyData = answerBuilder.buildAnswer(selectedAnswer, itemList)
                        onItemSelected?.invoke(answer, position, dgnsDisrComp, value, isComplete, surveyData)
                    }
                }

                is RadioAnswerViewHolder -> {
                    holder.bind(position, itemList?.get(position))
                    holder.onItemClick = { answer, value ->
                        val dgnsDisrComp = itemList?.get(position)
                        val isComplete = answerBuilder.checkValidate(itemList, answer, position)
                        val surveyData = answerBuilder.buildAnswer(selectedAnswer, itemList)
                        onItemSelected?.invoke(answer, position, dgnsDisrComp, value, isComplete, surveyData)
                    }
                }

                is ReviewAnswerListViewHolder -> {
                    holder.bind(position, itemList?.get(position))
                    holder.onItemClick = { answer, value ->
                        val dgnsDisrComp = itemList?.get(position)
                        val isComplete = answerBuilder.checkValidate(itemList, answer, position)
                        val surveyData = answerBuilder.buildAnswer(selectedAnswer, itemList)
                        onItemSelected?.invoke(answer, position, dgnsDisrComp, value, isComplete, surveyData)
                    }
                }

                is CheckboxAnswerViewHolder -> {
                    holder.bind(position, itemList?.get(position))
                    // The only branch that reports through onItemListSelected, because this holder
                    // hands back a list of items.
                    holder.onItemClick = { answer, value ->
                        val dgnsDisrComp = itemList?.get(position)
                        val isComplete = answerBuilder.checkValidate(itemList, answer, position)
                        val surveyData = answerBuilder.buildAnswer(selectedAnswer, itemList)
                        onItemListSelected?.invoke(answer, position, dgnsDisrComp, value, isComplete, surveyData)
                    }
                }

                is ContextBindingViewHolder -> {

                }
            }
        }
    }

    @SuppressLint("NewApi")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder

        // Type 0 comes from getItemViewType for an empty list and gets the empty-state layout.
        if(viewType == 0){
            val binding = LayoutEmptyAppreviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            holder = ReviewItemViewHolder(parent.context, binding)
        }else if(viewType == viewType01){
            val binding = ReviewAnswerMeasureItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            holder = RadioAnswerViewHolder(parent.context, binding)
        }else if(viewType == viewType02){
            // Codes "02" and "04" inflate the same checkbox layout and differ only in holder class
            // and in which listener receives the result.
            val binding = AppReviewQuestionItemCheckboxBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            holder = ReviewAnswerListViewHolder(parent.context, binding)
        }else if(viewType == viewType04){
            val binding = AppReviewQuestionItemCheckboxBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            holder = CheckboxAnswerViewHolder(parent.context, binding)
        }else if(viewType == viewType09){
            val binding = AppReviewQuestionItemSubjectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            holder = ReviewSubjectViewHolder(parent.context, binding)
        }else{
            val binding = ReviewUndefinedItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            holder = ContextBindingViewHolder(parent.context, binding)
        }

        return holder
    }
}
