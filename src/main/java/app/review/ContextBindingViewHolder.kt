/*
 * Holds a ReviewUndefinedItemBinding view together with the Context it was created with.
 */
package app.review

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.binding.ReviewUndefinedItemBinding

class ContextBindingViewHolder(val context: Context, val binding: ReviewUndefinedItemBinding): RecyclerView.ViewHolder(binding.root)
