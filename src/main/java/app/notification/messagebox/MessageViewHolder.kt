/*
 * Binds one message row by filling in the title, message and a reformatted timestamp. It hides the
 * divider under the last row and sets a click listener that passes the message and context to
 * SearchItemClickListener. MessageAdapter calls only the position and size overload with real
 * data; the other two overloads do nothing.
 */
package app.notification.messagebox

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.feed.SearchItemClickListener
import app.home.section.BaseViewHolder
import app.binding.ItemMessageBoxBinding
import io.ralvotro.mpm.event.IMQAOnClickListener
import model.MessageModel
import java.text.DateFormat
import java.text.SimpleDateFormat

class MessageViewHolder(private val binding: ItemMessageBoxBinding) :
    BaseViewHolder<MessageModel>(binding.root) {
    var itemClick: ((MessageModel) -> Unit)? = null

    override fun onBindView(context: Context?, d: MessageModel?, position: Int, itemSize: Int) {
        val binding = binding
        if (d != null) {
            binding.tvTitle.text = d.title
            binding.tvMessage.text = d.message

            // qgTimestamp in yyyy-MM-dd'T'HH:mm:ss form is shown as yyyy.MM.dd HH:mm, dropping the
            // seconds. A missing or unparseable value shows an empty string.
            binding.tvTime.text = try {
                val sdf: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                val parserdate = sdf.parse(d.qgTimestamp)
                val newFormat: DateFormat = SimpleDateFormat("yyyy.MM.dd HH:mm")
                val formattedDate = newFormat.format(parserdate)
                formattedDate
            } catch (e: Exception) {
                ""
            }

            // With itemSize 5, only position 4 hides its divider. INVISIBLE keeps the divider's
            // space, so every row keeps the same height.
            if (position == itemSize - 1)
                binding.itemDivider.visibility = View.INVISIBLE
            else
                binding.itemDivider.visibility = View.VISIBLE

            // The listener is set again on every bind, so a recycled view always opens its current
            // message.
            itemView.setOnClickListener(IMQAOnClickListener.newInstance(SearchItemClickListener(this, 2, d, context), 42))

        } else
            binding.itemDivider.visibility = View.INVISIBLE
    }

    override fun onBindView(context: Context?, data: MessageModel?) {
        // No use
    }

    override fun onBindView(context: Context?, data: MessageModel?, flag: Boolean, position: Int) {
        // No use
    }

    companion object {
        @JvmStatic
        fun newInstance(viewGroup: ViewGroup): MessageViewHolder {
            val infater = LayoutInflater.from(viewGroup.context)
            val binding = ItemMessageBoxBinding.inflate(infater, viewGroup, false)
            return MessageViewHolder(binding)
        }
    }
}
