/*
 * Shows the items of one DisruptionComponent group as multi-select rows taken from
 * group.dgnsDisrItemList. Each row's selected state and bold text follow the item's own
 * isItemSelected flag, so the selection lives in the data and not in the adapter. Each bind
 * attaches a new ReviewClickListener built from the holder, the adapter, the position and mode 1,
 * wrapped by IMQAOnClickListener. setCheckChanged passes a group and an item list to
 * onCheckBoxClick and swallows any exception. refreshList swaps the group and rebinds every row.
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
import java.util.ArrayList

class CheckBoxListAdapter(val context:Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * When this is null, setCheckChanged does nothing.
     */
    var onCheckBoxClick: ((DisruptionComponent, ArrayList<DisruptionItem>)->Unit)? = null
    private val viewType : Int = 31
    var group : DisruptionComponent? = null

    fun setCheckChanged(group: DisruptionComponent, items: ArrayList<DisruptionItem>) {
        try {
            onCheckBoxClick?.invoke(group, items)
        } catch (ignored: Exception) {
        }
    }

    override fun getItemCount(): Int {
        // A null group or a null item list gives zero rows.
        return group?.dgnsDisrItemList?.size ?: 0
    }
    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(CommonUtil.isEmpty(this.group?.dgnsDisrItemList)){
            return
        }
        if(holder is CheckBoxViewHolder){
            // The position indexes straight into dgnsDisrItemList, so that list must not change
            // size without a following refreshList.
            holder.bind(position, this.group?.dgnsDisrItemList?.get(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val itemBinding = ReviewAnswerCheckboxItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)

        val holder = CheckBoxViewHolder(context, itemBinding)


         return holder
    }

    fun refreshList(group:DisruptionComponent?){
        try {
            this.group = group
            notifyDataSetChanged()
        }catch (ex:Exception){
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    inner class CheckBoxViewHolder(val context: Context, val binding: ReviewAnswerCheckboxItemBinding)
            :RecyclerView.ViewHolder(binding.root) {

        val viewType : Int = 0
        fun bind(position : Int, item : DisruptionItem?){

            if(item == null){
                return
            }

            binding.reviewAnswerListItem.tag = item
            val tag = item
            val item = binding.reviewAnswerListItem
            val adapter = this@CheckBoxListAdapter
            try {

                item.text = tag.disrItemNm?:""
                // Example: items [A with isItemSelected true, B with false] bind as A selected and
                // bold, B normal.
                item.isSelected = tag.isItemSelected
                try {
                    item.setTypeface(null, if (item.isSelected) Typeface.BOLD else Typeface.NORMAL)
                }catch (ignored:Exception){

                }

                // The listener is rebuilt on every bind so that it carries the current position; a
                // recycled row has its old listener replaced.
                val clickListener = ReviewClickListener(this,adapter,
                    position, 1)
                val click = IMQAOnClickListener.newInstance(clickListener,
                    260)
                item.setOnClickListener( click )

            }catch (ignored: Exception){

            }
        }
    }

}
