/*
 * Binds one liked-brand entry into a recycler row: a sized banner, logo, name and like icon, three
 * product slots and a colored brand-page title. bindView is the entry point. It stores the
 * LikeBrand or Product in the tag of each clickable view, and the HomeBrandClickListener instances
 * created in init read those tags back on click. Each listener's action code picks its branch, and
 * the matching nullable callback then gets the row's adapter position. A null item hides the whole
 * row.
 */
package app.home.adapter

import android.content.Context
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.HomeBrandLikeItemBinding
import app.brand.LikeBrand
import app.brand.Product
import app.ui.extension.ViewExtensions
import app.text.SpanUtils
import app.util2.DisplayUtils
import app.util2.ImageUtils
import app.util.ViewUtils
import com.alvobex.amorepacificmall.R
import com.alvobex.amorepacificmall.app.screen.home.view.item.component.CustomProductVerticalView
import io.ralvotro.mpm.event.IMQAOnClickListener

/**
 * Liked brand item: banner, logo, like button, brand page link and three products.
 */

class BrandViewHolder(
    activityContext: Context,
    val binding: HomeBrandLikeItemBinding,
) : RecyclerView.ViewHolder(binding.root) {

  /**
   * Codes 0 to 5 match the when branches in HomeBrandClickListener: 0 is the banner, 1 the brand
   * page link, 2 the like button and 3 to 5 the three product slots. The listeners are set once
   * per holder, so a rebind changes only the tags.
   */
  init{
      binding.brandImage.setOnClickListener(IMQAOnClickListener.newInstance(HomeBrandClickListener(this, 0),46))
      binding.cornerMore.cornerMoreLayout.setOnClickListener(IMQAOnClickListener.newInstance(HomeBrandClickListener(this, 1),50))
      binding.brandInfoLike.setOnClickListener(IMQAOnClickListener.newInstance(HomeBrandClickListener(this, 2),54))
      binding.product1.setOnClickListener(IMQAOnClickListener.newInstance(HomeBrandClickListener(this, 3),58))
      binding.product2.setOnClickListener(IMQAOnClickListener.newInstance(HomeBrandClickListener(this, 4),63))
      binding.product3.setOnClickListener(IMQAOnClickListener.newInstance(HomeBrandClickListener(this, 5),68))
  }




    /**
     * HomeBrandClickListener reads this context for navigation and the click animation, and the
     * binders use it to load images.
     */
    internal val context = activityContext
    /**
     * These stay null until the owner assigns them, and a null callback is skipped, so the click
     * still runs its navigation or animation.
     */
    var brandImageClick: ((position: Int) -> Unit)? = null
    var brandProductClick: ((position: Int, name: String) -> Unit)? = null
    var brandLikeClick: ((position: Int) -> Unit)? = null
    var brandMoreClick: ((position: Int) -> Unit)? = null


    private fun bindBrandHeader(item: LikeBrand) {
        val binding = binding
        try {
            val brandInfoHeader = binding.brandImage
            DisplayUtils.setResolutionRectangle(
                context,
                brandInfoHeader.layoutParams,
                207
            )
            val imageUrl = item.bannerImageUrl

            ImageUtils.displayImage(context, imageUrl, brandInfoHeader, R.drawable.placeholder, "800:*")
            // The action 0 listener reads this tag as a LikeBrand to open the brand detail.
            brandInfoHeader.tag = item


            ImageUtils.setBrandLikeBrandImage(context, binding.ivBrandLogo, item.logoImageUrl)
            binding.brandInfoName.text = item.brandName ?: ""

            if (item.isLike == true) {
                binding.brandInfoLike.setImageResource(R.drawable.icon_heart_on)
            } else {
                binding.brandInfoLike.setImageResource(R.drawable.icon_heart_off)
            }
        } catch (ignore: Exception) {
        }
    }

    /**
     * 브랜드관 더보기 binding
     *
     * @param item LikeBrand
     */
    private fun bindCornerMore(item: LikeBrand) {
        val binding = binding
        try {
            ViewUtils.toVisible(binding.cornerMore.cornerMoreLayout)

            val span = (item.brandName ?: "") + " 브랜드관"
            val spannable = SpannableString(span)


            // Only the first brandName.length characters get the color, so a 5-character name
            // colors indices 0 to 5 and the appended suffix keeps the default color. A null name
            // gives the range 0 to 0, which colors nothing.
            binding.cornerMore.cornerMoreTitle.text =
                SpanUtils.color(spannable, "#457cdb", 0, item.brandName?.length ?: 0)
        } catch (ignore: Exception) {
        }
    }

    /**
     * 추천제품 ROW binding
     *
     * @param item LikeBrand
     */
    private fun bindProductRow(item: LikeBrand) {
        val binding = binding
        bindProductItem(item.popular, binding.product1)
        bindProductItem(item.review, binding.product2)
        bindProductItem(item.newly, binding.product3)
    }

    /**
     * 추천제품 ROW의 제품 binding
     *
     * @param item Product
     * @param view CustomProductVerticalView
     */
    private fun bindProductItem(item: Product?, view: CustomProductVerticalView) {
        try {
            // The tag is written before the null check, so a recycled view with no product drops
            // its previous Product.
            view.tag = item
            if (item != null) {

                view.bindView(item)
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
        } catch (ignore: Exception) {
        }
    }


    final fun bindView(item: LikeBrand?) {

        val binding = binding
        // Hiding the root leaves the old tags in place, and the next non-null bind overwrites them
        // and makes the root visible again.
        if (item == null) {
            binding.root.visibility = View.GONE
            return
        }
        itemView.tag = item

        // The listeners for codes 1 and 2 read these tags. The banner's tag is set in
        // bindBrandHeader.
        binding.cornerMore.cornerMoreLayout.tag = item
        binding.brandInfoLike.tag = item

        try {

            bindBrandHeader(item)
            bindProductRow(item)
            bindCornerMore(item)

//            VISIBLE
            binding.root.visibility = View.VISIBLE

        } catch (ignore: Exception) {
        }
    }


    companion object {
        /**
         * The view is inflated without attaching it, because RecyclerView adds item views itself.
         */
        fun newInstance(activityContext: Context, parent: ViewGroup): BrandViewHolder {
            val binding =
                HomeBrandLikeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BrandViewHolder(activityContext, binding)
        }
    }
}
