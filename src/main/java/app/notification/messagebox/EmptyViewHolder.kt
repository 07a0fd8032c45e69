/*
 * A view holder for the no-data layout, which MessageAdapter creates for items whose type is
 * "empty".
 */
package app.notification.messagebox

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.home.section.BaseViewHolder
import app.binding.NoDataItemBinding
import model.MessageModel

class EmptyViewHolder(binding: NoDataItemBinding) : BaseViewHolder<MessageModel>(binding.root) {
    /**
     * Both bind overloads are empty because the layout shows fixed content.
     */
    override fun onBindView(context: Context?, d: MessageModel?, flag: Boolean, position: Int) {
        // Do nothing here, Because there is no data to bind.
    }

    override fun onBindView(context: Context?, data: MessageModel?) {
        // No use
    }

    companion object {
        @JvmStatic
        fun newInstance(viewGroup: ViewGroup): EmptyViewHolder {
            val infater = LayoutInflater.from(viewGroup.context)
            // attachToRoot is false because the RecyclerView attaches the view itself; the parent
            // still supplies layout params.
            val binding = NoDataItemBinding.inflate(infater, viewGroup, false)
            return EmptyViewHolder(binding)
        }
    }
}
