/*
 * Shows a horizontally scrolling row of recommended products inside one list item and passes like
 * and product taps outward. newInstance inflates the item layout, and the init block sets spacing,
 * a horizontal layout manager and turns off change animations. setHorizontalView creates a single
 * ProductAdapter the first time it gets non-empty data and reuses it afterwards, while
 * changeLikeStatus edits that adapter's current list in place. Both click paths read onLikeClick
 * and onProductClick at tap time, so those properties can be set or replaced after the adapter
 * exists.
 */
package app.home.section

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.feed.ProductAdapter
import app.sale.model.RecommendProduct
import app.ui.decor.SpaceItemDecoration
import app.util2.CommonUtil
import app.util2.DisplayUtils
import com.alvobex.amorepacificmall.R

class RecommendViewHolder private constructor(view: View) : BaseViewHolder<RecommendProduct>(view) {

    private val recyclerView: RecyclerView = view.findViewById<RecyclerView>(R.id.rv_prd)!!

    init {
        recyclerView.setHasFixedSize(true)

        recyclerView.addItemDecoration(
            SpaceItemDecoration(
                DisplayUtils.convertDpToPixel(
                    mContext,
                    20
                ),
                DisplayUtils.convertDpToPixel(
                    mContext,
                    8
                ),
                DisplayUtils.convertDpToPixel(
                    mContext,
                    20
                )
            )
        )

        recyclerView.layoutManager =
            LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)

        // With change animations off, the notifyItemChanged calls from changeLikeStatus redraw a
        // row in place instead of cross-fading it.
        if(recyclerView.itemAnimator is SimpleItemAnimator) {
            (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
    }

    /**
     * 좋아요 클릭 리스너
     */
    var onLikeClick: ((RecommendProduct, Int) -> Unit)? = null


    /**
     * 상품 클릭 리스너
     */
    var onProductClick: ((RecommendProduct, Int) -> Unit)? = null

    companion object {
        @JvmStatic
        fun newInstance(parent: ViewGroup): RecommendViewHolder =
            RecommendViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.search_result_recommend_layout, parent, false)
            )
    }

    override fun onBindView(context: Context?, product: RecommendProduct?) {

    }

    override fun onBindView(context: Context?, product: RecommendProduct?, flag : Boolean, id : Int) {

    }

    /**
     * 수평 리사이클러 뷰를 완성한다.
     * @param productList
     */
    fun setHorizontalView(productList: List<RecommendProduct>?) {

        // When CommonUtil.isEmpty reports the list empty, the adapter keeps whatever data it was
        // given before.
        if(CommonUtil.isEmpty(productList)) {
            return
        }

        // Runs later on the view's message queue; the adapter is built only on the first call, and
        // later calls just replace its data.
        recyclerView.post {
            if (adapter == null) {
                adapter = ProductAdapter(mContext, productList, true).apply {
                    likeClick = LikeClickForwarder(this@RecommendViewHolder)
                    productClick = { item, position ->
                        onProductClick?.invoke(item, position)
                    }
                }
                recyclerView.adapter = adapter
            }

            adapter?.setListData(productList)
            // Forces every row to redraw, whatever setListData detects as changed.
            adapter?.notifyDataSetChanged()
        }
    }

    //RecyclerView Adapter
    private var adapter : ProductAdapter ? = null

    /**
     * 좋아요 상태를 변경한다.
     */
    fun changeLikeStatus(integer: Int?, isLike:Boolean) {
        if(integer == null) {
            return
        }

        try {
            // Works on the list the adapter's differ currently holds; the items in it are changed
            // directly, and with no adapter yet nothing happens.
            val productList = adapter?.asyncListDiffer?.currentList
            productList?.forEachIndexed { index, item ->

                if(item.onlineProdSn == integer) {
                    item.isLike =isLike
                    Handler(Looper.getMainLooper()).post {
                        adapter?.notifyItemChanged(
                            index
                        )
                    }

                }
            }
        } catch (ignored : Exception) {

        }
    }

    /**
     * Handed to the adapter as its like callback; it looks up holder.onLikeClick on every call, so
     * while that is null a tap does nothing.
     */
    private class LikeClickForwarder(
        private val holder: RecommendViewHolder
    ) : (RecommendProduct, Int) -> Unit {
        override fun invoke(product: RecommendProduct, index: Int) {
            holder.onLikeClick?.invoke(product, index)
        }
    }
}
