/*
 * Binds one feed banner row: a banner image with an optional title and subtitle, plus up to two
 * tagged product views. The constructor wires three clicks to FeedBannerClickListener with indexes
 * 0, 1 and 2. That listener reads back the objects that bindView and bindProduct store in view
 * tags, so a click acts only on what the last bind tagged. The three nullable callbacks are
 * invoked from that listener after it navigates.
 */
package app.home.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.HomeItemFeedBannerBinding
import app.brand.FeedBanner
import app.brand.Product
import app.util2.DisplayUtils
import app.util2.ImageUtils
import com.alvobex.amorepacificmall.R
import com.alvobex.amorepacificmall.app.screen.home.view.item.component.CustomProductLinearView
import io.ralvotro.mpm.event.IMQAOnClickListener

class FeedBannerViewHolder(val context: Context, val binding: HomeItemFeedBannerBinding)
    : RecyclerView.ViewHolder(binding.root) {

    /**
     * Invoked by FeedBannerClickListener with the holder's adapter position after it opens the
     * banner link; null means nothing is reported.
     */
    var feedClick: ((position: Int) -> Unit)? = null
    /**
     * Receives the position and the Product tagged on product1; product2Click below does the same
     * for product2.
     */
    var product1Click: ((position: Int, product: Product?) -> Unit)? = null
    var product2Click: ((position: Int, product: Product?) -> Unit)? = null

    init {
        // The index given to each listener selects its branch in FeedBannerClickListener.
        binding.feedImg.setOnClickListener(IMQAOnClickListener.newInstance(FeedBannerClickListener(this, 0), 43))

        binding.product1.setOnClickListener(IMQAOnClickListener.newInstance(FeedBannerClickListener(this, 1), 47))

        binding.product2.setOnClickListener(IMQAOnClickListener.newInstance(FeedBannerClickListener(this, 2), 51))
    }

    companion object {
        fun newInstance(activityContext: Context, parent: ViewGroup): FeedBannerViewHolder {
            val binding =
                HomeItemFeedBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return FeedBannerViewHolder(activityContext, binding)
        }
    }

    /**
     * The tag is set before the null check, so a recycled product view drops the Product from its
     * earlier bind instead of keeping a stale one.
     */
    fun bindProduct(product: Product?, view: CustomProductLinearView) {
        view.tag = product
        if (product == null) {
            view.visibility = View.GONE
        } else {
            view.bindView(product)
            view.visibility = View.VISIBLE
        }
    }

    fun bindView(feedBanner: FeedBanner?) {
        if (feedBanner == null) {
            binding.root.visibility = View.GONE
            return
        }

        itemView.tag = feedBanner

        try {
            val feedTitle = binding.feedTitle
            val title = feedBanner.mainText
            // TextUtils.isEmpty is true for both null and "", so a missing title clears the text
            // and hides the view; the subtitle below follows the same rule.
            if(TextUtils.isEmpty(title)) {
                feedTitle.text = ""
                feedTitle.visibility = View.GONE
            } else {
                feedTitle.text = title
                feedTitle.visibility = View.VISIBLE
            }

            val feedDesc = binding.feedDesc
            val desc = feedBanner.subText
            if(TextUtils.isEmpty(desc)) {
                feedDesc.text = ""
                feedDesc.visibility = View.GONE
            } else {
                feedDesc.text = desc
                feedDesc.visibility = View.VISIBLE
            }
            DisplayUtils.setResolutionRectangle(context, binding.feedImg.layoutParams, 207)
            val url = feedBanner.mobileBannerImageUrl
            ImageUtils.displayImage(context, url, binding.feedImg, R.drawable.placeholder, "800:*")
            // FeedBannerClickListener index 0 reads the banner from this tag to find its link URL.
            binding.feedImg.tag = feedBanner
        } catch (e: Exception) {

        }

        // A null list counts as size 0. Example: three products fill product1 and product2 with
        // the first two and drop the third; one product fills product1 and hides product2.
        val list = feedBanner.onlineProducts
        val size= list?.size ?: 0
        when {
            size == 0 -> {
                bindProduct(null, binding.product1)
                bindProduct(null, binding.product2)
            }
            size == 1 -> {
                // size is non-zero only when list is non-null, so the !! here and in the else
                // branch does not throw.
                bindProduct(list!![0], binding.product1)
                bindProduct(null, binding.product2)
            }
            else -> {
                bindProduct(list!![0], binding.product1)
                bindProduct(list[1], binding.product2)
            }
        }

        // Restores the row for a recycled holder that an earlier null bind hid.
        binding.root.visibility = View.VISIBLE
    }
}
