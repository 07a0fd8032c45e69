/*
 * Keeps the color filter on the search detail screen in step with its popup. Row taps only flip
 * isSelected on the sub-filters. When the popup closes, the swatch row is rebuilt with one small
 * round icon per selected color, the label and container states are set to match, and products are
 * requested from page 0. The reset count clears the flags and the label and returns without a
 * request.
 */
package app.search2

import android.graphics.Color
import android.widget.ImageView
import android.widget.LinearLayout
import app.filter.listener.PopupListener
import app.util2.CommonUtil
import app.util2.DisplayUtils
import app.util2.ImageUtils
import com.alvobex.amorepacificmall.api.response.filter.ProdSubFilter
import com.alvobex.amorepacificmall.app.screen.activity.search.SearchDetailActivity

class ColorFilterListener(
    private val activity: SearchDetailActivity,
    private val defaultText: String,
    private val filterList: List<ProdSubFilter>?
) : PopupListener {
    override fun onBasicPopupListener(selectedCount: Int) {
        // Old swatches are removed first, so each call rebuilds the row from the current flags
        // instead of adding duplicates. The reset path relies on this too.
        activity.binding.filterView.lyColorAdd.removeAllViews()

        if (selectedCount == 8468) {
            // 초기화 버튼을 눌렀을때
            activity.binding.filterView.tvColor.text = defaultText
            activity.binding.filterView.tvColor.isSelected = false
            activity.binding.filterView.lyColor.isSelected = false
            if (filterList != null) {
                for (filter in filterList) {
                    filter?.isSelected = false
                }
            }
            return
        } else {
            // If the list is null or empty, neither branch below runs. The icons are already gone,
            // but the label keeps its previous text and state.
            if (!CommonUtil.isEmpty(filterList)) {
                var hasSelected = false
                for (filter in filterList!!) {
                    if (filter != null && filter.isSelected) {
                        val img = ImageView(activity.mContext)
                        img.adjustViewBounds = true
                        // Each swatch is a 17dp square with a 2dp right margin, converted to
                        // pixels for the screen density.
                        val img_size = DisplayUtils.convertDpToPixel(activity.mContext, 17)
                        val iconParam = LinearLayout.LayoutParams(img_size, img_size)
                        iconParam.setMargins(0, 0, DisplayUtils.convertDpToPixel(activity.mContext, 2), 0)
                        img.layoutParams = iconParam
                        // A value of "multi", in any case, means code is treated as an image shown
                        // rounded. Otherwise code is parsed by Color.parseColor as a color string
                        // and painted as a round background with a 24dp radius.
                        if ("multi".equals(filter.value, true)) {
                           ImageUtils.displayRoundImage(activity.mContext, filter.code, img, "300:*")
                        } else {
                            val radius = DisplayUtils.convertDpToPixel(activity.mContext, 24)
                            img.background = ImageUtils.getRoundDrawable(activity.mContext, radius, Color.parseColor(filter.code))
                        }
                        activity.binding.filterView.lyColorAdd.addView(img)
                        hasSelected = true
                    }
                }
                // When swatches are shown, the text is blanked so only the icons appear. With none
                // selected, the default text returns.
                if (hasSelected) {
                    activity.binding.filterView.tvColor.text = ""
                    activity.binding.filterView.tvColor.isSelected = true
                    activity.binding.filterView.lyColor.isSelected = true
                } else {
                    activity.binding.filterView.tvColor.text = defaultText
                    activity.binding.filterView.tvColor.isSelected = false
                    activity.binding.filterView.lyColor.isSelected = false
                }
            }
        }
        activity.requestProductList(0, true)
    }

    override fun onRecyclerListener(type: Int, position: Int) {
        val filter = filterList!!.get(position)
        // Type 0 clears the row's flag and any other type sets it. Nothing is redrawn until the
        // popup closes.
        filter?.isSelected = type != 0
    }
}
