/*
 * Binds purchased products into RecyclerView cards, optionally followed by one extra "more" row.
 * Callers feed data through setConvertList, which takes an API response with a hasMore flag, or
 * setList, which takes a plain list. Both store products and viewType, then post a
 * FrequentProductRefreshRunnable to the main looper. getItemCount and onBindViewHolder read that
 * shared state. Each row uses one item layout that shows either the more button or the product
 * card, and viewType decides whether a purchase-count line appears.
 */
package app.telvirix

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.alvobex.amorepacificmall.R
import com.alvobex.amorepacificmall.app.screen.view.multitagview.MultiTagView

import app.feed.ClickDispatcher
import app.feed.ViewClickListener
import app.model2.FrequentProductResponse
import app.sale.model.Product
import app.util2.CommonUtil
import app.util2.ImageUtils
import app.util2.PriceTextHelper
import app.util.ViewUtils

import io.ralvotro.mpm.event.IMQAOnClickListener

class FrequentProductAdapter(val mActivity: Activity) : RecyclerView.Adapter<FrequentProductAdapter.ProductViewHolder>() {
    /**
     * Checked in onBindViewHolder with contains("OFTEN"), so VIEW_TYPE_OFTEN shows the purchase
     * count and VIEW_TYPE_LIKE does not.
     */
    var viewType: String = ""
    /**
     * A null list counts as zero rows and binds nothing, while a null entry inside the list binds
     * no product data.
     */
    private var products: List<Product?>? = arrayListOf()
    /**
     * Nullable flag: only true adds the trailing more row, and null behaves like false.
     */
    private var hasMore: Boolean? = false

    companion object {
        const val VIEW_TYPE_LIKE = "BP_LIKE"
        const val VIEW_TYPE_OFTEN = "BP_OFTEN"
    }

    override fun getItemCount(): Int {
        var size = 0
        // Any exception while counting leaves the count at 0.
        try {
            if (null != products) {
                // Adds the "more" row only when hasMore is true. For example, 5 products
                // with hasMore true gives 6 rows.
                size = if(hasMore == true) products!!.size + 1 else products!!.size
            } else {
                size = 0
            }

        } catch (ignore: Exception) {
        }

        return size
    }

    /**
     * 빈 데이터에 대한 예외처리 등을 하고, 목록을 새로고침한다
     * @param result FrequentProductData?
     */
    fun setConvertList(result: FrequentProductResponse.FrequentProductData?, viewType: String) {
        // A non-null result with an empty product list clears the adapter and hides the more row.
        // A null result takes the else branch, setting products and hasMore to null, so
        // getItemCount returns 0.
        if (null != result && CommonUtil.isEmpty(result.frequentlyPurchaseProduct)) {
            products = emptyList()
            hasMore = false
        } else {
            products = result?.frequentlyPurchaseProduct
            hasMore = result?.hasMore
        }

        // Stored before the refresh is posted, so the rebind that follows uses the new mode.
        this.viewType = viewType
        try {
            // Posting to the main looper runs the refresh on the UI thread after the current
            // message, whichever thread called this.
            Handler(Looper.getMainLooper()).post(
                    FrequentProductRefreshRunnable(this, 1)
            )
        } catch (ignore: Exception) {
        }
    }

    fun setList(list: List<Product?>?, viewType: String) {
        // A null or empty list returns without changing anything, so the previous rows stay.
        // hasMore is not touched here, so a value left by setConvertList still decides the more
        // row.
        if (CommonUtil.isEmpty(list)) {
            return
        }

        this.viewType = viewType
        this.products = list

        try {
            Handler(Looper.getMainLooper()).post(
                    FrequentProductRefreshRunnable(this, 0)
            )
        } catch (ignore: Exception) {
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        // A null list binds nothing.
        val products = this.products ?: return

        // 더보기 추가
        if (this.hasMore == true && position == products.size) {
            ViewUtils.toVisible(holder.btn_more)
            ViewUtils.toInvisible(holder.mRecommendFullLayout)

            holder.btn_more.setOnClickListener(IMQAOnClickListener.newInstance(ViewClickListener(this, 17), 128))
            return
        }else{
            ViewUtils.toGone(holder.btn_more)
            ViewUtils.toVisible(holder.mRecommendFullLayout)
        }


        // A null entry returns after the card is made visible, without filling it.
        val product = products[position] ?: return
        // image url 이미지 경로 설정을 진행 한다.
        ImageUtils.displayImage(mActivity, product.imgUrl, holder.mRecommendProdMainImg)

        // An empty status or "OnSale" counts as on sale. Any other value shows sold_out and hides
        // the overlay.
        if (!TextUtils.isEmpty(product.saleDisplayStatus) && product.saleDisplayStatus != "OnSale") {
            holder.sold_out.visibility = View.VISIBLE
            holder.view_overlay.visibility = View.GONE
        } else {
            holder.view_overlay.visibility = View.VISIBLE
            holder.sold_out.visibility = View.GONE
        }


        holder.mRecommendProdBrandTitle.text = product.brandName
        holder.mRecommendProdTitle.text = product.onlineProdName

        PriceTextHelper.setPriceText(
                mActivity,
                holder.tv_discount_per,
                holder.mRecommendPriceAfter,
                holder.mRecommendPriceBefore, product
        )

        holder.iv_like.visibility = View.VISIBLE
        holder.layout_star.visibility = View.VISIBLE

        PriceTextHelper.setStarAndReviewLayout(
                product.reviewCount,
                product.reviewAverage,
                holder.starCnt,
                holder.reviewCnt
        )


        holder.flags_layout.visibility = View.GONE
        holder.iv_like.visibility = View.GONE

        // Matches any viewType containing "OFTEN". For example, a purchaseCount of 3 shows "3회
        // 구매".
        if (viewType.contains("OFTEN")) {
            holder.tv_oftenCnt.visibility = View.VISIBLE
            val cntText = product.purchaseCount.toString() + "회 구매"
            holder.tv_oftenCnt.setText(cntText)
        } else {
            holder.tv_oftenCnt.visibility = View.GONE
        }


        // The listener is set on every bind, so a recycled holder dispatches the product it
        // currently shows.
        holder.mRecommendFullLayout.setOnClickListener(IMQAOnClickListener.newInstance(ClickDispatcher(product, this, 17), 172))

        // Queued on the item view, so it runs after this bind returns.
        holder.itemView.post(androidx.appcompat.app.ScreenActionRunnable(22, holder, this))

    }

    /**
     * Looks up every child view once per holder. Each lookup uses !!, so a layout missing one of
     * these ids fails when the holder is created.
     */
    inner class ProductViewHolder(sview: View) : RecyclerView.ViewHolder(sview) {
        val cardV_img: CardView = sview.findViewById<CardView>(R.id.cardV_img)!!
        val starCnt: TextView = sview.findViewById<TextView>(R.id.star_count)!!
        val reviewCnt: TextView = sview.findViewById<TextView>(R.id.review_count)!!
        val sold_out: View = sview.findViewById<View>(R.id.sold_out)!!
        val mRecommendProdMainImg: ImageView = sview.findViewById<ImageView>(R.id.recent_product_img)!!
        val view_overlay: View = sview.findViewById<View>(R.id.view_overlay)!!
        val mRecommendProdBrandTitle: TextView = sview.findViewById<TextView>(R.id.recent_product_brand_text)!!
        val mRecommendProdTitle: TextView = sview.findViewById<TextView>(R.id.recent_product_title_text)!!
        val mRecommendPriceBefore: TextView = sview.findViewById<TextView>(R.id.recent_product_before_sale)!!
        val mRecommendPriceAfter: TextView = sview.findViewById<TextView>(R.id.recent_product_after_sale)!!
        val mRecommendFullLayout: LinearLayout = sview.findViewById<LinearLayout>(R.id.recent_product_full_layout)!!
        val tv_discount_per: TextView = sview.findViewById<TextView>(R.id.tv_discount_per)!!//할인율
        val flags_layout: MultiTagView = sview.findViewById<MultiTagView>(R.id.flags_layout)!!//태그뷰
        val iv_like: ImageView = sview.findViewById<ImageView>(R.id.iv_like)!!
        val layout_star: View = sview.findViewById<View>(R.id.layout_star)!!
        val tv_oftenCnt: TextView = sview.findViewById<TextView>(R.id.tv_oftenCnt)!!
        val btn_more: View = sview.findViewById<View>(R.id.btn_more)!!

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        // Every row inflates the same layout. This Int viewType shadows the String property and is
        // not used.
        val sview = LayoutInflater.from(parent.context)
                .inflate(R.layout.include_main_swipe_product_item, null)
        return ProductViewHolder(sview)
    }
}
