/*
 * Shows recommended products in a RecyclerView whose contents live in an AsyncListDiffer; callers
 * push new lists through setListData, and the differ compares them with the previous list by
 * product serial before updating rows. Each row is created in onCreateViewHolder, where the
 * holder's like callback is linked to the adapter's likeClick, and then filled by
 * ProductViewHolder.bind. Binding sets sale status, search-only flags and rating, brand and title,
 * recommend label, image, prices, color swatch and like icon, then attaches click listeners for
 * the like button and the whole row. Exceptions while counting, submitting or binding are caught
 * and dropped.
 */
package app.feed

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.alvobex.amorepacificmall.R
import app.binding.SwipeProductItemBinding
import app.product.ProductClickListener
import app.sale.model.RecommendProduct
import app.util2.ImageUtils
import app.util2.PriceTextHelper
import io.ralvotro.mpm.event.IMQAOnClickListener

/**
 * ProductAdapter — RecyclerView.Adapter for product items with like and product click callbacks.
 *
 * The item count comes from [asyncListDiffer], and items are bound from its current list as well.
 */
class ProductAdapter(
    private var context: Context,
    private val items: List<RecommendProduct>?,
    private val isSearchFragment: Boolean
) : RecyclerView.Adapter<ProductAdapter.ProductViewHolder>() {

    /**
     * Each holder's onLikeClick reads this property when the click happens, so assigning it after
     * rows already exist still takes effect.
     */
    var likeClick: ((RecommendProduct, Int) -> Unit)? = null
    var productClick: ((RecommendProduct, Int) -> Unit)? = null

    /**
     * currentList changes only after a submitted list has been diffed, so the row count and the
     * bound items always come from the same list.
     */
    val asyncListDiffer = AsyncListDiffer(this, ProductDiffCallback)

    /**
     * If reading the differ's list throws, the adapter reports zero rows instead of failing the
     * layout pass.
     */
    override fun getItemCount(): Int = try {
        asyncListDiffer.currentList.size
    } catch (e: Exception) {
        0
    }

    /**
     * The differ compares the new list with the current one off the main thread and then
     * dispatches item changes to this adapter; passing null clears the list. If submitting throws,
     * the old list stays on screen.
     */
    fun setListData(dataModel: List<RecommendProduct>?) {
        try {
            asyncListDiffer.submitList(dataModel)
        } catch (e: Exception) {
            // ignored
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        // The parent's context replaces the constructor's, and bind uses it for image loading,
        // prices and click handling.
        context = parent.context
        val binding = SwipeProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = ProductViewHolder(binding)
        holder.onLikeClick = { prod, pos -> likeClick?.invoke(prod, pos) }
        return holder
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        // Binds from the differ's current list, which also supplies the item count.
        holder.bind(asyncListDiffer.currentList[position], context, isSearchFragment)
    }

    /**
     * Two rows count as the same product when onlineProdSn matches; such a row is rebound only
     * when the two items are unequal under equals.
     */
    object ProductDiffCallback : DiffUtil.ItemCallback<RecommendProduct>() {
        override fun areItemsTheSame(
            oldItem: RecommendProduct,
            newItem: RecommendProduct
        ): Boolean = oldItem.onlineProdSn == newItem.onlineProdSn

        override fun areContentsTheSame(
            oldItem: RecommendProduct,
            newItem: RecommendProduct
        ): Boolean = oldItem == newItem
    }

    /**
     * Binds one product row; its click callbacks are plain properties that the adapter assigns.
     */
    class ProductViewHolder(private val binding: SwipeProductItemBinding) : RecyclerView.ViewHolder(binding.root) {

        var onLikeClick: ((RecommendProduct, Int) -> Unit)? = null
        var onProductClick: ((RecommendProduct, Int) -> Unit)? = null

        fun bind(item: RecommendProduct?, context: Context, isSearchFragment: Boolean) {
            // A null item returns without touching any view.
            if (item == null) return
            try {
                val isEmpty = TextUtils.isEmpty(item.saleDisplayStatus)
                with(binding) {
                    // Only the exact status OnSale hides the sold-out badge and shows the overlay;
                    // a null, empty or any other status does the reverse.
                    if (!isEmpty && item.saleDisplayStatus == "OnSale") {
                        soldOut.visibility = View.GONE
                        viewOverlay.visibility = View.VISIBLE
                    } else {
                        soldOut.visibility = View.VISIBLE
                        viewOverlay.visibility = View.GONE
                    }

                    // Search results get bullet flags and a star rating with a review count; other
                    // screens hide both.
                    if (isSearchFragment) {
                        searchProductCategory.visibility = View.GONE
                        PriceTextHelper.setBulletFlags(item.flags, flagsLayout)
                        PriceTextHelper.setStarAndReviewLayout(
                            item.reviewCount,
                            item.reviewAverage,
                            layoutStar.starCount,
                            layoutStar.reviewCount
                        )
                    } else {
                        searchProductCategory.visibility = View.VISIBLE
                        flagsLayout.visibility = View.GONE
                        layoutStar.starLayout.visibility = View.GONE
                    }

                    recentProductBrandText.text = item.brandName
                    recentProductTitleText.text = item.onlineProdName

                    // This check runs after the branch above, so whether the recommend label shows
                    // depends only on whether recommendFlag has text.
                    if (!item.recommendFlag.isNullOrEmpty()) {
                        searchProductCategory.visibility = View.VISIBLE
                        searchProductCategory.text = item.recommendFlag
                    } else {
                        searchProductCategory.visibility = View.GONE
                    }

                    if (!item.imgUrl.isNullOrEmpty()) {
                        ImageUtils.displayImage(context, item.imgUrl, recentProductImg)
                    }

                    PriceTextHelper.setPriceText(
                        context,
                        tvDiscountPer,
                        recentProductAfterSale,
                        recentProductBeforeSale,
                        item
                    )

                    // The swatch shows only when both the color code and the name are present. An
                    // unparsable code hides the swatch.
                    if (!item.unitProdColorCode.isNullOrEmpty()) {
                        if (!item.unitProdName.isNullOrEmpty()) {
                            layoutUnitprodColor.colorLayout.visibility = View.VISIBLE
                            try {
                                (layoutUnitprodColor.unitProductColor.background as GradientDrawable)
                                    .setColor(Color.parseColor(item.unitProdColorCode))
                            } catch (e: IllegalArgumentException) {
                                layoutUnitprodColor.colorLayout.visibility = View.GONE
                            }
                            layoutUnitprodColor.unitProductName.text = item.unitProdName
                        } else {
                            layoutUnitprodColor.colorLayout.visibility = View.GONE
                        }
                    } else {
                        layoutUnitprodColor.colorLayout.visibility = View.GONE
                    }

                    if (item.isLike) {
                        ivLike.setImageResource(R.drawable.ic_heart_sel)
                    } else {
                        ivLike.setImageResource(R.drawable.ic_heart)
                    }

                    // Both listeners are replaced on every bind, so a recycled row reports clicks
                    // for the item it now shows.
                    ivLike.setOnClickListener(
                        IMQAOnClickListener.newInstance(ClickDispatcher(3, this@ProductViewHolder, item), 133)
                    )
                    recentProductFullLayout.setOnClickListener(
                        IMQAOnClickListener.newInstance(
                            ProductClickListener(item, 3, context, isSearchFragment),
                            136
                        )
                    )
                }
            } catch (e: Exception) {
                // ignored
            }
        }
    }
}
