/*
 * Binds one popular-brand row: a banner with the brand name, description and like icon, plus up to
 * three product cards. bindView is the entry point: it hides the row for a null brand, tags
 * itemView and root with the brand, then runs bindBrandInfo and bindProducts. Click handling is
 * wired once in init, where each clickable view gets a ProductClickListener with its own index
 * from 0 to 7. Every bound view keeps its brand or product in its tag, so the data can be read
 * back from the clicked view.
 */
package app.home.adapter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alvobex.amorepacificmall.R
import com.alvobex.amorepacificmall.app.screen.home.view.item.component.CustomProductVerticalView

import app.util2.DisplayUtils
import app.util2.ImageUtils
import app.brand.PopularBrand
import app.brand.Product
import app.binding.HomeItemBrandPopularBinding

import io.ralvotro.mpm.event.IMQAOnClickListener

class PopularBrandItemViewHolder(val context: Context, val binding: HomeItemBrandPopularBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * These public nullable callbacks stay null until a caller assigns them; nothing in this file
     * invokes them.
     */
    var brandImageClick: ((PopularBrand) -> Unit)? = null
    var brandLikeClick: ((PopularBrand) -> Unit)? = null
    var product1LikeClick: ((Product?) -> Unit)? = null
    var product2LikeClick: ((Product?) -> Unit)? = null
    var product3LikeClick: ((Product?) -> Unit)? = null
    var productCilck: ((Product?) -> Unit)? = null

    companion object {

        /**
         * The layout is inflated with the parent's context and not attached (false), since
         * RecyclerView attaches item views itself. activityContext is kept separately for image
         * loading and sizing.
         */
        fun newInstance(activityContext: Context, parent: ViewGroup): PopularBrandItemViewHolder {
            val binding = HomeItemBrandPopularBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)

            return PopularBrandItemViewHolder(activityContext, binding)
        }
    }

    init {
        // One try covers every registration. If any step throws, the listeners after it are never
        // set and the exception is swallowed.
        try {
            binding.brandImage.setOnClickListener(IMQAOnClickListener.newInstance(ProductClickListener(this, 0), 47))
            
            binding.brandInfoLike.setOnClickListener(IMQAOnClickListener.newInstance(ProductClickListener(this, 1), 51))

            binding.product1.setOnClickListener(IMQAOnClickListener.newInstance(ProductClickListener(this, 2), 55))

            binding.product2.setOnClickListener(IMQAOnClickListener.newInstance(ProductClickListener(this, 3), 59))

            binding.product3.setOnClickListener(IMQAOnClickListener.newInstance(ProductClickListener(this, 4), 63))

            // The like icons sit inside each card's image layout and get their own listeners (5 to
            // 7), separate from the card clicks (2 to 4).
            binding.product1.binding.customProductImgLayout.binding.ivLike.setOnClickListener(IMQAOnClickListener.newInstance(ProductClickListener(this, 5), 67))

            binding.product2.binding.customProductImgLayout.binding.ivLike.setOnClickListener(IMQAOnClickListener.newInstance(ProductClickListener(this, 6), 70))

            binding.product3.binding.customProductImgLayout.binding.ivLike.setOnClickListener(IMQAOnClickListener.newInstance(ProductClickListener(this, 7), 73))

        } catch (e: Exception) {
        }
    }

    private fun bindBrandInfo(brand: PopularBrand) {

        try {
            with(binding) {
                
                val textColorInfo = brand.textColorInfo
                // This records whether a textColor was supplied, so the white-text fallback below
                // runs only when it was not.
                var colorInitialized = false
                
                // Traced cases: a null textColorInfo or textColor skips this block, so the dim
                // layer is shown and the text is white. An empty textColor shows the dim layer
                // only when dimmedBannerImage is true and sets white text. An unparseable value
                // makes parseColor throw; the inner catch leaves the text colour from the previous
                // bind on this recycled view.
                if (textColorInfo?.textColor != null) {
                    if (textColorInfo.dimmedBannerImage == true) {
                        brandInfoDimmed.visibility = View.VISIBLE
                    } else {
                        brandInfoDimmed.visibility = View.GONE
                    }
                    
                    try {
                        if (TextUtils.isEmpty(textColorInfo.textColor)) {
                            brandInfoName.setTextColor(Color.WHITE)
                            brandInfoDesc.setTextColor(Color.WHITE)
                        } else {
                            brandInfoName.setTextColor(Color.parseColor(textColorInfo.textColor))
                            brandInfoDesc.setTextColor(Color.parseColor(textColorInfo.textColor))
                        }
                    } catch (e: Exception) {
                    }
                    colorInitialized = true
                }
                
                if (!colorInitialized) {
                    brandInfoDimmed.visibility = View.VISIBLE
                    brandInfoName.setTextColor(Color.WHITE)
                    brandInfoDesc.setTextColor(Color.WHITE)
                }
            }
        } catch (e: Exception) {
        }

        try {
            with(binding) {
                
                // A null name or subtext becomes an empty string so that a recycled row does not
                // keep the previous brand's text.
                brandInfoName.text = brand.brandName ?: ""
                brandInfoDesc.text = brand.subText ?: ""
                if(brand.isLike == true) {
                    brandInfoLike.setImageResource(R.drawable.icon_heart_on)
                } else {
                    brandInfoLike.setImageResource(R.drawable.icon_heart_off)
                }
                // The like icon and the banner image both carry the brand in their tags, for their
                // click listeners.
                brandInfoLike.tag = brand

                // The banner's layout params are resized before the image is loaded into it.
                DisplayUtils.setResolutionRectangle(context, brandImage.layoutParams, 207)

                val bannerImgUrl = brand.mobileBannerImageUrl
                ImageUtils.displayImage(context, bannerImgUrl, brandImage, R.drawable.placeholder, "800:*")
                brandImage.tag = brand
            }

        } catch (e: Exception) {
        }
    }

    /**
     * The tag is written before the null check, so an empty slot also clears any product left from
     * an earlier bind.
     */
    private fun bindProduct(product: Product?, view: CustomProductVerticalView) {
        try {
            view.tag = product
            view.binding.customProductImgLayout.binding.ivLike.tag = product
            if (product != null) {
                view.bindView(product)
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }

        } catch (e: Exception) {
        }
    }

    /**
     * A null brand hides the root and returns early, leaving the old tags in place. Otherwise the
     * root is made visible only after bindBrandInfo and bindProducts return without throwing.
     */
    fun bindView(brand: PopularBrand?): Unit = with(binding) {

        if (brand == null) {
            root.visibility = View.GONE
            return
        }
        
        itemView.tag = brand
        root.tag = brand

        try {
            bindBrandInfo(brand)
            bindProducts(brand)

            root.visibility = View.VISIBLE
        } catch (e: Exception) {
        }
    }

    /**
     * All three slots are cleared first, then filled by index. Example: a list of two products
     * shows product1 and product2 and leaves product3 hidden. A null list hides all three, and
     * items past the third are ignored.
     */
    private fun bindProducts(brand: PopularBrand) {

        bindProduct(null, binding.product1)
        bindProduct(null, binding.product2)
        bindProduct(null, binding.product3)

        brand.onlineProducts?.forEachIndexed { i, product ->
            when (i) {
                0 -> bindProduct(product, binding.product1)
                1 -> bindProduct(product, binding.product2)
                2 -> bindProduct(product, binding.product3)
            }
        }
    }
}
