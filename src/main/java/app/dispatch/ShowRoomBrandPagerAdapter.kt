/*
 * Supplies the pages of a brand showroom pager: each page is inflated from
 * BrandPageShowRoomBinding and shows one brand's large image, name, up to four keyword tags and up
 * to three product cards. setData replaces the brand list and notifies the pager. getCount
 * inflates the page count so the brands repeat across many pages, and instantiateItem folds each
 * page position back onto a real brand with a modulo. Because getItemPosition reports every page
 * as gone, each data change rebuilds all pages. The binding helpers catch their own exceptions, so
 * a faulty brand yields a partly filled page rather than a crash.
 */
package app.dispatch

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import app.binding.BrandPageShowRoomBinding
import app.brand.model.ShowRoomBrand
import app.feed.ClickDispatcher
import androidx.viewpager.widget.PagerAdapter
import app.sale.model.Product
import app.util2.CommonUtil
import app.util2.DisplayUtils
import app.util2.ImageUtils
import com.alvobex.amorepacificmall.R
import io.ralvotro.mpm.event.IMQAOnClickListener

class ShowRoomBrandPagerAdapter(val context: Context) : PagerAdapter() {
    /**
     * The brand list behind every page; setData swaps it, and a null or empty list makes getCount
     * return 0.
     */
    var brands: ArrayList<ShowRoomBrand>? = ArrayList();

    /**
     * Fills the four tag slots in keyword order. Only the first four keywords are used and slots
     * are only ever made visible, never hidden, so a freshly inflated page is expected.
     */
    fun bindBrandTags(binding: BrandPageShowRoomBinding, brand: ShowRoomBrand?) {
        try {
            var keywordList = brand?.keywords
            var size = keywordList?.size ?: 0
            if (size > 0) {
                //keyword Tag id 순서대로 넣자!!!
                var tagIndex = 0
                for (keyword in keywordList!!) {
                    // The index advances even when a title is null, so that keyword's slot is
                    // skipped: keywords [A, null, C] give brandTag00 "#A" and brandTag02 "#C",
                    // leaving brandTag01 as inflated.
                    tagIndex++

                    try {
                        val tagName = keyword.keywordLinkTitle
                        if (tagName != null) {
                            when (tagIndex - 1) {
                                0 -> {
                                    binding.brandTag00.text = "#" + tagName
                                    binding.brandTag00.visibility = View.VISIBLE
                                }
                                1 -> {
                                    binding.brandTag01.text = "#" + tagName
                                    binding.brandTag01.visibility = View.VISIBLE
                                }
                                2 -> {
                                    binding.brandTag02.text = "#" + tagName
                                    binding.brandTag02.visibility = View.VISIBLE
                                }
                                3 -> {
                                    binding.brandTag03.text = "#" + tagName
                                    binding.brandTag03.visibility = View.VISIBLE
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            }

        } catch (e: Exception) {
        }
    }

    /**
     * Sizes and loads the brand image, wires its click, then sets the name and tags; everything
     * after the layout sizing sits behind the non-null assertion on brand.
     */
    fun bindLargeImage(binding: BrandPageShowRoomBinding, brand: ShowRoomBrand?) {

        try {
            var imageView = binding.largeImage
            DisplayUtils.setResolutionRectangle(context, imageView.getLayoutParams(), 320)
            binding.largeImage.scaleType = ImageView.ScaleType.CENTER_CROP


            // A null brand throws here; the outer catch then skips the image, click handler, name
            // and tags for this page.
            var previewUrl = brand!!.imgUrl;
            ImageUtils.displayImage(context, previewUrl, imageView, 0, "800:*")
            imageView.setOnClickListener(
                IMQAOnClickListener.newInstance(
                    ClickDispatcher(
                        5,
                        brand,
                        this
                    ), 125
                )
            )

            binding.brandName.text = brand?.brandName ?: ""

            bindBrandTags(binding, brand)


        } catch (e: Exception) {
        }
    }

    /**
     * Shows up to three product cards in list order, hiding the whole product area when there are
     * no products.
     */
    fun bindProducts(binding: BrandPageShowRoomBinding, brand: ShowRoomBrand?) {
        try {

            var productsList = brand?.products
            if (productsList == null || productsList.size == 0) {
                // INVISIBLE rather than GONE, so the empty area still keeps its space in the page
                // layout.
                binding.lyProduct.visibility = View.INVISIBLE

            } else {
                // All cards start hidden, so a card appears only when a product is bound to it.
                binding.card00.visibility = View.GONE
                binding.card01.visibility = View.GONE
                binding.card02.visibility = View.GONE

                var index = 0
                for (product in productsList!!) {
                    if (product != null) {
                        try {
                            when (index) {
                                0 -> {
                                    bindProductCard(product, binding.card00, binding.ivHotSub00, binding.vDim00);
                                }
                                1 -> {
                                    bindProductCard(product, binding.card01, binding.ivHotSub01, binding.vDim01);
                                }
                                2 -> {
                                    bindProductCard(product, binding.card02, binding.ivHotSub02, binding.vDim02);
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }
                    // Counted for null products too, so a null entry leaves its card hidden: [p0,
                    // null, p2] shows card00 and card02 only; products past the third are ignored.
                    index++
                }

                binding.lyProduct.visibility = View.VISIBLE
            }
        } catch (e: java.lang.Exception) {
        }
    }

    fun bindProductCard(
        product: Product,
        cardView: CardView,
        imageView: ImageView,
        viewDim: View
    ) {

        try {
            cardView.visibility = View.VISIBLE;

            // The click goes on the dim overlay view instead of the image, since the overlay is
            // what receives the touch.
            viewDim.setOnClickListener(
                IMQAOnClickListener.newInstance(
                    ClickDispatcher(
                        product,
                        this,
                        6
                    ), 236
                )
            )
            ImageUtils.displayImage(
                context,
                product.imgUrl ?: "",
                imageView, R.drawable.group_2, "400:*"
            )

        } catch (e: java.lang.Exception) {
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {

        // The object is the root view returned by instantiateItem, so the cast holds for pages
        // this adapter created.
        container.removeView(`object` as View)

    }

    override fun getCount(): Int {
        var finalCount = 0
        try {
            finalCount = if (!CommonUtil.isEmpty(brands)) {
                val realCount = brands?.size ?: 0
                // 1개일 때만 실제 개수, 그 외에는 100배로 반환한다.
                if (realCount == 1) realCount else realCount * 100
            } else 0
        } catch (e: Exception) {
        }
        return finalCount
    }

    override fun getItemPosition(`object`: Any): Int {
        // 항상 페이지를 다시 생성하도록 한다.
        return -2
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val inflater = LayoutInflater.from(container.context)
        val binding = BrandPageShowRoomBinding.inflate(inflater, container, false)
        try {

            // Maps a page position onto a real brand: position 205 with 3 brands gives index 1. An
            // empty list divides by zero; the catch then leaves a blank page that is still added
            // below.
            val index = position % (brands?.size ?: 0)
            val brand = brands?.get(index)

            // The tag holds the real brand index, not the page position.
            binding.root.tag = index
            bindLargeImage(binding, brand)
            bindProducts(binding, brand)


        } catch (e: Exception) {

        }


        // Inflated with attachToRoot false, so the page is added here and returned as the key that
        // isViewFromObject and destroyItem rely on.
        container.addView(binding.root)
        return binding.root
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list change the pages.
     */
    fun setData(brands: ArrayList<ShowRoomBrand>?) {
        try {
            this.brands = brands
            // The pager is told at once: a layout pass between the new count and the notice throws.
            notifyDataSetChanged()
        } catch (e: Exception) {
        }
    }
}
