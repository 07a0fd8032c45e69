/*
 * A ConstraintLayout that inflates a product-image layout into itself and shows one item's
 * picture, sold-out state and like heart. Callers set the width, heart visibility, sold-out icon
 * size and bottom caption through initProductImageView, then call a bindView overload for each
 * item. Every overload stores the item as a tag on three views and then passes its image URL, sale
 * status and like flag to updateProductDisplay. GiftReview items always get the unselected heart.
 */
package com.alvobex.amorepacificmall.app.screen.home.view.item.component

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.binding.HomeItemCommonProductImgBinding
import app.brand.OnlineProduct
import app.brand.Product
import com.alvobex.amorepacificmall.R
import app.di.ContextUtils
import app.ui.extension.ViewExtensions
import app.gift2.GiftReview
import app.prefs.PrefHelper
import app.util2.ImageUtils

class CustomProductImageView : ConstraintLayout {
    /**
     * Assigned by inflateBinding in every constructor, so it is ready before any init or bind
     * call.
     */
    lateinit var binding: HomeItemCommonProductImgBinding
    constructor(context: Context) : super(context) {
        inflateBinding(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateBinding(attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        inflateBinding(attrs)
    }

    fun inflateBinding(attrs: AttributeSet?) {
        // Inflated without attaching, then added by addView, so the layout's root becomes a child
        // of this view.
        binding = HomeItemCommonProductImgBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    fun bindView(product: Product?) {
        if (product == null) return
        // Tags are overwritten on each bind, so a reused view carries only the latest item.
        binding.root.tag = product
        binding.productImgLayout.tag = product
        binding.ivLike.tag = product
        // isLike == true turns a null like flag into false.
        updateProductDisplay(product.imgUrl, product.saleDisplayStatus, (product.isLike == true))
    }

    fun initProductImageView(imageWidth: Int, heartVisible: Boolean) {
        // Keeps the large sold-out icon and hides the bottom caption.
        initProductImageView(imageWidth, heartVisible, false, false, "")
    }

    fun initProductImageView(imageWidth: Int, heartVisible: Boolean, soldOutSmall: Boolean, imageBottomDimTextVisible: Boolean, imageBottomDimText: String) {
        // A width of zero or less leaves the image layout's current width alone.
        if (imageWidth > 0) {
            with(ViewExtensions) { binding.productImgLayout.setWidthExtension(imageWidth) }
        }
        binding.ivLike.visibility = if (heartVisible) View.VISIBLE else View.GONE

        if (soldOutSmall) {
            binding.soldOutImg.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.soldOutImg.context,
                    R.drawable.ic_soldout_s
                )
            )
        } else {
            binding.soldOutImg.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.soldOutImg.context,
                    R.drawable.ic_soldout
                )
            )
        }

        binding.tvBottomDim.visibility = if (imageBottomDimTextVisible) View.VISIBLE else View.GONE
        // Text is only set when the caption is shown, so a hidden caption keeps its earlier text.
        if (imageBottomDimTextVisible) {
            binding.tvBottomDim.text = imageBottomDimText
        }
    }

    fun bindView(product: OnlineProduct?) {
        // Passing -1f leaves the card's corner radius unchanged.
        bindView(product, -1f)
    }

    fun bindView(product: OnlineProduct?, radius: Float) {
        if (product == null) return
        binding.root.tag = product
        binding.productImgLayout.tag = product
        binding.ivLike.tag = product
        // Any value above -1f is applied, including 0f, which squares the corners. -1f or lower
        // keeps the current radius.
        if(radius > -1f) {
            binding.cardVImg.radius = radius
        }
        updateProductDisplay(product.imgUrl, product.saleDisplayStatus, (product.isLike == true))
    }

    fun bindView(product: GiftReview?) {
        if (product == null) return
        binding.root.tag = product
        binding.productImgLayout.tag = product
        binding.ivLike.tag = product
        // Always false, so the selected heart never appears for these items.
        updateProductDisplay(product.imgUrl, product.saleDisplayStatus, false)

    }

    // Loads the image, shows the sold-out overlay unless on sale, and sets the heart icon
    fun updateProductDisplay(imgUrl: String?, saleDisplayStatus: String?, like: Boolean) {
        // Any exception here is swallowed, so the views may be left partly updated.
        try {
            val activity = ContextUtils.findActivity(context)

            // A null URL is passed on as an empty string.
            ImageUtils.displayImage(
                activity,
                imgUrl ?: "",
                binding.productImg,
                R.drawable.placeholder
            )
            // A null or empty status counts as on sale. Any other status, such as "SoldOut", shows
            // the sold-out view and hides the overlay.
            if (TextUtils.isEmpty(saleDisplayStatus) || "OnSale" == saleDisplayStatus) {
                binding.soldOut.visibility = View.GONE
                binding.viewOverlay.visibility = View.VISIBLE
            } else {
                binding.soldOut.visibility = View.VISIBLE
                binding.viewOverlay.visibility = View.GONE
            }
            // The selected heart needs both the like flag and a logged-in user. A logged-out user
            // sees the plain heart even when isLike is true.
            if (like && PrefHelper.isLogin()) {
                // ♥이미지 변경
                binding.ivLike.setImageResource(R.drawable.ic_heart_sel)
            } else {
                // ♥이미지 변경
                binding.ivLike.setImageResource(R.drawable.ic_heart)
            }
        } catch (e: Exception) {
        }
    }
}
