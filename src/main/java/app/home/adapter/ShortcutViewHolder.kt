/*
 * Shows one quick-menu shortcut: a QuickBanner's text and rounded image, plus a choice of badge
 * over the icon. newInstance inflates the row, and init attaches one whole-item click listener
 * with code 8. bindView hides the row for a null banner; otherwise it shows the row, tags the item
 * view with the banner and sets text, image and badge.
 */
package app.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.QuickMenuItemBinding
import app.brand.QuickBanner
import app.home.holder.TypedClickListener
import app.util.ViewUtils
import app.util2.ImageUtils
import com.alvobex.amorepacificmall.R
import io.ralvotro.mpm.event.IMQAOnClickListener

class ShortcutViewHolder(private val activityContext: Context, val binding: QuickMenuItemBinding) : RecyclerView.ViewHolder(binding.root)
{
    companion object
    {
        fun newInstance(activityContext: Context, parent: ViewGroup): ShortcutViewHolder
        {
            val binding = QuickMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ShortcutViewHolder(activityContext, binding)
        }
    }

    var itemClick: ((position: Int) -> Unit)? = null

    init {
        itemView.setOnClickListener(IMQAOnClickListener.newInstance(TypedClickListener(this, 8), 37))
    }

    fun bindView(position: Int, item: QuickBanner?)
    {
        if (item == null)
        {
            binding.root.visibility = View.GONE
            return
        }

        binding.root.visibility = View.VISIBLE
        itemView.tag = item
        try{
            binding.tvShortcut.text = item.mainText
            val imgUrl = item.mobileBannerImageUrl
            ImageUtils.displayRadiusImg(activityContext, imgUrl, binding.ivShortcut, "300:*", false)

            // Only position 0 with a link containing "display/category" gets the category badge:
            // the round background shows and the hot icon is hidden, whatever hotMarkYn holds. For
            // example, position 0 with a category link and hotMarkYn "Y" still gets the category
            // style, not the hot style.
            if (position == 0 && item.linkUrl?.contains("display/category") == true)
            {
                binding.ivHotRound.setBackgroundResource(R.drawable.shape_round_quick_icon_category)
                ViewUtils.toVisible(binding.ivHotRound)
                ViewUtils.toGone(binding.ivHotIcon)
            }
            else
            {
                // Every other row shows the hot badge only when hotMarkYn is exactly "Y". Any
                // other value, including null, hides both the round background and the icon.
                if (item.hotMarkYn == "Y")
                {
                    binding.ivHotRound.setBackgroundResource(R.drawable.shape_round_quick_icon_hot)
                    ViewUtils.toVisible(binding.ivHotRound)
                    ViewUtils.toVisible(binding.ivHotIcon)
                }
                else
                {
                    ViewUtils.toGone(binding.ivHotRound)
                    ViewUtils.toGone(binding.ivHotIcon)
                }
            }

        } catch (e: Exception) {}
    }
}
