/*
 * Shows a two-part survey in a RecyclerView: row 0 holds the first question, and row 1 holds the
 * follow-up question linked to the answer chosen there. setList must be called first, and it
 * resets the rows to just the first component. The group holder reports a chosen answer through
 * setOnGroupItemSelected and stores it in selectedItem. A caller can then pass that answer to
 * setSelectedItem, which inserts the matching follow-up as row 1. Selection callbacks from the
 * list holder are passed out unchanged through setOnItemSelected and setOnItemListSelected.
 */
package app.review

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.LayoutEmptyAppreviewBinding
import app.binding.ReviewGroupListBinding
import app.binding.ReviewGroupTitleBinding
import app.review.model.DiagnosisComponent
import app.review.model.DisruptionComponent
import app.review.model.DisruptionItem
import app.review.request.SurveyRequest

class AnswerAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Full source list, kept so setSelectedItem can search it for the follow-up component, while
     * items holds only the rows on screen.
     */
    private var list: List<DiagnosisComponent>? = null
    /**
     * Last answer picked in the first question; it starts as an empty DisruptionItem and is handed
     * to the list row when that row binds.
     */
    private var selectedItem : DisruptionItem = DisruptionItem()
    /**
     * Rows on screen: index 0 is the first question and index 1, when present, is the follow-up
     * component.
     */
    private var items = ArrayList<DiagnosisComponent?>()

    var setOnItemSelected: ((Boolean, DisruptionComponent?, DisruptionItem?, Boolean, SurveyRequest?) -> Unit)? = null
    var setOnItemListSelected: ((Boolean, DisruptionComponent?, ArrayList<DisruptionItem>?, Boolean, SurveyRequest?) -> Unit)? = null
    var setOnGroupItemSelected: ((Boolean, DisruptionItem?) -> Unit)? = null

    /**
     * Returns row 0, or null when there are no rows; getItemViewType and onBindViewHolder treat
     * null as the empty case.
     */
    fun getFirstItem(): DiagnosisComponent? {
        try {
            if (items.size > 0)
                return items[0]
        } catch (ex: Exception) {}
        return null
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Example: with two rows, position 0 gives 1 (group title) and position 1 gives 2 (group
     * list), while 0 selects the empty layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if(getFirstItem() == null) 0
        else if (position == 0) groupViewType
        else itemViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(getFirstItem() == null)
            return

        // ReviewItemViewHolder is created only for view type 0, the empty layout, so it is bound
        // to no data.
        if(holder is ReviewItemViewHolder) {

        } else if(holder is ReviewGroupViewHolder) {
            holder.apply {
                this.bind(getFirstItem())
                // The callback is set again on every bind so a recycled holder reports to this
                // adapter, and a null selection is ignored.
                this.setGroupTitleSelected = {
                    if(it != null) {
                        selectedItem = it
                        setOnGroupItemSelected?.invoke(true, it)
                    }
                }
            }
        } else if(holder is ReviewGroupListViewHolder) {
            // Locals shadow the fields: items here is the follow-up component at row 1, or null
            // while only the first question is shown.
            val selectedItem = this.selectedItem
            var items: DiagnosisComponent? = null
            try {
                if(this.items.size > 0 && this.items.size > 1)
                    items = this.items[1]
            } catch (ex: Exception) {}
            holder.apply {
                bind(selectedItem, items)
                // The index argument from the holder is dropped, and the other values go to
                // setOnItemSelected in the same order.
                setItemSelected = {
                        isValidated,
                    index,
                    component,
                    item,
                    shouldNext,
                    answer  ->
                    setOnItemSelected?.invoke(isValidated, component, item, shouldNext, answer)
                }

                setItemListSelected = {
                        isValidated,
                    index,
                    component,
                    itemList,
                    shouldNext,
                    answer  ->
                    setOnItemListSelected?.invoke(isValidated, component, itemList, shouldNext, answer)
                }
            }
        }
    }

    /**
     * These must differ from 0, which onCreateViewHolder maps to the empty layout; any other value
     * falls through to the list holder.
     */
    private val groupViewType = 1
    private val itemViewType = 2
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> ReviewItemViewHolder(parent.context, LayoutEmptyAppreviewBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            groupViewType -> ReviewGroupViewHolder(parent.context, ReviewGroupTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> ReviewGroupListViewHolder(parent.context, ReviewGroupListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    /**
     * Keeps only list[0] as a row and drops any follow-up, so a null or empty list leaves zero
     * rows; exceptions are swallowed.
     */
    fun setList(list: List<DiagnosisComponent>?) {
        try {
            this.list = list
            this.items = ArrayList()

            if(list != null && list.size > 0) {
                this.items.add(0, list[0])
            }
            notifyDataSetChanged()
        } catch (ex:Exception) {
        }
    }

    /**
     * 二번 문항 아이템
     * 동적으로 세팅 됨
     * 1번항목 에서 선택된 아이템에 따라 2번문항이 상이 함
     *
     * 2번 문항 아이템은 1번문항에 연결된 아이템
     */
    fun setSelectedItem(item: DisruptionItem?): Boolean {
        // Returns false when a component of the inserted follow-up has isFill false after
        // initialize, and true when no component matches.
        var isFilledOutSurveyA = true
        try {
            // moveBtpDgnsCompId of the chosen answer names its follow-up component; a null item
            // gives a null id.
            val disrList = item?.moveBtpDgnsCompId
            try {
                // The old follow-up row is removed before the search, so choosing a new answer
                // replaces it instead of adding another.
                if(items.size > 1)
                    items.removeAt(1)
            } catch (ex: Exception) {}
            val listTemp: ArrayList<DiagnosisComponent?> = ArrayList<DiagnosisComponent?>().apply {
                list?.let { addAll(it) }
            }

            listTemp.forEach {

                // Example: an answer whose moveBtpDgnsCompId is "B" inserts a deepCopy of the
                // component whose btpDgnsCompId is "B" at row 1; if several match, each later add
                // pushes the earlier one down.
                val id = it?.btpDgnsCompId
                if (it != null && id == disrList) {
                    try {
                        val new = it.deepCopy()
                        new?.disrCompList?.let {
                            try {
                                for (component in it) {
                                    // isFill is read after initialize, and any false value clears
                                    // the return flag.
                                    component?.initialize()
                                    if(component?.isFill == false) {
                                        isFilledOutSurveyA = false
                                    }
                                }
                            } catch (ex: Exception) {}
                        }

                        /**
                         * 동일한 데이터를 조작을 방지하기 위해서 복사본으로 사용함
                         */
                        try {
                            this.items.add(1, new)
                        } catch (ex: java.lang.Exception) {}
                    } catch (ex: Exception) {}
                }
            }
            // A full refresh so row 1 and the view types are both recomputed.
            notifyDataSetChanged()
        } catch (ex: Exception) {
        }

        return isFilledOutSurveyA
    }
}
