/*
 * Shows one QuickBanner as an image with a text label, or hides its row when the banner is null.
 * newInstance inflates the binding and wraps it. The init block attaches one click listener to the
 * whole item view, and bindView fills the views.
 */
package app.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.HomeItemQuickMenuServiceBinding
import app.brand.QuickBanner
import app.home.holder.TypedClickListener
import app.util2.ImageUtils
import com.alvobex.amorepacificmall.R
import io.ralvotro.mpm.event.IMQAOnClickListener

class BannerViewHolder(val activityContext: Context, val binding: HomeItemQuickMenuServiceBinding) : RecyclerView.ViewHolder(binding.root)
{
    companion object
    {
        fun newInstance(activityContext: Context, parent: ViewGroup): BannerViewHolder
        {
            val binding = HomeItemQuickMenuServiceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BannerViewHolder(activityContext, binding)
        }
    }

	var itemClick: ((position: Int) -> Unit)? = null

	init {
		itemView.setOnClickListener(IMQAOnClickListener.newInstance(TypedClickListener(this, 9), 33))
	}

    fun bindView(position: Int, item: QuickBanner?)
    {
        if (item == null)
        {
            binding.root.visibility = View.GONE
            return
        }

        binding.root.visibility = View.VISIBLE
		// The tag is set only on the non-null path, so a hidden row keeps whatever tag an earlier
		// bind left on it.
		itemView.tag = item
        val imgUrl = item.mobileBannerImageUrl ?: ""
		ImageUtils.displayImage(activityContext, imgUrl, binding.ivShortcut, R.drawable.placeholder, "300:*")
		binding.tvShortcut.text = item.mainText ?: ""

	}
}
