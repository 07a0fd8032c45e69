/*
 * Holder for the empty-list layout; it only keeps the context and binding and binds no data.
 */
package app.review

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.binding.LayoutEmptyAppreviewBinding

class ReviewItemViewHolder(val context: Context,
                           val binding: LayoutEmptyAppreviewBinding) : RecyclerView.ViewHolder(binding.root)
