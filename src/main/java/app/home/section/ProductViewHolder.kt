/*
 * Binds one recycler row that is either a product card or one of two "no results" layouts. The
 * layout is picked in newInstance from the view type. setGridViewData is the bind entry point: a
 * null product routes by dataType to showEmptyView or showEmptyProductView. A product fills the
 * card and attaches two ProductClickListener instances, which call back through this holder's
 * onLikeClick and onProductClick. Every branch casts the binding to the layout it expects and
 * swallows exceptions, so a mismatched type leaves the row unbound instead of crashing.
 */
package app.home.section

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.binding.LayoutEmptyShopProductBinding
import app.binding.EmptyShopProductBrandBinding
import app.binding.ProductListTwoBinding
import app.feed.SearchEmptyClickListener
import app.model2.ListItem
import app.prefs.PrefHelper
import app.sale.model.RecommendProduct
import app.util2.CommonUtil
import app.util2.DisplayUtils
import app.util2.HangulUtils
import app.util2.ImageUtils
import app.util2.PriceTextHelper
import com.alvobex.amorepacificmall.R
import io.ralvotro.mpm.event.IMQAOnClickListener

/**
 * viewType is kept so showEmptyView can treat type 15 differently from type 10, although both use
 * the same layout.
 */
class ProductViewHolder(val binding: ViewBinding, val viewType: Int) : BaseViewHolder<ListItem<*>>(binding.root) {

    /**
     * Set by the adapter or owner. ProductClickListener invokes it with the item and its index
     * after the login check passes.
     */
    var onLikeClick: ((RecommendProduct, Int) -> Unit)? = null
    var onProductClick: ((RecommendProduct, Int) -> Unit)? = null

    /**
     * Expects an EmptyShopProductBrandBinding; with any other binding the cast fails inside the
     * try and nothing changes.
     */
    fun showEmptyView(reduceBottomMargin: Boolean, highlightBrand: String?, searchKeyword: String?, hideBrandMessage: Boolean, message: SpannableStringBuilder?) {
        val isEmpty: Boolean
        try {
            // If the emptiness check throws, the method returns before touching any view.
            isEmpty = HangulUtils.isEmpty(highlightBrand)
        } catch (e: Exception) {
            return
        }
        try {
            val brandBinding = binding as EmptyShopProductBrandBinding
            // A brand is present: the brand message and the "go" button appear unless hidden by
            // the flag or by view type 15.
            if (!isEmpty) {
                if (hideBrandMessage) {
                    brandBinding.tvNodataBrand.visibility = View.GONE
                    brandBinding.goButton.visibility = View.GONE
                } else {
                    brandBinding.tvNodataBrand.visibility = View.VISIBLE
                    val brandMessage = String.format(mContext.getString(R.string.product_search_empty_in_brand), highlightBrand)
                    val highlighted = buildHighlightedText(brandMessage, highlightBrand)
                    // Type 15 hides both views even though the brand text was just made visible
                    // and built.
                    if (viewType == 15) {
                        brandBinding.tvNodataBrand.visibility = View.GONE
                        brandBinding.goButton.visibility = View.GONE
                    } else {
                        brandBinding.tvNodataBrand.visibility = View.VISIBLE
                        brandBinding.goButton.visibility = View.VISIBLE
                        brandBinding.tvNodataBrand.setText(highlighted)
                        brandBinding.tvGoButton.setText(CommonUtil.getShortenKeyword(searchKeyword, 10))
                        brandBinding.goButton.visibility = View.VISIBLE
                        // The button starts a SearchEmptyClickListener with the full keyword,
                        // while its label shows the keyword shortened to 10.
                        brandBinding.goButton.setOnClickListener(IMQAOnClickListener.newInstance(SearchEmptyClickListener(searchKeyword, 1), 157))
                    }
                }
            } else {
                // With no brand the plain message gets a 100dp top margin, and a 26dp bottom
                // margin when reduced, otherwise 100dp.
                val topMargin = DisplayUtils.convertDpToPixel(mContext, 100)
                val bottomMargin = if (reduceBottomMargin) DisplayUtils.convertDpToPixel(mContext, 26) else topMargin
                val layoutParams = brandBinding.tvNodata.getLayoutParams() as LinearLayout.LayoutParams
                layoutParams.setMargins(0, topMargin, 0, bottomMargin)
                brandBinding.tvNodata.setLayoutParams(layoutParams)
            }
            // Reached on every non-throwing path, so the plain message is always set after the
            // brand handling.
            brandBinding.tvNodata.setText(message)
        } catch (e: Exception) {
        }
    }

    /**
     * Only the first occurrence is coloured; e.g. message "none in ABC" with keyword "ABC" colours
     * indices 8 to 11. A keyword that is absent or empty returns the plain text.
     */
    fun buildHighlightedText(message: String?, keyword: String?): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder(message)
        if (!TextUtils.isEmpty(keyword)) {
            // Colour covers the first occurrence of the keyword in the message, if any.
            // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
            val start = spannableStringBuilder.indexOf(keyword!!)
            if (start >= 0) {
                spannableStringBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.search_filter_keyword_front_text_color)), start, start + keyword.length, 33)
            }
        }
        return spannableStringBuilder
    }

    /**
     * Same margin rule as the brandless empty view: 100dp top, and 26dp bottom when
     * reduceBottomMargin is true.
     */
    fun showEmptyProductView(reduceBottomMargin: Boolean, message: SpannableStringBuilder?) {
        try {
            val emptyShopProductBinding = binding as LayoutEmptyShopProductBinding
            val topMargin = DisplayUtils.convertDpToPixel(mContext, 100)
            var bottomMargin = topMargin
            if (reduceBottomMargin) {
                bottomMargin = DisplayUtils.convertDpToPixel(mContext, 26)
            }
            val layoutParams = emptyShopProductBinding.tvNodataProduct.getLayoutParams() as LinearLayout.LayoutParams
            layoutParams.setMargins(0, topMargin, 0, bottomMargin)
            emptyShopProductBinding.tvNodataProduct.setLayoutParams(layoutParams)
            emptyShopProductBinding.tvNodataProduct.setText(message)
        } catch (e: Exception) {
        }
    }

    /**
     * Intentionally empty; rows are bound through setGridViewData instead.
     */
    override fun onBindView(context: Context?, data: ListItem<*>?) {
    }

    /**
     * index is the adapter position and is passed on to the click listeners; highlightKeyword
     * colours the empty message, while highlightBrand drives the brand variant.
     */
    fun setGridViewData(
        mContext: Context,
        index: Int,
        dataType: Int,
        productModel: RecommendProduct?,
        reduceBottomMargin: Boolean,
        highlightKeyword: String?,
        highlightBrand: String,
        searchKeyword: String?,
        hideBrandMessage: Boolean
    ) {
        try {
            val isEmpty: Boolean
            if (productModel == null) {
                // The text comes from the "PARAM_STR_NO_DATA" preference, with the product_empty
                // string as the default. It is read through the shared mContext that newInstance
                // sets.
                val emptyMessage = buildHighlightedText(PrefHelper.getStringPref(BaseViewHolder.mContext, "PARAM_STR_NO_DATA", BaseViewHolder.mContext.getString(R.string.product_empty))!!, highlightKeyword)
                // Any other dataType with a null product leaves the row as inflated.
                if (dataType == 10) {
                    showEmptyView(reduceBottomMargin, highlightBrand, searchKeyword, hideBrandMessage, emptyMessage)
                } else if (dataType == 11) {
                    showEmptyProductView(reduceBottomMargin, emptyMessage)
                } else if (dataType == 15) {
                    showEmptyView(reduceBottomMargin, highlightBrand, searchKeyword, hideBrandMessage, emptyMessage)
                }
            } else {
                isEmpty = TextUtils.isEmpty(productModel.brandName)
                if (!isEmpty) {
                    (binding as ProductListTwoBinding).tvBrandName.setText(productModel.brandName)
                } else {
                    (binding as ProductListTwoBinding).tvBrandName.setText("")
                }
                // Positions 0 and 1 get 20dp vertical padding; all later positions get 30dp.
                if (index == 0 || index == 1) {
                    (binding as ProductListTwoBinding).layoutWhole.setPadding(0, DisplayUtils.convertDpToPixel(20), 0, DisplayUtils.convertDpToPixel(20))
                } else {
                    (binding as ProductListTwoBinding).layoutWhole.setPadding(0, DisplayUtils.convertDpToPixel(30), 0, DisplayUtils.convertDpToPixel(30))
                }
                if (!TextUtils.isEmpty(productModel.onlineProdName)) {
                    (binding as ProductListTwoBinding).tvBrandDesc.setText(productModel.onlineProdName)
                } else {
                    (binding as ProductListTwoBinding).tvBrandDesc.setText("")
                }
                PriceTextHelper.setStarAndReviewLayout(productModel.reviewCount, productModel.reviewAverage, (binding as ProductListTwoBinding).layoutStar.starCount, (binding as ProductListTwoBinding).layoutStar.reviewCount)
                PriceTextHelper.setPriceText(mContext, (binding as ProductListTwoBinding).txtRate, (binding as ProductListTwoBinding).txtPrice, (binding as ProductListTwoBinding).txtOrigPrice, productModel)
                if (productModel.isLike) {
                    (binding as ProductListTwoBinding).ivLike.setImageResource(R.drawable.ic_heart_sel)
                } else {
                    (binding as ProductListTwoBinding).ivLike.setImageResource(R.drawable.ic_heart)
                }
                PriceTextHelper.setBulletFlags(productModel.flags, (binding as ProductListTwoBinding).flagsLayout, false)
                // Only dataType 13 resizes the image's layout params before the image loads.
                if (dataType == 13) {
                    DisplayUtils.setResolutionResizeSpan(mContext, (binding as ProductListTwoBinding).ivPrdImg.getLayoutParams(), 2, 40, 8)
                }
                ImageUtils.displayImage(mContext, productModel.imgUrl, (binding as ProductListTwoBinding).ivPrdImg, -1)
                // An empty status or "OnSale" shows the overlay and hides the sold-out badge; any
                // other status does the reverse.
                if (TextUtils.isEmpty(productModel.saleDisplayStatus) || productModel.saleDisplayStatus == "OnSale") {
                    (binding as ProductListTwoBinding).soldOut.visibility = View.GONE
                    (binding as ProductListTwoBinding).viewOverlay.visibility = View.VISIBLE
                } else {
                    (binding as ProductListTwoBinding).soldOut.visibility = View.VISIBLE
                    (binding as ProductListTwoBinding).viewOverlay.visibility = View.GONE
                }
                (binding as ProductListTwoBinding).ivLike.setOnClickListener(IMQAOnClickListener.newInstance(ProductClickListener(mContext, this, productModel, index), 110))
                // The heart icon gets the like listener (kind 0) and the whole row gets the
                // product listener (kind 1).
                itemView.setOnClickListener(IMQAOnClickListener.newInstance(ProductClickListener(this, productModel, index, mContext), 117))
            }
        } catch (e: Exception) {
        }
    }

    override fun onBindView(context: Context?, data: ListItem<*>?, flag: Boolean, index: Int) {
    }

    companion object {
        @JvmStatic
        fun newInstance(viewGroup: ViewGroup, type: Int): ProductViewHolder {
            // Overwrites the context shared by all holders each time a holder is created.
            BaseViewHolder.mContext = viewGroup.context
            // Types 10 and 15 share the brand empty layout, 11 uses the product empty layout, and
            // every other type inflates a product card.
            val binding = when (type) {
                11 -> LayoutEmptyShopProductBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
                10 -> EmptyShopProductBrandBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
                15 -> EmptyShopProductBrandBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
                else -> ProductListTwoBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            }
            return ProductViewHolder(binding, type)
        }
    }
}
