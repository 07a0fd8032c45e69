/*
 * Shows a product as a vertical card whose root width is set to the configured image size, with an
 * image layout and an info layout from one inflated binding. Construction reads the ProductView
 * attributes once and passes them to both child layouts. The bindView overloads then hand a
 * GiftReview, Product or OnlineProduct to both children. Unlike the row view, it sets no tags and
 * no click listeners.
 */
package com.alvobex.amorepacificmall.app.screen.home.view.item.component

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.brand.Product
import app.binding.HomeItemProductVerticalBinding
import app.ui.extension.ViewExtensions
import app.gift2.GiftReview
import app.brand.OnlineProduct
import com.alvobex.amorepacificmall.R.styleable

class CustomProductVerticalView : ConstraintLayout {
    lateinit var binding: HomeItemProductVerticalBinding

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

    fun initView(attrs: AttributeSet?) {
        binding = HomeItemProductVerticalBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        val styledAttrs: TypedArray = try {
            context.obtainStyledAttributes(
                attrs,
                styleable.ProductView,
                0,
                0
            )
        } catch (e: Exception) {
            // Without attributes the method stops, so neither child layout is initialised and the
            // root keeps its inflated width.
            return
        }
        // This preset is a plain pixel count that is not passed through dp, and it is kept when
        // the attribute is absent.
        var imageSizePx: Int = 102
        try {
            imageSizePx = styledAttrs.getDimension(
                5,
                imageSizePx.toFloat()
            ).toInt()
        } catch (e: Exception) {

        }
        var isTagTop = true
        try {
            isTagTop =
                styledAttrs.getBoolean(3, true)
        } catch (e: Exception) {

        }
        var isClipTopLeft = false
        try {
            isClipTopLeft = styledAttrs.getBoolean(
                4,
                false
            )
        } catch (e: Exception) {

        }
        var isClipBottomLeft = false
        try {
            isClipBottomLeft = styledAttrs.getBoolean(
                1,
                false
            )
        } catch (e: Exception) {

        }
        var searchTag = ""
        try {
            // A missing string attribute gives null, which becomes an empty search tag.
            searchTag = styledAttrs.getString(2) ?: ""
        } catch (e: Exception) {
        }
        var isSampleReview = false
        try {
            // An absent attribute reads as true here, so the preset false holds only if the read
            // throws; indexes 8 and 10 also default to true.
            isSampleReview = styledAttrs.getBoolean(
                6,
                true
            )
        } catch (e: Exception) {
        }
        var isReduceVolume = false
        try {
            isReduceVolume =
                styledAttrs.getBoolean(7, false)
        } catch (e: Exception) {
        }
        var isPackageReviewPrice = false
        try {
            isPackageReviewPrice = styledAttrs.getBoolean(
                10,
                true
            )
        } catch (e: Exception) {
        }
        var isShowBrand = true
        try {
            isShowBrand =
                styledAttrs.getBoolean(8, true)
        } catch (e: Exception) {
        }
        // The type is nullable, but every path assigns an Int, which is 1 when the attribute is
        // absent.
        var lines: Int? = 1
        try {
            lines =
                styledAttrs.getInteger(9, 1)
        } catch (e: Exception) {

        }
        try {
            // Recycling first is fine because every value is already in a local. An exception
            // below skips the remaining calls.
            styledAttrs.recycle()

            binding.customProductInfoLayout.initProductInfoView(
                isSampleReview, isPackageReviewPrice,
                isReduceVolume, isShowBrand, lines
            )

            // product image
            with(ViewExtensions) { binding.root.setWidthExtension(imageSizePx) }
            binding.customProductImgLayout.initProductImageView(
                imageSizePx, isTagTop,
                isClipTopLeft, isClipBottomLeft, searchTag
            )
        } catch (e: Exception) {

        }
    }

    /**
     * A null item is ignored and the earlier content stays shown; the same holds for the other
     * overloads.
     */
    fun bindView(item: GiftReview?) {
        if (item == null) return
        binding.customProductImgLayout.bindView(item)
        binding.customProductInfoLayout.bindView(item)
    }


    fun bindView(item: Product?) {
        if (item == null) return
        binding.customProductImgLayout.bindView(item)
        binding.customProductInfoLayout.bindView(item)
    }

    fun bindView(item: OnlineProduct?) {
        if (item == null) return
        binding.customProductImgLayout.bindView(item)
        binding.customProductInfoLayout.bindView(item)
    }

    /**
     * Delegates straight to the info layout and needs only the binding, which every constructor
     * sets.
     */
    fun initRecommendInterestProductType() {
        binding.customProductInfoLayout.initRecommendInterestProductType()
    }
}
