/*
 * Binds one sub banner row. newInstance inflates the layout, and init wires a click on the whole
 * row. bindView hides the row for a null banner. Otherwise it shows the row, tags both the row and
 * the image with the banner, and loads the banner's mobile image over a fixed placeholder.
 */
package app.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.HomeItemEventBannerBinding
import app.brand.Banner
import app.home.holder.TypedClickListener
import app.util2.ImageUtils
import com.alvobex.amorepacificmall.R
import io.ralvotro.mpm.event.IMQAOnClickListener

class SubBannerViewHolder(private val activityContext: Context, private val binding: HomeItemEventBannerBinding)
    : RecyclerView.ViewHolder(binding.root) {

    var bannerClick: ((banner: Banner) -> Unit)? = null

    init {
        itemView.setOnClickListener(IMQAOnClickListener.newInstance(TypedClickListener(this, 7), 35))
    }

    companion object {
        fun newInstance(activityContext: Context, parent: ViewGroup): SubBannerViewHolder {
            val binding =
                HomeItemEventBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SubBannerViewHolder(activityContext, binding)
        }
    }

    /**
     * Unlike MainBannerViewHolder, this leaves the image scale type as the layout sets it.
     * Visibility is restored first, so a recycled holder hidden by an earlier null bind shows
     * again.
     */
    fun bindView(position: Int, banner: Banner?) {
        if (banner == null) {
            itemView.visibility = View.GONE
            return
        }

        itemView.visibility = View.VISIBLE
        itemView.tag = banner

        try {
            val bannerImage = binding.bannerImage
            val url = banner.mobileBannerImageUrl

            ImageUtils.displayImage(activityContext, url, bannerImage, R.drawable.banner_320_114, "600:*")

            bannerImage.tag = banner
        } catch (e: Exception) {
        }
    }
}
