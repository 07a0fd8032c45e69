/*
 * Feeds popup images into a ViewPager. setData supplies the list, getCount sizes the page range,
 * and instantiateItem maps each page index back to a list item by modulo, inflates an image page
 * and sends taps to onItemClick. The context-only constructor stretches the range so swiping seems
 * endless, while the dialog constructor gives one page per item. Each setData call with a
 * non-empty list makes the pager rebuild every page.
 */
package app.event.pager

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import app.model2.PopupInfo
import app.util2.CommonUtil
import app.util2.ImageUtils
import com.alvobex.amorepacificmall.R
import io.ralvotro.mpm.event.IMQAOnClickListener

/** 메인 팝업 pager **/
class PopupPagerAdapter: PagerAdapter {

    var dialog : Dialog? = null
    val context: Context
    /**
     * Set only by the constructors: true for the context-only one, false when a dialog is passed.
     */
    private val loopEnabled: Boolean

    private var items: List<PopupInfo> = ArrayList()

    var onItemClick: ((popup: PopupInfo?) -> Unit)? = null


    constructor(context: Context) {
        this.context = context
        loopEnabled = true
    }

    constructor(context: Context, dialog: Dialog) {
        this.context = context
        this.dialog = dialog
        loopEnabled = false
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        if(CommonUtil.isEmpty(items)) {
            return 0
        }

        try {
            // With looping on and 3 items the pager has 300 pages, and page 7 shows item 7 % 3 = 1. When looping
            // is on, a single item gives exactly one page, so it cannot be swiped.
            return if (loopEnabled) {
                if (items.size == 1) 1 else items.size * 100
            } else items.size

        }catch (ex : Exception) {
            return 0
        }
    }

    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE makes the pager drop and recreate every page after notifyDataSetChanged,
        // so no page built from the old list is kept.
        return POSITION_NONE
    }

    fun getRealPosition(position: Int): Int {
        try {
            // With 3 items, page 299 maps to 2. An empty list makes the modulo throw, which is
            // caught and gives 0.
            return position % items.size
        }catch (ex : Exception) {
            return 0
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val realPosition: Int = position % items.size
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.item_popup_lists, container, false)
        // The tag holds the list index, not the page index, so pages 1 and 4 of a 3-item list both
        // carry 1.
        view.tag = realPosition
        val popup: PopupInfo = items[realPosition]
        val ivPopup = view.findViewById<ImageView>(R.id.large_image)!!
        ivPopup.scaleType = ImageView.ScaleType.CENTER_CROP

        val url = popup.imgFileUrl

        ImageUtils.displayImage(context, url, ivPopup, R.drawable.placeholder, "800:*")

        ivPopup.setOnClickListener(
            IMQAOnClickListener.newInstance(View.OnClickListener { onItemClick?.invoke(popup) }, 118)
        )

        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    fun setData(items: List<PopupInfo>?) {
        // A null or empty list is ignored and the previous items stay in place.
        if (items != null && items.isNotEmpty()) {
            this.items = items

            // The pager is told at once: a layout pass between the new count and the notice throws.
            notifyDataSetChanged()
        }
    }
}
