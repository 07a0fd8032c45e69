/*
 * Binds one gift category to a quick-filter row in a RecyclerView and reports taps on it.
 * newInstance inflates the row. bindView stores the category in the item view's tag and fills the
 * title and the round image. The click listener set up once in init reads that tag back at tap
 * time, so a recycled row reports the category it was last bound to.
 */
package app.home.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.GiftItemQuickFilterBinding
import app.di.ContextUtils
import app.gift2.GiftCategory
import app.util2.CommonUtil
import app.util2.ImageUtils
import io.ralvotro.mpm.event.IMQAOnClickListener

class CategoryHolder(private val context: Context, private val binding: GiftItemQuickFilterBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * While this is null, taps are ignored. It receives null when the tag does not hold a
     * GiftCategory.
     */
    var categoryClick: ((category: GiftCategory?) -> Unit)? = null

    init {
        itemView.setOnClickListener(IMQAOnClickListener.newInstance(View.OnClickListener {
            categoryClick?.invoke(itemView.tag as? GiftCategory)
        }, 34))
    }

    fun bindView(position: Int, category: GiftCategory?) {
        // A null category hides the row so a recycled view shows no stale content. A non-null one
        // makes the row visible again before binding.
        if (category == null) {
            binding.root.visibility = View.GONE
            return
        }
        binding.root.visibility = View.VISIBLE
        itemView.tag = category

        // -- Category Title
        try {
            val categoryName = CommonUtil.getShortenKeyword(category.categoryMenuName, 8)
            binding.filterText.text = categoryName ?: ""

            val activity = ContextUtils.findActivity(context)
            ImageUtils.displayRoundImage(activity, category.categoryImg, binding.filterImage, "300:*")
        } catch (e: Exception) {
        }
    }

    companion object {
        fun newInstance(activityContext: Context, parent: ViewGroup): CategoryHolder {
            val binding = GiftItemQuickFilterBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return CategoryHolder(activityContext, binding)
        }
    }
}
