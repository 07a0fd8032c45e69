/*
 * Holds one feed card's views, fills them from a ValnoRen item and hides the card when the item is
 * null. At construction each tappable view gets a FeedClickListener with its own index, wrapped by
 * IMQAOnClickListener. Those listeners read the nullable click lambdas below at tap time, so the
 * adapter may assign them after construction, and they receive the holder's
 * bindingAdapterPosition.
 */
package app.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvobex.amorepacificmall.R
import io.ralvotro.mpm.event.IMQAOnClickListener
import app.binding.HomeItemValnoRenBinding
import app.brand.ValnoRen
import app.util2.ImageUtils

class FeedViewHolder(@JvmField val activityContext: Context, private val binding: HomeItemValnoRenBinding): RecyclerView.ViewHolder(binding.root) {

    init {
        // Indexes 0 to 4 pick the callback in FeedClickListener: image and text fire feedClick,
        // profile image and name fire profileClick, and the bookmark fires scrapClick.
        binding.feedImg.setOnClickListener(IMQAOnClickListener.newInstance(FeedClickListener(this, 0), 38))
        binding.feedText.setOnClickListener(IMQAOnClickListener.newInstance(FeedClickListener(this, 1), 41))
        binding.feedProfileImg.setOnClickListener(IMQAOnClickListener.newInstance(FeedClickListener(this, 2), 44))
        binding.feedProfileName.setOnClickListener(IMQAOnClickListener.newInstance(FeedClickListener(this, 3), 47))
        binding.feedBookmark.setOnClickListener(IMQAOnClickListener.newInstance(FeedClickListener(this, 4), 50))
    }

    /**
     * Each callback stays null until set; a tap while null does nothing.
     */
    var feedClick: ((Int) -> Unit)? = null
    var profileClick: ((Int) -> Unit)? = null
    var scrapClick: ((Int) -> Unit)? = null

    fun bindView(feed: ValnoRen?) {
        with (binding) {
            feed?.run {
                itemView.tag = feed
                // Visibility is reset because a recycled holder may have been set to GONE by an
                // earlier null bind.
                binding.root.visibility = View.VISIBLE

                val imgUrl = feed.feedImageUrl
                ImageUtils.displayImage(activityContext, imgUrl, feedImg, R.drawable.placeholder, "400:*")
                ImageUtils.displayRoundImage(activityContext, feed.profileImageUrl, feedProfileImg, R.drawable.placeholder, "50:*")

                feedProfileName.text = feed.nickname
                feedText.text = feed.contents

                // Only the exact string "Y" shows the saved icon; null or any other value shows
                // the unsaved one.
                if(feed.scrapFeedYn == "Y") {
                    feedBookmark.setImageResource(R.drawable.icon_pdp_save_on)
                } else {
                    feedBookmark.setImageResource(R.drawable.icon_pdp_save_off)
                }
            } ?: run {
                this.root.visibility = View.GONE
            }
        }
    }

    companion object {
        fun newInstance(activityContext: Context, parent: ViewGroup): FeedViewHolder {
            // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
            // so the layout params are resolved.
            val binding = HomeItemValnoRenBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return FeedViewHolder(activityContext, binding)
        }
    }
}
