/*
 * Shows search-result products in a RecyclerView, with one placeholder row when the list is empty
 * and a horizontal recommendation row for items that carry recommend extend data. setListData
 * hands a copy of the list to an AsyncListDiffer, and the adapter takes that list as items only in
 * the commit callback, then redraws every row; the count, view type and bind methods all read
 * items. Like taps from either holder kind launch a RequestLikeJob on the IO dispatcher.
 * responseLikeData runs ResponseLikeJob on the main dispatcher, and changeLikeStatus flips the
 * matching products and refreshes their rows.
 */
package app.feed

import app.analytics.EventTracker
import app.analytics.SearchTracking
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.home2.HomeHost
import app.home2.HomeHostImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.sale.model.RecommendProduct
import app.like.LikeResponse
import app.home.section.ProductViewHolder
import app.home.section.RecommendViewHolder

class ValnoRenAdapter(private val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), HomeHost by HomeHostImpl(mContext) {

    private var items: List<RecommendProduct>? = null
    private var viewType = LIST_PRODUCT
    private var keyword: String? = null
    private var category: String? = null
    private var brand: String = ""
    private var isReady: Boolean = false
    private var isBrandShop = false
    private var showRecommend = false
    var isFromRecommend = false

    /**
     * Holds the holder most recently bound to a recommend row; reading it before any such row is
     * bound throws.
     */
    lateinit var searchDetailRecommendViewHolder: RecommendViewHolder

    private val differ = AsyncListDiffer(this, DiffCallback)

    /**
     * Null data gives no rows, while an empty list gives one placeholder row, e.g. emptyList()
     * gives 1 and a three-item list gives 3.
     */
    override fun getItemCount(): Int {
        return when {
            items == null -> 0
            items.orEmpty().isEmpty() -> 1
            else -> items.orEmpty().size
        }
    }

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getItemViewType(position: Int): Int {
        // The result is also stored in the viewType field, so the value set by setListData is
        // replaced on every lookup.
        viewType = when {
            // This is the empty list's placeholder row: with no brand it is a no-result row, and
            // with a brand showRecommend picks between the two product layouts.
            items?.isEmpty() == true -> if (brand.isEmpty()) {
                VIEW_TYPE_NO_RESULT
            } else {
                if (showRecommend) VIEW_ITEM_RECOMME else VIEW_TYPE_PRODUCT
            }

            (itemCount == position) -> LIST_PRODUCT
            (items?.get(position)?.dataType == "type_list_recommend_data") -> {
                if (null != items?.get(position)?.extendData) {
                    VIEW_TYPE_RECOMMEND
                } else LIST_PRODUCT
            }
            else -> LIST_PRODUCT
        }
        return viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A LikeDataCollectJob is started on the IO dispatcher for each holder created, not once
        // per list.
        CoroutineScope(Dispatchers.IO).launch { LikeDataCollectJob(this@ValnoRenAdapter).run() }

        // Only VIEW_TYPE_RECOMMEND builds a RecommendViewHolder; every other type goes to
        // ProductViewHolder.newInstance, and only those holders get click tracking.
        return if (viewType == VIEW_TYPE_RECOMMEND) {
            val viewHolder = RecommendViewHolder.newInstance(parent)
            // isFromRecommend is set before the request so the like jobs can tell a recommend-row
            // tap (true) from a product-row tap (false).
            viewHolder.onLikeClick = { item, _ ->
                this.isFromRecommend = true
                requestLike(item)
            }
            return viewHolder
        } else {
            val viewHolder = ProductViewHolder.newInstance(parent, viewType)
            viewHolder.onLikeClick = { item, _ ->
                this.isFromRecommend = false
                requestLike(item)
            }
            viewHolder.onProductClick = SearchProductClickAction
            return viewHolder
        }
    }

    private fun requestLike(item: RecommendProduct?) {
        if (item != null) {
            CoroutineScope(Dispatchers.IO).launch { RequestLikeJob(this@ValnoRenAdapter, item).run() }
        }
    }

    fun responseLikeData(data: LikeResponse) {
        CoroutineScope(Dispatchers.Main).launch { ResponseLikeJob(data, this@ValnoRenAdapter).run() }
    }

    object SearchProductClickAction : Function2<RecommendProduct?, Int, Unit> {
        override fun invoke(item: RecommendProduct?, position: Int) {
            // Ranks are 1-based, so position 0 is reported as 1위.
            EventTracker.sendApClick("검색",
                                     "검색",
                                     "검색_결과_상품 선택",
                                     "${position + 1}위")
            item?.let {
                SearchTracking.sendSearchSelect(position + 1, it)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        if (viewType == VIEW_TYPE_RECOMMEND) {
            val item = items?.get(position)
            searchDetailRecommendViewHolder = holder as RecommendViewHolder
            // The extend data is read as a list of products; when it is missing or empty,
            // setHorizontalView is not called.
            if (item?.extendData?.getData<Any?>() != null) {
                (item.extendData?.getData<List<RecommendProduct>>() as List<RecommendProduct>).let {
                    if (it.isNotEmpty()) {
                        searchDetailRecommendViewHolder.setHorizontalView(it)
                    }
                }
            }
        } else {
            (holder as ProductViewHolder).run {
                // The placeholder row gets no item but the search context (keyword, brand,
                // category, brand-shop flag); real rows get their item with those fields blanked.
                if (items?.isEmpty() == true) {
                    this.setGridViewData(mContext, position, viewType, null, isReady, keyword, brand, category, isBrandShop)
                } else {
                    this.setGridViewData(mContext, position, viewType, items?.get(position), isReady, "", "", "", false)
                }
            }
        }
    }

    /**
     * Updates the like state of every listed product with the given number and refreshes its row.
     */
    fun changeLikeStatus(integer: Int?, isLike: Boolean) {
        integer?.let {
            try {
                // The differ's list holds the same product objects as items, and every product
                // with a matching number is updated, not just the first.
                for ((index, product) in differ.currentList.withIndex()) {
                    if (product.onlineProdSn == it) {
                        // The product is changed in place, so no new diff would see it; its row is
                        // refreshed by position, posted to the main looper so callers on any
                        // thread can use this.
                        product.isLike = isLike
                        Handler(Looper.getMainLooper()).post {
                            notifyItemChanged(index)
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    object DiffCallback : DiffUtil.ItemCallback<RecommendProduct>() {
        override fun areItemsTheSame(oldItem: RecommendProduct, newItem: RecommendProduct): Boolean {
            // Rows are matched by onlineProdSn, and a matched row is redrawn only when equals
            // reports a change.
            return oldItem.onlineProdSn == newItem.onlineProdSn
        }

        override fun areContentsTheSame(oldItem: RecommendProduct, newItem: RecommendProduct): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Only the keyword is updated; brand, brand-shop flag, category and showRecommend keep their
     * values from earlier calls, and alays is passed on as isReady.
     */
    fun setListData(listData: List<RecommendProduct>?, viewType: Int, alays: Boolean, keyword: String?) {
        this.keyword = keyword
        setListData(listData, viewType, alays)
    }

    fun setListData(listData: List<RecommendProduct>?, viewType: Int, alays: Boolean, keyword: String?,
                    brand: String, isBrandShop: Boolean, gacate: String?, showRecommend: Boolean) {
        this.keyword = keyword
        this.brand = brand
        this.isBrandShop = isBrandShop
        this.category = gacate
        this.showRecommend = showRecommend
        setListData(listData, viewType, alays)
    }

    fun setListData(items: List<RecommendProduct>?, viewType: Int, isReady: Boolean) {

        this.viewType = viewType
        this.isReady = isReady
        try {
            // toList hands the differ its own list, so later changes to the caller's list are not
            // diffed. Null clears it. Exceptions are ignored. The rows take that same list once
            // the differ has it; its updates don't count the empty list's placeholder row, so
            // every row is redrawn then.
            val list = items?.toList()
            differ.submitList(list) {
                this.items = list
                notifyDataSetChanged()
            }
        } catch (e: Exception) {
        }
    }

    companion object {
        private const val VIEW_TYPE_NO_RESULT: Int = 11
        private const val VIEW_TYPE_PRODUCT: Int = 10
        private const val VIEW_ITEM_RECOMME: Int = 15
        private const val LIST_PRODUCT: Int = 13
        private const val VIEW_TYPE_RECOMMEND: Int = 14
    }
}
