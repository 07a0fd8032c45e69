/*
 * Shows a sale product list in a RecyclerView, with one placeholder row when the list is empty and
 * gift or gift-card extras chosen by the sale type. setListData stores the sale type and submits a
 * copy to an AsyncListDiffer; when the diff commits, it replaces items and redraws every row, and
 * rows are then bound from items. Row clicks flow from each ProductViewHolder's callbacks to the
 * adapter's onProductClick and onGiftProductClick, while a like click starts a like request on the
 * IO dispatcher. changeLikeStatus updates isLike in the differ's list and redraws the matching
 * rows on the main thread. The host view models and activity are delegated to a HomeHostImpl built
 * from the same context.
 */
package app.sale

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvobex.amorepacificmall.R
import com.alvobex.amorepacificmall.app.screen.home.ValnoRenViewModel
import com.alvobex.amorepacificmall.app.screen.home.HomeTabViewModel
import com.alvobex.amorepacificmall.utils.APIUtil
import app.home2.HomeHost
import app.home2.HomeHostImpl
import app.like.LikeResponse
import app.sale.model.AwardProduct
import app.sale.model.Product
import app.ui.decor.SpaceItemDecoration
import app.binding.LayoutEmptyShopProductBinding
import app.binding.ProductListSpecialGiftBinding
import app.feed.SearchItemClickListener
import app.util2.CommonUtil
import app.util2.DisplayUtils
import app.util2.ImageUtils
import app.util2.PriceTextHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.ralvotro.mpm.event.IMQAOnClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SaleProductAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    HomeHost {

    /**
     * Row clicks reach this through each holder's productClick; while it is null a row click does
     * nothing.
     */
    var onProductClick: ((Product?) -> Unit)? = null
    /**
     * Receives the brand name and free-gift list when a row's gift count text is tapped.
     */
    var onGiftProductClick: ((String?, List<AwardProduct>) -> Unit)? = null

    /**
     * Backs every HomeHost member below, so reads and writes of the view models and the activity
     * go straight to this instance.
     */
    private val host: HomeHostImpl = HomeHostImpl(context)

    var items: List<Product>? = null

    override var valnoRenViewModel: ValnoRenViewModel
        get() = host.valnoRenViewModel
        set(valnoRenViewModel) {
            host.valnoRenViewModel = valnoRenViewModel
        }

    override var homeTabViewModel: HomeTabViewModel
        get() = host.homeTabViewModel
        set(homeTabViewModel) {
            host.homeTabViewModel = homeTabViewModel
        }

    override val activity: FragmentActivity
        get() = host.activity

    /**
     * Rows are matched by onlineProdSn, and a matched row is redrawn only when Product equality
     * fails, for example the same serial with a changed price.
     */
    object ProductDiffCallback : DiffUtil.ItemCallback<Product>() {
        override fun areItemsTheSame(oldItem: Product, newItem: Product): Boolean {
            return oldItem.onlineProdSn == newItem.onlineProdSn
        }

        override fun areContentsTheSame(oldItem: Product, newItem: Product): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Holds the list the diff ran on, and changeLikeStatus searches it; binding reads items
     * instead, which setListData points at the same data once the diff commits.
     */
    private val differ = AsyncListDiffer(this, ProductDiffCallback)
    /**
     * Chooses the ribbon text and gift layout in every bind; each setListData call replaces it
     * before the diff starts.
     */
    private var saleType: String = "DISCOUNT"
    /**
     * Sets isLike in place on every row whose onlineProdSn equals the given serial, and posts each
     * redraw to the main looper so notifyItemChanged runs on the main thread whichever thread
     * calls this. A null serial returns at once, and any exception goes to Crashlytics.
     */
    fun changeLikeStatus(integer: Int?, isLike: Boolean) {
        try {
            if (integer == null) return
            for (position in differ.currentList.indices) {
                if (differ.currentList[position].onlineProdSn == integer) {
                    differ.currentList[position].isLike = isLike
                    Handler(Looper.getMainLooper()).post { notifyItemChanged(position) }
                }
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * A null product is ignored; otherwise RequestLikeCoroutine runs for this adapter and product
     * on the IO dispatcher, in a new scope that is not kept.
     */
    private fun requestLike(product: Product?) {
        if (product != null) {
            CoroutineScope(Dispatchers.IO).launch {
                RequestLikeCoroutine(this@SaleProductAdapter, product).run()
            }
        }
    }

    /**
     * Hands the like response, which may be null, to ResponseLikeCoroutine on the main dispatcher.
     */
    fun responseLikeData(data: LikeResponse?) {
        CoroutineScope(Dispatchers.Main).launch {
            ResponseLikeCoroutine(data, this@SaleProductAdapter).run()
        }
    }


    /**
     * Type 11 is the empty placeholder and 12 is a product row; the choice depends only on whether
     * CommonUtil.isEmpty reports items as empty, so every position in one list gets the same type.
     */
    override fun getItemViewType(position: Int): Int {
        return if (CommonUtil.isEmpty(items)) 11 else 12
    }

    /**
     * The id is the position itself, so it stays with the slot rather than with a product.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * The placeholder holder needs no binding; a product holder gets the item at this position and
     * the current sale type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProductViewHolder) {
            val product: Product? = items?.get(position)
            holder.bind(context, product, saleType)
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val position = holder.bindingAdapterPosition
    }

    /**
     * Before the first commit items is null, so there are no rows at all; a list of three products
     * gives three rows.
     */
    override fun getItemCount(): Int {
        // An empty list still shows one placeholder row
        return if (items != null) {
            if (items!!.isEmpty()) {
                1
            } else {
                items!!.size
            }
        } else 0
    }

    /**
     * Each created holder triggers a separate launch of LikeDataObserverCoroutine for this adapter
     * on the IO dispatcher, started before the holder is built.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        CoroutineScope(Dispatchers.IO).launch {
            LikeDataObserverCoroutine(this@SaleProductAdapter).run()
        }
        return when (viewType) {
            12 -> {
                val binding = ProductListSpecialGiftBinding.inflate(LayoutInflater.from(context), parent, false)
                val viewHolder = ProductViewHolder(context, binding)
                // Reads onProductClick at click time, so a callback set after this holder was
                // created is still used.
                viewHolder.productClick = object : (Product?) -> Unit {
                    override fun invoke(product: Product?) {
                        if(onProductClick != null) onProductClick?.let { it.invoke(product) }
                    }
                }

                // Like the product callback, this reads onGiftProductClick only when the gift text
                // is tapped.
                viewHolder.giftProductClick = object : (String?, List<AwardProduct>) -> Unit {
                    override fun invoke(s: String?, list: List<AwardProduct>) {
                        if(onGiftProductClick != null) onGiftProductClick?.let { it.invoke(s, list) }
                    }
                }
                // The position argument is dropped; only the product goes on to requestLike.
                viewHolder.likeClick = object : (Product?, Int) -> Unit {
                    override fun invoke(product: Product?, integer: Int) {
                        requestLike(product)
                    }
                }

                viewHolder
            }

            else -> {
                // Builds the placeholder row for an empty list, inflated with the parent's
                // context.
                val binding = LayoutEmptyShopProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val viewHolder = BindingViewHolder(binding)
                viewHolder
            }
        }
    }

    /**
     * The copy keeps later changes to the caller's list out of what the differ compares, and a
     * null list clears the differ. The new saleType already applies to rows bound before the
     * commit, for example during a scroll.
     */
    fun setListData(listData: List<Product>?, saleType: String) {
        this.saleType = saleType
        try {
            // Exceptions from submitting are dropped. Items takes the new list once the differ
            // commits it.
            differ.submitList(listData?.toList()) {
                // items takes the caller's list rather than the copy; notifyDataSetChanged redraws
                // every row because both the contents and the row count may have changed.
                items = listData
                notifyDataSetChanged()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Holds the empty-list placeholder layout, which needs no bind step.
     */
    class BindingViewHolder(val binding: LayoutEmptyShopProductBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Shows one product row; onCreateViewHolder sets its three click callbacks, and it owns a
     * nested GiftAdapter for the gift strip.
     */
    class ProductViewHolder(val context: Context, val binding: ProductListSpecialGiftBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val giftAdapter: GiftAdapter
        var productClick: ((Product?) -> Unit)? = null
        var giftProductClick: ((String?, List<AwardProduct>) -> Unit)? = null
        var likeClick: ((Product?, Int) -> Unit)? = null
        /**
         * Sets every view on each call because holders are reused: title, rating, price, like
         * icon, flags, image, sale status, gift area, click listeners and ribbon. A null product
         * leaves the previous row's content in place.
         */
        fun bind(context: Context, product: Product?, saleType: String) {
            if (product == null) return
            // With both brand and name present, a bold black brand is followed by a grey name;
            // when one is missing only the other is shown, and when both are missing the text is
            // cleared.
            if (!TextUtils.isEmpty(product.brandName)) {
                if (!TextUtils.isEmpty(product.onlineProdName)) {
                    binding.tvContents.text = Html.fromHtml(
                        "<font color=\"#000000\"><b>" + product.brandName + "</b></font>" +
                                "<font color=\"#666666\"> " + product.onlineProdName + "</font>"
                    )
                } else {
                    binding.tvContents.text = Html.fromHtml(
                        "<font color=\"#000000\"><b>" + product.brandName + "</b></font>"
                    )
                }
            } else {
                if (!TextUtils.isEmpty(product.onlineProdName)) {
                    binding.tvContents.text = Html.fromHtml(
                        "<font color=\"#666666\"> " + product.onlineProdName + "</font>"
                    )
                } else {
                    binding.tvContents.text = ""
                }
            }
            PriceTextHelper.setStarAndReviewLayout(
                product.reviewCount,
                product.reviewAverage,
                binding.layoutStar.starCount,
                binding.layoutStar.reviewCount
            )
            PriceTextHelper.setPriceText(context, binding.txtRate, binding.txtPrice, binding.txtOrigPrice, product)

            // changeLikeStatus flips isLike and then triggers a redraw, which lands here to swap
            // the heart icon.
            if (product.isLike) {
                binding.ivLike.setImageResource(R.drawable.ic_heart_sel)
            } else {
                binding.ivLike.setImageResource(R.drawable.ic_heart)
            }
            PriceTextHelper.setBulletFlags(product.flags, binding.flagsLayout)
            ImageUtils.displayImage(
                context,
                product.imgUrl,
                binding.ivPrdImg,
                R.drawable.placeholder_tran,
                "500:*"
            )
            // Any non-empty status other than "OnSale" shows the sold-out view and hides the
            // overlay; an empty status counts as on sale.
            if (!TextUtils.isEmpty(product.saleDisplayStatus) && product.saleDisplayStatus != "OnSale") {
                binding.soldOut.visibility = View.VISIBLE
                binding.viewOverlay.visibility = View.GONE
            } else {
                binding.soldOut.visibility = View.GONE
                binding.viewOverlay.visibility = View.VISIBLE
            }
            // The free-gift layout needs a sale type of AWARD_FREE_GIFT, ignoring case, and a
            // non-empty gift list; the gift-card layout needs the same for AWARD_GIFT_CARD; any
            // other case hides both.
            if ("AWARD_FREE_GIFT".equals(saleType, true) && !CommonUtil.isEmpty(
                    product.awardFreeGifts
                )
            ) {
                binding.lyGiftPrd.visibility = View.VISIBLE
                binding.lyGiftCard.visibility = View.GONE
                if (giftAdapter != null) {
                    giftAdapter.setList(product.awardFreeGifts)
                }
                // The count uses the full list size, so 8 gifts shows 8 even though the strip
                // displays at most 6.
                binding.tvGoGift.text = "사은품 " + product.awardFreeGifts?.size + "종"
                // Kind 0 sends the brand name and gift list to giftProductClick when tapped.
                binding.tvGoGift.setOnClickListener(IMQAOnClickListener.newInstance(SaleItemClickListener(this, product, 0), 261))
            } else if ("AWARD_GIFT_CARD".equals(saleType, true) && !CommonUtil.isEmpty(
                    product.awardGiftcards
                )
            ) {
                binding.lyGiftCard.visibility = View.VISIBLE
                binding.lyGiftPrd.visibility = View.GONE
                // Shows the first gift card's discountAmt formatted by CommonUtil.Comma, which
                // relies on the non-empty check above for index 0.
                binding.tvGiftCardAmt.text = "기프트카드 " + CommonUtil.Comma(product.awardGiftcards.get(0).discountAmt.toString()) + "원"
            } else {
                binding.lyGiftCard.visibility = View.GONE
                binding.lyGiftPrd.visibility = View.GONE
            }
            // Kind 1 routes a heart tap through likeClick to requestLike.
            binding.ivLike.setOnClickListener(
                IMQAOnClickListener.newInstance(
                    SaleItemClickListener(
                        this,
                        product,
                        1
                    ), 277
                )
            )
            // A tap anywhere on the row goes to SearchItemClickListener with this holder, the
            // product and the context.
            itemView.setOnClickListener(
                IMQAOnClickListener.newInstance(
                    SearchItemClickListener(
                        this,
                        5,
                        product,
                        context
                    ), 280
                )
            )
            // Made visible first so that only an unmatched saleType hides it, undoing a hide left
            // over from an earlier bind of this reused holder. Unlike the gift checks above, this
            // match is case-sensitive.
            binding.tvRibon.visibility = View.VISIBLE
            when (saleType) {
                "DISCOUNT" -> binding.tvRibon.text = "특가"
                "AWARD_FREE_GIFT" -> binding.tvRibon.text = "사은품"
                "AWARD_GIFT_CARD" -> binding.tvRibon.text = "기프트\n카드"
                "COMING_TO_END_SALE" -> when (product.leftDayOfProdPromoEnd) {
                    // Values 2, 1 and 0 each get their own label, and any other day count falls
                    // back to a generic one.
                    2 -> binding.tvRibon.text = "모레\n종료"
                    1 -> binding.tvRibon.text = "내일\n종료"
                    0 -> binding.tvRibon.text = "오늘\n종료"
                    else -> binding.tvRibon.text = "종료\n임박"
                }

                "M_PLUS_N_PROMOTION" -> binding.tvRibon.text = APIUtil.getMPlusN(product)
                else -> binding.tvRibon.visibility = View.GONE
            }
        }

        /**
         * Runs once per holder: it sets up a horizontal gift strip with 4dp spacing backed by its
         * own GiftAdapter, and sizes the product image's layout params through
         * DisplayUtils.setResolutionRectangle.
         */
        init {
            giftAdapter = GiftAdapter(context)
            binding.rvGift.setHasFixedSize(true)
            binding.rvGift.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            binding.rvGift.addItemDecoration(
                SpaceItemDecoration(
                    0,
                    DisplayUtils.convertDpToPixel(context, 4)
                )
            )
            binding.rvGift.adapter = giftAdapter
            DisplayUtils.setResolutionRectangle(
                context,
                binding.ivPrdImg.layoutParams,
                186
            )
        }

        /**
         * Shows the gift images for one product row; bind replaces its list through setList.
         */
        class GiftAdapter(val context: Context) : RecyclerView.Adapter<GiftAdapter.GiftViewHolder>() {
            private var gifts: List<AwardProduct?>? = null

            /**
             * Caps the strip at six, so 8 gifts show 6 and 3 show 3; a null list shows none.
             */
            override fun getItemCount(): Int {
                if (gifts == null) return 0
                return if (gifts!!.size > 6) 6 else gifts!!.size
            }


            /**
             * Keeps the list reference as given and posts the redraw to the main looper, so the
             * new count only takes effect after bind returns and the posted task runs.
             */
            fun setList(list: List<AwardProduct?>?) {
                gifts = list
                try {
                    Handler(Looper.getMainLooper()).post { notifyDataSetChanged() }
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }

            override fun onBindViewHolder(holder: GiftViewHolder, position: Int) {
                val fl = gifts?.get(position)
                // A null entry leaves the reused ImageView showing whatever it last displayed.
                if (fl != null) {
                    ImageUtils.displayImage(context, fl.imgUrl, holder.ivGift)
                }
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftViewHolder {
                val view = LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.item_sale_gift, null)

                return GiftViewHolder(view)
            }

            class GiftViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
                /**
                 * The !! throws a NullPointerException at creation if the inflated layout has no
                 * iv_gift view.
                 */
                var ivGift: ImageView = itemView.findViewById<ImageView>(R.id.iv_gift)!!
            }
        }

        companion object {
            const val MIN_INDEX = 0
        }
    }
}
