/*
 * Adapter that renders a nullable list of BannerInfo as banner rows, each with a title, a
 * subtitle, an optional dim overlay, a text color and a remote image. onCreateViewHolder inflates
 * the item binding, and bind fills it for one entry. A null list shows zero rows, and a null entry
 * hides its row. Styling falls back to white text over a visible dim layer whenever the color data
 * is missing or cannot be parsed. Most steps in bind swallow their own exceptions, so one failure
 * does not stop the later steps.
 */
package app.home2

import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.binding.HomeBannerBottomSheetItemBinding
import app.brand.BannerInfo
import app.feed.SearchItemClickListener
import app.util2.DisplayUtils
import app.util2.ImageUtils
import com.alvobex.amorepacificmall.R
import io.ralvotro.mpm.event.IMQAOnClickListener

class BannerAdapter(
    private val activity: Activity,
    var list: ArrayList<BannerInfo>?
): RecyclerView.Adapter<BannerAdapter.BannerViewHolder> () {

    /**
     * Nullable callback taking a banner and an index; BannerBottomSheet assigns it before it
     * attaches the adapter.
     */
    var onItemClick: ((BannerInfo?, Int) -> Unit)? = null

    override fun getItemCount(): Int {
        // A null list counts as empty, so the RecyclerView shows no rows instead of throwing.
        return list?.size ?: 0
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        // Positions come from getItemCount, so the index is in range unless list is replaced or
        // shrunk without a notify call.
        holder.bind(list?.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {

        // attachToParent is false because RecyclerView adds the item view to the parent itself.
        with (HomeBannerBottomSheetItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)) {
            return BannerViewHolder(this)
        }
    }

    inner class BannerViewHolder(private val binding: HomeBannerBottomSheetItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The same value goes to both DisplayUtils sizing calls below, once for the container and
         * once for the image.
         */
        private val resolutionType = 273

        /**
         * Default look used whenever custom colors cannot be applied: the dim layer is visible and
         * both texts are white.
         */
        private fun resetBannerStyle(binding: HomeBannerBottomSheetItemBinding) {
            try {
                binding.ivDim.visibility = View.VISIBLE
                binding.tvBannerTitle.setTextColor(Color.WHITE)
                binding.tvBannerMsg.setTextColor(Color.WHITE)
            } catch (ignored: java.lang.Exception) {
            }
        }

        fun bind(bannerInfo: BannerInfo?) {
            // Recycled holders can still show a previous banner, so a null entry hides the whole
            // row instead of leaving stale content; the next non-null bind makes it visible again.
            if (bannerInfo == null) {
                binding.root.visibility = View.GONE
                return
            }

            binding.root.visibility = View.VISIBLE
            // Stores the banner as the item view's tag, so code that holds only the view can read
            // the model.
            itemView.setTag(bannerInfo)

            // The click handler goes on the banner container, not the root, and is built from this
            // adapter, the banner and this holder.
            binding.lyBanner.setOnClickListener(
                IMQAOnClickListener.newInstance(
                    SearchItemClickListener(
                        this@BannerAdapter,
                        4,
                        bannerInfo,
                        this
                    ),
                    52
                )
            )

            try {
                // Missing texts become empty strings, so a recycled row does not keep the old
                // banner's text.
                binding.tvBannerTitle.setText(bannerInfo.mainText ?: "")
                binding.tvBannerMsg.setText(bannerInfo.subText ?: "")
            } catch (ignored: java.lang.Exception) {
            }

            try {
                val textColorInfo = bannerInfo.getTextColorInfo()
                if (textColorInfo != null) {
                    // Custom styling applies only when the color string is non-empty. A
                    // dimmedBannerImage of null or false hides the dim layer. For example,
                    // "#000000" with dimmed true gives black text over the dim layer.
                    if (!TextUtils.isEmpty(textColorInfo.textColor)) {
                        val nowScolor = textColorInfo.textColor!!
                        val nowDimImage = textColorInfo.dimmedBannerImage
                        try {
                            binding.ivDim.visibility = if (nowDimImage == true) View.VISIBLE else View.GONE
                            binding.tvBannerTitle.setTextColor(Color.parseColor(nowScolor))
                            binding.tvBannerMsg.setTextColor(Color.parseColor(nowScolor))
                        } catch (e: java.lang.Exception) {
                            // Color.parseColor throws on a malformed string, which lands here and
                            // restores the white default with the dim layer visible again.
                            resetBannerStyle(binding)
                        }
                    } else {
                        resetBannerStyle(binding)
                    }
                } else {
                    resetBannerStyle(binding) //textColorInfo 값이 없는 경우
                }
            } catch (exception: java.lang.Exception) {
                resetBannerStyle(binding)
            }


            try {

                // Sizing runs before the image load; an exception anywhere in this block skips the
                // remaining steps, including the load.
                DisplayUtils.setResolutionRectangle(activity, binding.lyBanner.layoutParams, resolutionType)
                binding.largeImage.scaleType = ImageView.ScaleType.CENTER_CROP
                DisplayUtils.setResolutionHeight(activity, binding.largeImage.layoutParams, resolutionType)
                ImageUtils.displayImage(activity, bannerInfo.mobileBannerImageUrl, binding.largeImage, R.drawable.placeholder, "800:*")
            } catch (e: Exception) {
            }
        }
    }
}
