/*
 * Binds a product-banner row: a banner image with an optional title and subtitle, plus up to two
 * product cards. init wires three listeners once. bindView then fills the texts and image, and
 * tags the banner image and product cards with their data so ProductBannerClickListener can read
 * them from the clicked view. The public callback fields are invoked by that listener after it
 * navigates.
 */
package app.home.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alvobex.amorepacificmall.R
import com.alvobex.amorepacificmall.app.screen.home.view.item.component.CustomProductLinearView

import app.util2.DisplayUtils
import app.util2.ImageUtils
import app.brand.Product
import app.brand.ProductBannerTab
import app.binding.HomeItemProductBannerBinding

import io.ralvotro.mpm.event.IMQAOnClickListener

class ProductBannerViewHolder(val context: Context, val binding: HomeItemProductBannerBinding) : RecyclerView.ViewHolder(binding.root) {

    var feedClick: ((Int) -> Unit)? = null
    var product1Click: ((Int, Product?) -> Unit)? = null
    var product2Click: ((Int, Product?) -> Unit)? = null

    companion object {

        /**
         * Unlike the other holders, this one inflates with activityContext rather than the
         * parent's context. group may be null, and the view is never attached here.
         */
        fun newInstance(activityContext: Context, group: ViewGroup?): ProductBannerViewHolder {
           val binding = HomeItemProductBannerBinding.inflate(LayoutInflater.from(activityContext), group, false)

           return ProductBannerViewHolder(activityContext, binding)
        }
    }

    init {

        // Types 0, 1 and 2 pick the branch in ProductBannerClickListener. Type 2 lands in its else branch.
        binding.feedImg.setOnClickListener(IMQAOnClickListener.newInstance(ProductBannerClickListener(this, 0), 42))

        binding.product1.setOnClickListener(IMQAOnClickListener.newInstance(ProductBannerClickListener(this, 1), 46))

        binding.product2.setOnClickListener(IMQAOnClickListener.newInstance(ProductBannerClickListener(this, 2), 50))
    }

    private fun bindProduct(product: Product?, view: CustomProductLinearView) {
        // The tag is assigned even when null, so a hidden card drops its earlier product.
        view.tag = product

        if (product == null) {
            view.visibility = View.GONE
        } else {
            view.bindView(product)
            view.visibility = View.VISIBLE
        }
    }

    fun bindView(banner: ProductBannerTab?): Unit = with(binding) {

        if (banner == null) {
            root.visibility = View.GONE
            return
        }
        
        // Only itemView is tagged here; the root's tag is not set.
        itemView.tag = banner

        try {
            // Both a null and an empty mainText hide the title and clear its text; subText is
            // handled the same way below.
            if (TextUtils.isEmpty(banner.mainText)) {
                feedTitle.text = ""
                feedTitle.visibility = View.GONE
            } else {
                feedTitle.text = banner.mainText
                feedTitle.visibility = View.VISIBLE
            }
            
            if (TextUtils.isEmpty(banner.subText)) {
                feedDesc.text = ""
                feedDesc.visibility = View.GONE
            } else {
                feedDesc.text = banner.subText
                feedDesc.visibility = View.VISIBLE
            }
            

            DisplayUtils.setResolutionRectangle(context, feedImg.layoutParams, 207)
            
            val bannerImgUrl = banner.mobileBannerImageUrl
            ImageUtils.displayImage(context, bannerImgUrl, feedImg, R.drawable.placeholder, "800:*")
            // Listener type 0 reads this tag as a ProductBannerTab to get its linkUrl.
            feedImg.tag = banner

        } catch (e: Exception) {
        }

        // This runs outside the try, so products are bound even if the banner part threw. Size 0
        // hides both cards, size 1 fills product1 and hides product2, and any larger size fills
        // the first two and ignores the rest.
        val productList: List<Product>? = banner.list
        val size = productList?.size ?: 0
        when(size) {
            0 -> {
                bindProduct(null, product1)
                bindProduct(null, product2)
            }

            1 -> {
                bindProduct(productList?.get(0), product1)
                bindProduct(null, product2)
            }

            else -> {
                bindProduct(productList?.get(0), product1)
                bindProduct(productList?.get(1), product2)
            }
        }

        // The root is shown whether or not the banner block above failed.
        this.root.visibility = View.VISIBLE
    }
}
