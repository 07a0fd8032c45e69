/*
 * Shows a product as a horizontal row, with an image layout beside an info layout, both from one
 * inflated binding. Construction inflates the binding and reads the layout attributes once. If the
 * attributes can be read, it then sets the margin, size and settings of the two child layouts.
 * After that, the bindView overloads hand a Product, OnlineProduct or GiftReview to both children
 * and store it as the tag on the root and on each child.
 */
package com.alvobex.amorepacificmall.app.screen.home.view.item.component

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.HomeItemProductLinearBinding
import dimension.dp
import app.ui.extension.ViewExtensions
import app.ui.extension.ViewExtensions.setMarginExtension
import app.brand.Product
import app.gift2.GiftReview
import app.brand.OnlineProduct
import com.alvobex.amorepacificmall.R.styleable

class CustomProductLinearView : LinearLayout {

    lateinit var binding: HomeItemProductLinearBinding

    constructor(context: Context) : super(context) {
        initView(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(attrs)
    }

    /**
     * Every constructor runs this, so binding is always set before any bindView. Attributes are
     * read by index from styleable.ProductView, and any single read that throws keeps its
     * preset value.
     */
    fun initView(attrs: AttributeSet?) {
        binding =
            HomeItemProductLinearBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        val styledAttrs: TypedArray = try {
            context.obtainStyledAttributes(
                attrs,
                styleable.ProductView,
                0,
                0
            )
        } catch (e: Exception) {
            // If the attributes cannot be obtained, the method stops here. The binding is already
            // added, but neither child layout gets its margin, its size or its init call.
            return
        }
        var imageSizePx: Int = dp(74)
        try {
            // getDimension returns pixels as a float, and toInt truncates, so 74.6 becomes 74;
            // with the attribute absent, the dp(74) preset comes back unchanged.
            imageSizePx = styledAttrs.getDimension(5, imageSizePx.toFloat()).toInt()
        } catch (e: Exception) {

        }
        var infoMarginStartPx: Int = dp(20)
        try {
            infoMarginStartPx = styledAttrs.getDimension(0, infoMarginStartPx.toFloat()).toInt()
        } catch (e: Exception) {

        }
        var isTagTop = true
        try {
            // The read's own default is false, so an absent attribute yields false and the preset
            // true survives only if getBoolean throws.
            isTagTop = styledAttrs.getBoolean(3, false)
        } catch (e: Exception) {

        }
        var isClipTopLeft = false
        try {
            isClipTopLeft = styledAttrs.getBoolean(4, false)
        } catch (e: Exception) {

        }
        var isClipBottomLeft = false
        try {
            isClipBottomLeft = styledAttrs.getBoolean(1, false)
        } catch (e: Exception) {

        }
        var isReduceVolume = false
        try {
            isReduceVolume = styledAttrs.getBoolean(7, false)
        } catch (e: Exception) {

        }
        var isPackageReviewPrice = false
        try {
            isPackageReviewPrice = styledAttrs.getBoolean(10, false)
        } catch (e: Exception) {

        }
        var showBrandName = false
        try {
            showBrandName = styledAttrs.getBoolean(6, false)
        } catch (e: Exception) {

        }
        var showRatingScoreStar = false
        try {
            // Here the read's default is true, so an absent attribute yields true and the preset
            // false holds only if the read throws.
            showRatingScoreStar = styledAttrs.getBoolean(8, true)
        } catch (e: Exception) {

        }
        try {
            // Recycling first works because every value is already copied into a local. An
            // exception anywhere in this block skips the steps after it.
            styledAttrs.recycle()

            // product info margin
            if (infoMarginStartPx > 0) {
                binding.customProductInfoLayout.setMarginExtension(infoMarginStartPx, 0, 0, 0)
            }

            // product info
            binding.customProductInfoLayout.initProductInfoView(showBrandName, isPackageReviewPrice, isReduceVolume, showRatingScoreStar, null, true)

            // product image
            if (imageSizePx > 0) {
                with(ViewExtensions) { binding.customProductImgLayout.setRectExtension(imageSizePx) }
                binding.customProductImgLayout.initProductImageView(imageSizePx, isTagTop,
                    isClipTopLeft, isClipBottomLeft, "")
            }
        } catch (e: Exception) {

        }
    }

    /**
     * A null item returns without changes, so the previous item's tags and content stay in place.
     */
    fun bindView(item: Product?) {
        if (item == null) return
        binding.root.tag = item
        binding.customProductImgLayout.tag = item
        binding.customProductInfoLayout.tag = item
        binding.customProductImgLayout.bindView(item)
        binding.customProductInfoLayout.bindView(item)
    }

    fun bindView(item: OnlineProduct?) {
        if (item == null) return
        binding.root.tag = item
        binding.customProductImgLayout.tag = item
        binding.customProductInfoLayout.tag = item
        // This overload passes 0.0f as the image layout's second argument, while the click
        // overload below calls the one-argument bindView.
        binding.customProductImgLayout.bindView(item, 0.0f)
        binding.customProductInfoLayout.bindView(item)
    }

    fun bindView(item: OnlineProduct?, onItemClick: ((OnlineProduct) -> Unit)?) {
        if (item == null) return
        // Each call replaces the listener with one that captures this item; with a null callback,
        // a click does nothing.
        binding.root.setOnClickListener { onItemClick?.invoke(item) }
        binding.root.tag = item
        binding.customProductImgLayout.tag = item
        binding.customProductInfoLayout.tag = item
        binding.customProductImgLayout.bindView(item)
        binding.customProductInfoLayout.bindView(item)
    }

    fun bindView(item: GiftReview?) {
        if (item == null) return
        binding.root.tag = item
        binding.customProductImgLayout.tag = item
        binding.customProductInfoLayout.tag = item
        binding.customProductImgLayout.bindView(item)
        binding.customProductInfoLayout.bindView(item)
    }
}
