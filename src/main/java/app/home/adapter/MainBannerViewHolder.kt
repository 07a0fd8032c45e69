/*
 * Binds one main banner row. newInstance inflates the layout, and init wires a click on the whole
 * row. bindView hides the row for a null banner. Otherwise it shows the row, tags both the row and
 * the image with the banner, and loads the banner's mobile image center-cropped over a fixed
 * placeholder. Image loading uses the activity context passed to newInstance, not the parent's
 * context.
 */
package app.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.binding.HomeItemBenefitBannerBinding
import app.brand.Banner
import app.home.holder.TypedClickListener
import app.util2.ImageUtils
import com.alvobex.amorepacificmall.R
import io.ralvotro.mpm.event.IMQAOnClickListener

class MainBannerViewHolder(private val activityContext: Context, private val binding: HomeItemBenefitBannerBinding)
    : RecyclerView.ViewHolder(binding.root) {

    var bannerClick: ((banner: Banner) -> Unit)? = null

    init {
        itemView.setOnClickListener(IMQAOnClickListener.newInstance(TypedClickListener(this, 5), 36))
    }

    companion object {
        fun newInstance(activityContext: Context, parent: ViewGroup): MainBannerViewHolder {
            val binding =
                HomeItemBenefitBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return MainBannerViewHolder(activityContext, binding)
        }
    }

    fun bindView(position: Int, banner: Banner?) {
        if (banner == null) {
            binding.root.visibility = View.GONE
            return
        }
        // Made visible before any other step, so a recycled holder hidden by an earlier null bind
        // reappears even if the image steps below stop early.
        binding.root.visibility = View.VISIBLE

        itemView.tag = banner

        try {
            val bannerImage = binding.bannerImage
            val url = banner.mobileBannerImageUrl

            ImageUtils.displayImage(activityContext, url, bannerImage, R.drawable.banner_320_114, "600:*")

            // CENTER_CROP keeps the aspect ratio, fills the whole view and crops whatever
            // overflows.
            bannerImage.scaleType = ImageView.ScaleType.CENTER_CROP
            bannerImage.tag = banner
        } catch (e: Exception) {
        }
    }
}
