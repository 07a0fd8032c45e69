/*
 * A ConstraintLayout that inflates a product-info layout into itself and fills it with brand name,
 * product name, star rating, rate, price and original price from a Product, OnlineProduct or
 * GiftReview. An initProductInfoView overload sets which parts are shown and stores two flags,
 * originFeeVisible and flagsVisible. Each bindView overload reads those flags when it runs, so the
 * init call should come before binding. The initRecommendInterestProductType and
 * initTopGiftProductType methods only change text sizes and padding. Each bindView tags the root
 * and the inner layout with the bound model.
 */
package com.alvobex.amorepacificmall.app.screen.home.view.item.component

import extensions.findActivity
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.binding.ProductInfoItemBinding
import dimension.dp
import app.gift2.GiftReview
import app.ui.extension.ViewExtensions
import app.brand.OnlineProduct
import app.brand.Product
import app.util2.DisplayUtils
import app.util2.PriceTextHelper

class CustomProductInfoView : ConstraintLayout {

    /**
     * Every constructor assigns this through inflateBinding, so it is set before any other member
     * can run.
     */
    lateinit var binding : ProductInfoItemBinding

    constructor(context: Context) : super(context) {
        inflateBinding(null)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateBinding(attrs)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflateBinding(attrs)
    }

    /**
     * Null names become empty strings. The names and the star block sit in separate try blocks, so
     * an exception in PriceTextHelper does not undo the names already set.
     */
    private fun bindTextAndStarInfo(brandName: String?, productName : String?, reviewCount : Int?, reviewAverage : Double?) {

        try {
            // Brand and product name
            binding.tvBrandName.text = brandName ?: ""
            binding.tvProductName.text = productName ?: ""
        } catch (ignore: Exception) {}

        try {
            // Star rating and review count
            val starCountView = binding.layoutStar.starCount
            val reviewCountView = binding.layoutStar.reviewCount
            PriceTextHelper.setStarAndReviewLayout(reviewCount, reviewAverage, starCountView, reviewCountView)
        } catch (ignore: Exception) {}
    }

    /**
     * Defaults to true, so bindView fills the original price even if no init overload was called.
     * Only the six-argument init overload changes it.
     */
    private var originFeeVisible: Boolean = true
    private fun inflateBinding(attrs: AttributeSet?) {

        // The layout is inflated with attachToRoot false and then added by hand, so its root
        // becomes this view's single child. The attrs argument is not read.
        binding = ProductInfoItemBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    /**
     * Defaults to false. Only the Product overload of bindView reads it, to decide whether to draw
     * bullet flags.
     */
    private var flagsVisible: Boolean = false
    fun bindView(product: Product?) {
        // A null product returns without clearing anything, so the view keeps the data from the
        // previous bind.
        if (product == null) { return }
        // The model is stored on both views, so code that holds either one can read the bound item
        // back from its tag.
        binding.root.tag = product
        binding.productInfoLayout.tag = product

        bindTextAndStarInfo(product.brandName, product.onlineProdName, product.reviewCount, product.reviewAverage)
        with(ViewExtensions) { binding.txtRate.setRate(product) }
        with(ViewExtensions) { binding.txtPrice.setPrice(product, binding.tvWon) }

        // When the original price is hidden, txtOrigPrice is left untouched. Its visibility was
        // already set to GONE by the init overload.
        if (originFeeVisible) with(ViewExtensions) { binding.txtOrigPrice.setOriginPrice(product) }

        if (flagsVisible) {
            PriceTextHelper.setBulletFlags(product.flags, binding.flagsLayout)
        }
    }

    /**
     * Delegates with flags hidden, productLineNum null (maxLines unchanged) and the non-linear
     * layout.
     */
    fun initProductInfoView(brandNameVisible : Boolean, starVisible : Boolean, originFeeVisible : Boolean) {
        initProductInfoView(brandNameVisible, starVisible, false, originFeeVisible, null, false)
    }

    /**
     * Sets 4dp of padding under the brand name and 7dp under the product name, and 15dip for the
     * rate, price and currency text. Only sizes and padding change, not visibility.
     */
    fun initRecommendInterestProductType() {
        val topPadding: Int = DisplayUtils.convertDpToPixel(context.findActivity(), 4)
        val bottomPadding: Int = DisplayUtils.convertDpToPixel(context, 7)

        binding.tvBrandName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
        binding.tvBrandName.setPadding(0, 0, 0, topPadding)
        binding.tvProductName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        binding.tvProductName.setPadding(0, 0, 0, bottomPadding)
        binding.txtOrigPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        binding.txtRate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        binding.txtPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        binding.tvWon.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
    }

    /**
     * Same shape as the recommend variant, but with 3dp padding under both names and 16dip for the
     * rate and price.
     */
    fun initTopGiftProductType() {
        val topPadding: Int = DisplayUtils.convertDpToPixel(context.findActivity(), 3)
        val bottomPadding: Int = DisplayUtils.convertDpToPixel(context, 3)

        binding.tvBrandName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        binding.tvBrandName.setPadding(0, 0, 0, topPadding)
        binding.tvProductName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        binding.tvProductName.setPadding(0, 0, 0, bottomPadding)
        binding.txtOrigPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        binding.txtRate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        binding.txtPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        binding.tvWon.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
    }

    /**
     * Delegates with isLinearView false, so the constraints from the XML layout are kept.
     */
    fun initProductInfoView(brandNameVisible : Boolean, starVisible : Boolean, flagVisible : Boolean, originFeeVisible : Boolean, productLineNum: Int?) {
        initProductInfoView(brandNameVisible, starVisible, flagVisible, originFeeVisible, productLineNum, false)
    }

    /**
     * Each setting has its own try block, so a failure on one view does not stop the remaining
     * settings. GONE, unlike INVISIBLE, also takes the view out of the layout.
     */
    fun initProductInfoView(brandNameVisible : Boolean, starVisible : Boolean, flagVisible : Boolean, originFeeVisible : Boolean, productLineNum: Int?, isLinearView : Boolean) {
        try { binding.tvBrandName.visibility = if (brandNameVisible) View.VISIBLE else View.GONE } catch (ignore: Exception) {}
        try { if (productLineNum != null) binding.tvProductName.maxLines = productLineNum } catch (ignore: Exception) {}
        try {
            this.originFeeVisible = originFeeVisible
            binding.txtOrigPrice.visibility = if (originFeeVisible) View.VISIBLE else View.GONE
        } catch (ignore: Exception) {}
        try { binding.layoutStar.root.visibility = if (starVisible) View.VISIBLE else View.GONE } catch (ignore: Exception) {}
        try {
            flagsVisible = flagVisible
            binding.flagsLayout.visibility = if (flagVisible) View.VISIBLE else View.GONE
        } catch (ignore: Exception) {}

        // Copies the current constraints, rewires them in a ConstraintSet and applies them back.
        // If applyTo were skipped, the edits would have no effect.
        if (isLinearView) {
            try {
                val topPadding = DisplayUtils.convertDpToPixel(context.findActivity(), 4)
                val constraintSet = ConstraintSet()
                constraintSet.clone(binding.productInfoLayout)
                // This reads the visibility assigned at the top of this method, so that assignment
                // must stay before this check. For example, with brand shown, the product name
                // sits 4dp to the right of the brand and the price row goes below the brand.
                if (binding.tvBrandName.visibility == View.VISIBLE) {
                    constraintSet.connect(binding.tvProductName.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
                    constraintSet.connect(binding.tvProductName.id, ConstraintSet.START, binding.tvBrandName.id, ConstraintSet.END, topPadding)
                    constraintSet.connect(binding.priceLayout.id, ConstraintSet.TOP, binding.tvBrandName.id, ConstraintSet.BOTTOM, 0)
                    constraintSet.connect(binding.txtOrigPrice.id, ConstraintSet.START, binding.priceLayout.id, ConstraintSet.END, 6.dp())
                    constraintSet.connect(binding.txtOrigPrice.id, ConstraintSet.TOP, binding.priceLayout.id, ConstraintSet.TOP, 0)
                    constraintSet.connect(binding.txtOrigPrice.id, ConstraintSet.BOTTOM, binding.priceLayout.id, ConstraintSet.BOTTOM, 0)
                } else {
                    constraintSet.connect(binding.priceLayout.id, ConstraintSet.TOP, binding.tvProductName.id, ConstraintSet.BOTTOM, 0)
                    constraintSet.connect(binding.txtOrigPrice.id, ConstraintSet.START, binding.priceLayout.id, ConstraintSet.END, 6.dp())
                    constraintSet.connect(binding.txtOrigPrice.id, ConstraintSet.TOP, binding.priceLayout.id, ConstraintSet.TOP, 0)
                    constraintSet.connect(binding.txtOrigPrice.id, ConstraintSet.BOTTOM, binding.priceLayout.id, ConstraintSet.BOTTOM, 0)
                }
                constraintSet.applyTo(binding.productInfoLayout)
            } catch (ignore: Exception) {}
        }
    }

    /**
     * This overload never draws bullet flags, whatever flagsVisible holds.
     */
    fun bindView(onlineProduct: OnlineProduct?) {
        if (onlineProduct == null) { return }
        binding.root.tag = onlineProduct
        binding.productInfoLayout.tag = onlineProduct

        bindTextAndStarInfo(onlineProduct.brandName, onlineProduct.onlineProdName, onlineProduct.reviewCount, onlineProduct.reviewAverage)
        with(ViewExtensions) { binding.txtRate.setRate(onlineProduct) }
        with(ViewExtensions) { binding.txtPrice.setPrice(onlineProduct, binding.tvWon) }

        if (originFeeVisible) with(ViewExtensions) { binding.txtOrigPrice.setOriginPrice(onlineProduct) }
    }

    /**
     * As with OnlineProduct, a null input leaves the old data in place, and flags are not drawn.
     */
    fun bindView(giftReview: GiftReview?) {
        if (giftReview == null) {
            return
        }
        binding.root.tag = giftReview
        binding.productInfoLayout.tag = giftReview

        bindTextAndStarInfo(giftReview.brandName, giftReview.onlineProdName, giftReview.reviewCount, giftReview.reviewAverage)
        with(ViewExtensions) { binding.txtRate.setRate(giftReview) }
        with(ViewExtensions) { binding.txtPrice.setPrice(giftReview, binding.tvWon) }

        if (originFeeVisible) with(ViewExtensions) { binding.txtOrigPrice.setOriginPrice(giftReview) }
    }
}
