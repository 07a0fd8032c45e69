/*
 * Holds one vertical product card. It is configured once in init from viewType and widthExtension,
 * then rebound through either bindView overload, one for Product and one for OnlineProduct. Clicks
 * go to ProductViewHolderClickListener: type 0 on the whole item and type 1 on the like icon.
 */
package app.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import io.ralvotro.mpm.event.IMQAOnClickListener

import app.ui.extension.ViewExtensions
import app.binding.HomeItemProductVerticalBinding
import app.brand.OnlineProduct
import app.brand.Product

class ProductViewHolder (val context: Context, val binding: HomeItemProductVerticalBinding, val viewType: Int, widthExtension: Int) : RecyclerView.ViewHolder(binding.root) {

    var productClick: ((Int) -> Unit)? = null
    var likeClick: ((Int) -> Unit)? = null

    companion object {

        fun newInstance(activityContext: Context, parent: ViewGroup, viewType: Int, widthExtension: Int): ProductViewHolder {
            val binding = HomeItemProductVerticalBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)

            return ProductViewHolder(activityContext, binding, viewType, widthExtension)
        }
    }

    init {
        // The width extension is applied to the outer layout only when it is positive. The image
        // layout receives the value in every case.
        if (widthExtension > 0) with(ViewExtensions) { binding.customProductLayout.setWidthExtension(widthExtension) }

        binding.customProductImgLayout.initProductImageView(widthExtension, true)
        
        // Only viewType 105 gets the six-argument info setup followed by initTopGiftProductType;
        // every other type uses the three-flag setup.
        if(viewType == 105) {
            with(binding.customProductInfoLayout) {
                initProductInfoView(true, true, true, true, 2, false)
                
                initTopGiftProductType()
            }

        } else {
            binding.customProductInfoLayout.initProductInfoView(true, false, false)
        }
        
        itemView.setOnClickListener(IMQAOnClickListener.newInstance(ProductViewHolderClickListener(this, 0), 60))

        binding.customProductImgLayout.binding.ivLike.setOnClickListener(IMQAOnClickListener.newInstance(ProductViewHolderClickListener(this, 1), 64))
    }

    fun bindView(product: Product?): Unit = with(binding) {

        // A null product hides only customProductLayout, not itemView. The itemView tag keeps
        // whatever was bound before.
        if (product == null) {
            customProductLayout.visibility = View.GONE
            return
        }
        
        // The listener passes this tag to gotoProductDetail, so it must be set before any click.
        itemView.tag = product
        customProductInfoLayout.bindView(product)
        customProductImgLayout.bindView(product)

        customProductLayout.visibility = View.VISIBLE
    }

    /**
     * This overload repeats the same steps for OnlineProduct, so the itemView tag can hold either
     * type.
     */
    fun bindView(product: OnlineProduct?): Unit = with(binding) {

        if (product == null) {
            customProductLayout.visibility = View.GONE
            return
        }
        
        itemView.tag = product
        customProductInfoLayout.bindView(product)
        customProductImgLayout.bindView(product)

        customProductLayout.visibility = View.VISIBLE
    }
}
