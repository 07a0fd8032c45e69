/*
 * Binds one brand-logo row of a home list. newInstance inflates the layout from the parent but
 * keeps the separate activity context for image loading, and init wires a single click on the
 * whole row. bindView either hides the row for a null logo, or tags the row with the logo and
 * loads its white logo image over a transparent placeholder colour.
 */
package app.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.HomeItemBrandLogoBinding
import app.brand.BrandLogo
import app.home.holder.TypedClickListener
import app.util2.ImageUtils
import com.alvobex.amorepacificmall.R
import io.ralvotro.mpm.event.IMQAOnClickListener

class BrandLogoViewHolder(private val context: Context, private val binding: HomeItemBrandLogoBinding)
    : RecyclerView.ViewHolder(binding.root) {

    var itemClick: ((position: Int) -> Unit)? = null

    companion object {
        fun newInstance(activityContext: Context, parent: ViewGroup): BrandLogoViewHolder {
            val binding =
                HomeItemBrandLogoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BrandLogoViewHolder(activityContext, binding)
        }
    }

    init {
        itemView.setOnClickListener(IMQAOnClickListener.newInstance(TypedClickListener(this, 6), 36))
    }

    /**
     * A null logo hides the row and returns early, so the row keeps the tag and image of whatever
     * was bound before; only a later non-null bind shows it again.
     */
    fun bindView(brandLogo: BrandLogo?) {
        if(brandLogo == null) {
            itemView.visibility = View.GONE
            return
        }

        itemView.tag = brandLogo

        val imgUrl = brandLogo.whiteLogoImageUrl
        val imageView = binding.brandLogoImage
        ImageUtils.displayImage(context, imgUrl, imageView, ContextCompat.getColor(context, R.color.transparent), "300:*")

        // Needed because RecyclerView reuses holders, and this one may still be GONE from an
        // earlier null bind.
        itemView.visibility = View.VISIBLE
    }
}
