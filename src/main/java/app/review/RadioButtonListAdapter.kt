/*
 * Shows the items of the selected DisruptionComponent as single-choice rows bound from
 * selectedGroup.dgnsDisrItemList. It mirrors CheckBoxListAdapter, except that the click mode is 2
 * and the callback receives one item instead of a list. Each row's look comes only from the item's
 * isItemSelected flag, and this adapter never clears the other items' flags. For only one row to
 * appear chosen, the flags must be updated before refreshList is called. Exceptions thrown while
 * refreshing are sent to Crashlytics; exceptions thrown while binding are swallowed.
 */
package app.review

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ReviewAnswerCheckboxItemBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.review.model.DisruptionComponent
import app.review.model.DisruptionItem
import app.util2.CommonUtil
import io.ralvotro.mpm.event.IMQAOnClickListener

class RadioButtonListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * Receives the group and the single chosen item; when it is null, setCheckChanged drops the
     * call.
     */
    var onRadioButtonClick: ((DisruptionComponent, DisruptionItem)->Unit)? = null
    private val viewType : Int = 41
    var selectedGroup : DisruptionComponent? = null

    /**
     * Any exception thrown by the callback is swallowed here, so callers never see it.
     */
    fun setCheckChanged(group: DisruptionComponent, item: DisruptionItem) {
        try {
            onRadioButtonClick?.invoke(group, item)
        } catch (ignored: Exception) {
        }
    }

    override fun getItemCount(): Int {
        // A null group or a null list gives zero rows.
        return selectedGroup?.dgnsDisrItemList?.size ?: 0
    }
    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(CommonUtil.isEmpty(this.selectedGroup?.dgnsDisrItemList)){
            return
        }
        if(holder is RadioButtonViewHolder){
            // The position indexes directly into the list held when bound, so replacing the group
            // must go through refreshList.
            holder.bind(position, this.selectedGroup?.dgnsDisrItemList?.get(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val itemBinding = ReviewAnswerCheckboxItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)

        val holder =
            RadioButtonViewHolder(
                context,
                itemBinding
            )

        return holder
    }

    fun refreshList(group:DisruptionComponent?){
        try {
            this.selectedGroup = group
            // notifyDataSetChanged rebinds every row, which also reattaches every click listener
            // with fresh positions.
            notifyDataSetChanged()
        }catch (ex:Exception){
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    inner class RadioButtonViewHolder(val context: Context, val binding: ReviewAnswerCheckboxItemBinding)
            :RecyclerView.ViewHolder(binding.root) {

        val viewType : Int = 0
        fun bind(position : Int, item : DisruptionItem?){

            if(item == null){
                return
            }

            binding.reviewAnswerListItem.tag = item
            val tag = item
            val item = binding.reviewAnswerListItem
            val adapter = this@RadioButtonListAdapter
            try {

                item.text = tag.disrItemNm?:""
                // Example: if items 0 and 2 both have isItemSelected true, both rows are drawn
                // bold, because nothing here enforces a single choice.
                item.isSelected = tag.isItemSelected
                try {
                    item.setTypeface(null, if (item.isSelected) Typeface.BOLD else Typeface.NORMAL)
                }catch (ignored:Exception){
                }
                // Mode 2 tells ReviewClickListener it was built by this adapter rather than the
                // checkbox adapter.
                val clickListener = ReviewClickListener(
                        this,
                        adapter,
                        position,
                    2)
                val click = IMQAOnClickListener.newInstance(
                        clickListener,
                        241)
                item.setOnClickListener( click )

            }catch (ignored: Exception){

            }
        }
    }



}
