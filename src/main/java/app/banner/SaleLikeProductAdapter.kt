/*
 * Shows sale products in a RecyclerView, using one full-width layout when the list holds exactly
 * one product and a grid item layout otherwise. Lists arrive through setListData and are diffed by
 * AsyncListDiffer, and one of two inner view holders binds each row. A like tap in either holder
 * goes to requestLike, which asks valnoRenViewModel to flip the like. A collector of
 * likeProductData, started from onCreateViewHolder, passes each result to changeLikeStatus on the
 * main thread, which updates the matching product and redraws its row. That collector runs until
 * the adapter is detached from its RecyclerView.
 */
package app.banner

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.analytics.TabTagging
import app.api.ApiResource
import app.binding.LayoutProductListSaleLikeSingleBinding
import app.binding.RecentProductItemBinding
import app.di.ContextUtils
import app.home2.HomeHost
import app.home2.HomeHostImpl
import app.like.LikeResponse
import app.sale.model.Product
import app.util2.DisplayUtils
import app.util2.ImageUtils
import app.util2.PriceTextHelper
import app.util.toGone
import com.alvobex.amorepacificmall.R
import io.ralvotro.mpm.event.IMQAOnClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class SaleLikeProductAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    HomeHost by HomeHostImpl(context) {

    /**
     * Two products count as the same row when their onlineProdSn values match, and that row is
     * rebound only when the old and new products are not equal by ==.
     */
    object DiffCallback : DiffUtil.ItemCallback<Product>() {
        override fun areItemsTheSame(oldItem: Product, newItem: Product): Boolean {
            return oldItem.onlineProdSn == newItem.onlineProdSn
        }

        override fun areContentsTheSame(oldItem: Product, newItem: Product): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * currentList is the one list that getItemCount, getItemViewType, binding and changeLikeStatus
     * all read; submitList computes the diff off the main thread and swaps the list on it.
     */
    val asyncListDiffer = AsyncListDiffer(this, DiffCallback)
    var likeClick: ((Product?, Int) -> Unit)? = null
    var productClick: ((Product?, Int) -> Unit)? = null
    /**
     * Holds the likeProductData collector; onCreateViewHolder checks it first, so only one
     * collector runs while it is active.
     */
    private var likeJob: Job? = null

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // After cancellation isActive is false, so the next onCreateViewHolder after reattaching
        // starts a fresh collector.
        likeJob?.cancel()
    }

    /**
     * Replaces the whole list; for example, going from [A, B] to [B, C] removes A, keeps B as the
     * same row and inserts C, all matched by onlineProdSn.
     */
    fun setListData(productList: List<Product>) {
        try {
            asyncListDiffer.submitList(productList)
        } catch (e: Exception) {
        }
    }

    override fun getItemCount(): Int {
        return try{
            asyncListDiffer.currentList.size
        }catch (e: Exception){
            0
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The type depends on the list size, not on the position: a one-item list gives 15 (single
        // layout), and any larger list gives 12 (grid) for every row.
        return if (asyncListDiffer.currentList.size == 1){
            15
        } else {
            12
        }

    }

    /**
     * Each holder type binds the product at its position; any other holder type is left untouched.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is BeautyProductViewHolder) {
            asyncListDiffer.currentList[position]?.let { holder.bind(it,context) }
        }else if(holder is RecentProductViewHolder){
            asyncListDiffer.currentList[position]?.let { holder.bind(it,context) }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Each like result from valnoRenViewModel is applied to the list; Success and ErrorState
        // both pass their data on, and Loading is ignored.
        if (likeJob?.isActive != true) likeJob = CoroutineScope(Dispatchers.IO).launch {
            valnoRenViewModel.likeProductData.collect {
                when(it){
                    is ApiResource.Loading -> {}
                    is ApiResource.Success -> responseLikeData(it.data)
                    is ApiResource.ErrorState -> responseLikeData(it.data)
                    else -> {}
                }
            }
        }
        val contextActivity = parent.context
        // Only view type 15 builds the single-product holder; any other value builds the grid
        // holder.
        return if(viewType == 15) {
            BeautyProductViewHolder(
                LayoutProductListSaleLikeSingleBinding.inflate(LayoutInflater.from(contextActivity), parent, false)
            ).apply {
                // The tag is sent with the product's isLike as it was before the tap, so a product
                // that is currently liked sends the first label and any other product sends the
                // second.
                onLikeClick = { product, _ -> requestLike(product)
                    TabTagging.sendSaleTabTagging("세일매장_좋아요할인상품_아이콘",if(product?.isLike == true) "좋아요해제" else "좋아요")
                }
                onProductClick = { product, _ ->
                    TabTagging.sendSaleTabTagging("세일매장_좋아요할인상품",product?.onlineProdName)
                }
            }
        } else {
            RecentProductViewHolder(
                RecentProductItemBinding.inflate(LayoutInflater.from(contextActivity), parent, false)
            ).apply {
                onLikeClick = { product, _ -> requestLike(product)
                    TabTagging.sendSaleTabTagging("세일매장_좋아요할인상품_아이콘",if(product?.isLike == true) "좋아요해제" else "좋아요")
                }
                onProductClick = { product, _ ->
                    TabTagging.sendSaleTabTagging("세일매장_좋아요할인상품",product?.onlineProdName)
                }
            }
        }

    }

    // 단일 상품 타입
    inner class BeautyProductViewHolder(private val binding: LayoutProductListSaleLikeSingleBinding) :
            RecyclerView.ViewHolder(binding.root) {

                /**
                 * Set once in onCreateViewHolder; each is invoked with the bound product and the
                 * position read when the click happens.
                 */
                var onLikeClick: ((Product?, Int) -> Unit)? = null
        var onProductClick: ((Product?, Int) -> Unit)? = null

        fun bind(likeItem: Product?, context: Context) {
            if (likeItem == null) return
            try {
                // 브랜드명, 상품명 처리
                if (!TextUtils.isEmpty(likeItem.brandName)) {

                    // The brand is bold black and the name grey after a leading space, so brand
                    // "A" and name "B" show as "A B". When only one of them is present, only that
                    // part is shown; when both are empty, the text is cleared.
                    if (!TextUtils.isEmpty(likeItem.onlineProdName)) {
                        binding.tvContents.text = Html.fromHtml(
                            "<font color=\"#000000\"><b>" + likeItem.brandName + "</b></font>" +
                                    "<font color=\"#666666\"> " +
                                    likeItem.onlineProdName + "</font>"
                        )
                    } else {
                        binding.tvContents.text = Html.fromHtml("<font color=\"#000000\"><b>" + likeItem.brandName + "</b></font>")
                    }

                } else {
                    if (!TextUtils.isEmpty(likeItem.onlineProdName)) {
                        binding.tvContents.text = Html.fromHtml("<font color=\"#666666\"> " + likeItem.onlineProdName + "</font>")
                    } else {
                        binding.tvContents.text = ""
                    }
                }
                // 별점, 평점 처리
                PriceTextHelper.setStarAndReviewLayout(
                    likeItem.reviewCount,
                    likeItem.reviewAverage,
                    binding.layoutStar.starCount,
                    binding.layoutStar.reviewCount
                )
                PriceTextHelper.setPriceText(context, binding.txtRate, binding.txtPrice, binding.txtOrigPrice, likeItem)
                // The heart icon mirrors isLike, so it changes only after changeLikeStatus updates
                // the product and the row is rebound.
                if (likeItem.isLike) binding.ivLike.setImageResource(R.drawable.ic_heart_sel) else binding.ivLike.setImageResource(R.drawable.ic_heart)
                PriceTextHelper.setBulletFlags(likeItem.flags, binding.flagsLayout)

                ImageUtils.displayImage(ContextUtils.findActivity(context), likeItem.imgUrl, binding.ivPrdImg, R.drawable.placeholder_tran, "500:*")
                DisplayUtils.setResolutionRectangle(context, binding.ivPrdImg.layoutParams, 186)

                // sold out 처리
                if (!TextUtils.isEmpty(likeItem.saleDisplayStatus) && likeItem.saleDisplayStatus == "OnSale") {
                    setSoldOutView(binding.soldOut, binding.viewOverlay, false)
                } else {
                    setSoldOutView(binding.soldOut, binding.viewOverlay, true)
                }
                // Listeners are reset on every bind, so a recycled view captures its current
                // product rather than the one it showed before.
                binding.ivLike.setOnClickListener(IMQAOnClickListener.newInstance(View.OnClickListener {
                    onLikeClick?.invoke(likeItem, bindingAdapterPosition)
                }, 184))

                itemView.setOnClickListener(IMQAOnClickListener.newInstance(View.OnClickListener {
                    onProductClick?.invoke(likeItem, bindingAdapterPosition)
                }, 187))
            } catch (e: Exception) {
            }
        }
    }

    // 그리드 상품 타입
    inner class RecentProductViewHolder(private val binding: RecentProductItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var onLikeClick: ((Product?, Int) -> Unit)? = null
        var onProductClick: ((Product?, Int) -> Unit)? = null

        fun bind(product: Product?, context: Context) {
            if (product == null) return
            try{
            // Uses the same "OnSale" rule as the single layout.
            if (!TextUtils.isEmpty(product.saleDisplayStatus) && product.saleDisplayStatus == "OnSale") {
                setSoldOutView(binding.soldOut, binding.viewOverlay, false)
            } else {
                setSoldOutView(binding.soldOut, binding.viewOverlay, true)
            }

            PriceTextHelper.setStarAndReviewLayout(
                product.reviewCount, product.reviewAverage, binding.layoutStar.starCount,
                binding.layoutStar.reviewCount)

            binding.recentProductBrandText.text = product.brandName
            binding.recentProductTitleText.text = product.onlineProdName
            // The grid layout always hides its category and color sections in this list.
            binding.searchProductCategory.toGone()
            binding.layoutUnitprodColor.colorLayout.toGone()
            ImageUtils.displayImage(context, product.imgUrl, binding.recentProductImg)
            PriceTextHelper.setPriceText(context, binding.tvDiscountPer,binding.recentProductAfterSale, binding.recentProductBeforeSale, product)

            if (product.isLike) binding.ivLike.setImageResource(R.drawable.ic_heart_sel) else binding.ivLike.setImageResource(R.drawable.ic_heart)

            // As in the single holder, the listener is rebound on each bind and reads the position
            // when the click happens.
            binding.ivLike.setOnClickListener(IMQAOnClickListener.newInstance(View.OnClickListener {
                onLikeClick?.invoke(product, bindingAdapterPosition)
            }, 230))

            binding.recentProductFullLayout.setOnClickListener(IMQAOnClickListener.newInstance(View.OnClickListener {
                onProductClick?.invoke(product, bindingAdapterPosition)
            }, 233))
            } catch (e: Exception) {
            }
        }
    }

    // 상품 좋아요 클릭 호출
    private fun requestLike(product: Product?) {
        // A null product sends nothing. Otherwise it requests the opposite of the current isLike,
        // converting the serial to Long. The screen does not change here; it updates when the
        // response reaches the collector.
        if (product != null) {
            CoroutineScope(Dispatchers.IO).launch {
                valnoRenViewModel.requestProductLike(context, product.onlineProdSn.toLong(), !product.isLike)
            }
        }
    }

    // 좋아요 요청에 대한 api call backs
    private fun responseLikeData(likeResponse: LikeResponse?) {
        // Moves to the main thread before touching adapter data. A null response is ignored, and
        // the serial is converted back to Int for matching.
        CoroutineScope(Dispatchers.Main).launch {
                likeResponse?.let { changeLikeStatus(it.onlineProdSn?.toInt(), it.isLike) }
        }
    }

    /**
     * Scans the whole current list, so every product with this serial is updated, duplicates
     * included. A null serial does nothing.
     */
    fun changeLikeStatus(productSn: Int?, isLike: Boolean) {
        if (productSn == null) return
        try {
            val productList = asyncListDiffer.currentList
            productList.forEachIndexed { index, product ->
                if (product.onlineProdSn == productSn) {
                    // The product is changed in place, so no new list is submitted; the posted
                    // notifyItemChanged makes bind read the new value and redraw the heart.
                    product.isLike = isLike
                    Handler(Looper.getMainLooper()).post { notifyItemChanged(index) }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Exactly one of the two views is visible: sold out shows the sold-out layout and hides the
     * overlay, and on sale does the reverse.
     */
    private fun setSoldOutView(
        soldOutLayout: View, overlayView: View, isVisible: Boolean) {
        if (isVisible) {
            soldOutLayout.visibility = View.VISIBLE
            overlayView.visibility = View.GONE
        } else {
            soldOutLayout.visibility = View.GONE
            overlayView.visibility = View.VISIBLE
        }
    }
}
