package app.feed

import android.view.View
import app.sale.model.RecommendProduct

/**
 * Like tap on a [ProductAdapter] row: hands the item and the row's current position to the
 * holder's onLikeClick. [kind] names the row's tap (3, the like icon).
 */
class FeedClickListener(
    val kind: Int,
    val holder: ProductAdapter.ProductViewHolder,
    val item: RecommendProduct,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        holder.onLikeClick?.invoke(item, holder.bindingAdapterPosition)
    }
}
