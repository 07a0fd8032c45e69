/*
 * Shows a list of DisruptionItem answers, one row each, all using the same checkbox item layout
 * and a single view type. refreshList replaces the list and rebinds every row. Each row shows
 * disrItemNm and is drawn selected and bold only when its position equals selectedPosition. The
 * click listener is attached once, when a holder is created, through a ClickDispatcher wrapped by
 * IMQAOnClickListener. Exceptions thrown while refreshing are reported to Crashlytics; exceptions
 * thrown while binding are swallowed.
 */
package app.review

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ReviewAnswerCheckboxItemBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.feed.ClickDispatcher
import app.review.model.DisruptionItem
import app.util2.CommonUtil
import io.ralvotro.mpm.event.IMQAOnClickListener

class AnswerListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onItemClick: ((DisruptionItem)->Unit)? = null
    private val viewType : Int = 1
    var items : List<DisruptionItem>? = null
    /**
     * Positions start at 0, so -1 matches no row and every row starts unselected.
     */
    var selectedPosition = -1

    init {
        this.items = ArrayList()
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so RecyclerView never asks to bind.
        return items?.size ?: 0
    }
    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if(CommonUtil.isEmpty(this.items)){
            return
        }
        if(holder is AnswerViewHolder){
            holder.bind(position, this.items?.get(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val binding = ReviewAnswerCheckboxItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        val holder = AnswerViewHolder(context, binding)

        // Because the listener is set here and not in bind, a recycled holder keeps the same
        // listener; bind stores the current item in the view's tag.
        val clickListener = ClickDispatcher(4, this, holder)
        val click = IMQAOnClickListener.newInstance(clickListener, 83)
        holder.binding.reviewAnswerListItem.setOnClickListener( click )

        return holder
    }

    fun refreshList(items : List<DisruptionItem>?){
        try {
            // Null is accepted; getItemCount then returns 0 and the list renders empty.
            this.items = items
            notifyDataSetChanged()
        }catch (ex:Exception){
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    inner class AnswerViewHolder(val context: Context, val binding: ReviewAnswerCheckboxItemBinding)
            :RecyclerView.ViewHolder(binding.root) {
        fun bind(position : Int, item : DisruptionItem?){

            if(item == null){
                return
            }

            binding.reviewAnswerListItem.tag = item
            val tag = item
            val item = binding.reviewAnswerListItem
            val adapter = this@AnswerListAdapter
            try {

                item.text = tag.disrItemNm?:""
                // Example: with selectedPosition 2, only row 2 becomes selected and bold. Rows
                // must be rebound after selectedPosition changes for the highlight to move.
                item.isSelected = adapter.selectedPosition == position

                item.setTypeface(null, if(item.isSelected) Typeface.BOLD else Typeface.NORMAL)

            }catch (ignored: Exception){

            }

        }
    }
}
