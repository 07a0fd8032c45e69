/*
 * Keeps the color filter label and its swatch row in line with the isSelected flags on the given
 * subFilters. onRecyclerListener flips one flag per item tap. onBasicPopupListener then rebuilds
 * the row. Type 8468 clears every flag and restores the placeholder label, then returns without
 * reloading. Any other type adds one 17dp swatch per selected item, switches the label and lyColor
 * selected state, and reloads products from offset 0. The flags live on the list objects
 * themselves, so taps must come before the popup callback that reads them.
 */
package app.base

import android.graphics.Color
import android.widget.ImageView
import android.widget.LinearLayout
import app.filter.listener.PopupListener
import app.util2.DisplayUtils
import app.util2.ImageUtils
import app.util2.CommonUtil
import com.alvobex.amorepacificmall.api.response.filter.ProdSubFilter

/**
 * 색상 필터 리스너
 * @param selectedName : 선택된 항목이 없을 때 표시할 문자열
 * @param subFilters : 서브 필터 항목들
 */

class ColorFilterPopupListener(val owner:PacificShopTabFragment, private val selectedName:String,
                               private val subFilters:List<ProdSubFilter>) : PopupListener {

    override fun onBasicPopupListener(type: Int) {

        val context = owner.mContext

        // The row is cleared on every call, in both branches, so repeated calls do not stack old
        // swatches.
        owner.binding!!.filterView.lyColorAdd.removeAllViews()

        if(type == 8468){
            owner.binding!!.filterView.tvColor.text = selectedName
            owner.binding!!.filterView.tvColor.isSelected = false
            owner.binding!!.filterView.lyColor.isSelected = false
            for (item in subFilters) {
                item?.isSelected = false
            }
            return
        }else {

            // An empty subFilters list leaves the label as it was, but products are still reloaded
            // below.
            if (!CommonUtil.isEmpty(subFilters)) {
                var selected = false
                for (item in subFilters) {

                    if (item != null && item.isSelected) {

                        val bgImg = ImageView(context)
                        bgImg.adjustViewBounds = true

                        val dpWidthInPx = DisplayUtils.convertDpToPixel(context, 17)
                        val layoutParams = LinearLayout.LayoutParams(dpWidthInPx, dpWidthInPx)
                        layoutParams.setMargins(0, 0, DisplayUtils.convertDpToPixel(context, 2), 0)
                        bgImg.layoutParams = layoutParams

                        // For "multi" items, code is loaded as an image. Otherwise code is passed
                        // to Color.parseColor, which throws on a string it cannot parse.
                        if ("multi".equals(item.value, true)) {
                            ImageUtils.displayRoundImage(context, item.code, bgImg, "300:*")
                        } else {
                            val dpCircle = DisplayUtils.convertDpToPixel(context, 24)
                            bgImg.background = ImageUtils.getRoundDrawable(context, dpCircle, Color.parseColor(item.code))
                        }

                        owner.binding!!.filterView.lyColorAdd.addView(bgImg)

                        selected = true
                    }
                }


                // When swatches are shown, the label text is emptied so only the swatches and the
                // selected state remain.
                if (selected) {
                    owner.binding!!.filterView.tvColor.text = ""
                    owner.binding!!.filterView.tvColor.isSelected = true
                    owner.binding!!.filterView.lyColor.isSelected = true
                } else {
                    owner.binding!!.filterView.tvColor.text = selectedName
                    owner.binding!!.filterView.tvColor.isSelected = false
                    owner.binding!!.filterView.lyColor.isSelected = false
                }

            }

            owner.loadProducts(0,true,true)
        }
    }

    /**
     * An event of 0 deselects the item and any other value selects it. The position must be inside
     * subFilters, or the lookup throws.
     */
    override fun onRecyclerListener(event: Int, position: Int) {
        val item = subFilters[position]
        if (item != null) {
            item.isSelected = event != 0
        }
    }

}
