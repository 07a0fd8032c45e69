/*
 * Holds one recommended OnlineProduct card and wires three click targets to ItemClickListener with
 * flags 0, 1 and 2: the product view, the whole item and the like icon. The adapter sets the
 * productClick and likeClick callbacks, which receive the holder's bindingAdapterPosition.
 * bindView hides the product view for a null item; otherwise it tags the item view with the
 * product and binds it.
 */
package app.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.brand.OnlineProduct
import app.binding.HomeItemProductRecommBinding
import io.ralvotro.mpm.event.IMQAOnClickListener

class RecommProductViewHolder(val context: Context, private val binding: HomeItemProductRecommBinding) : RecyclerView.ViewHolder(binding.root)
{
    var productClick: ((position: Int) -> Unit)? = null
    var likeClick: ((position: Int) -> Unit)? = null

    companion object
    {
        fun newInstance(activityContext: Context, parent: ViewGroup): RecommProductViewHolder
        {
            val binding = HomeItemProductRecommBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return RecommProductViewHolder(activityContext, binding)
        }
    }


    init
    {
        binding.product.initRecommendInterestProductType()
        binding.product.setOnClickListener(IMQAOnClickListener.newInstance(ItemClickListener(this, 0), 37))

        itemView.setOnClickListener(IMQAOnClickListener.newInstance(ItemClickListener(this, 1), 41))

        binding.product.binding.customProductImgLayout.binding.ivLike.setOnClickListener(IMQAOnClickListener.newInstance(ItemClickListener(this, 2), 45))
    }

    fun bindView(item: OnlineProduct?)
    {
        if (item == null)
        {
            binding.product.visibility = View.GONE
            return
        }

        // The tag has to be set before a click arrives, because the flag-1 listener passes
        // itemView's tag to product detail navigation.
        itemView.tag = item
        binding.product.bindView(item)
        binding.product.visibility = View.VISIBLE
    }
}
