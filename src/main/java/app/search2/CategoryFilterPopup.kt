/*
 * Receives callbacks from the color bottom sheet and mirrors the chosen colors into the category
 * filter bar. Row taps flip isSelected on the shared ProdSubFilter objects. The closing callback
 * then either clears every selection (code 8468) or draws one small swatch per selected color and
 * reloads products. subFilters is the same list held by the activity's color filter, so selections
 * persist between openings of the sheet.
 */
package app.search2

import android.graphics.Color
import android.widget.ImageView
import android.widget.LinearLayout

import com.alvobex.amorepacificmall.api.response.filter.ProdSubFilter
import com.alvobex.amorepacificmall.app.screen.activity.search.CategoryActivity

import app.filter.listener.PopupListener
import app.util2.CommonUtil
import app.util2.DisplayUtils
import app.util2.ImageUtils

class CategoryFilterPopup(
        private val activity: CategoryActivity,
        private val defaultText: String,
        private val subFilters: List<ProdSubFilter>
) : PopupListener {

    override fun onBasicPopupListener(code: Int) {
        with(activity) {
            // Old swatches are removed on every call, on both paths, before anything is redrawn.
            binding.filterView.lyColorAdd.removeAllViews()
            // 초기화
            if (code == 8468) {
                binding.filterView.tvColor.text = defaultText
                binding.filterView.tvColor.isSelected = false
                binding.filterView.lyColor.isSelected = false
                subFilters?.forEach {
                    it?.let {
                        it.isSelected = false
                    }
                }
            } else {
                // 추가된 값이 있는 경우 필터에 추가
                if (!CommonUtil.isEmpty(subFilters)) {
                    var isSelected = false

                    subFilters
                            .filter { it?.isSelected ?: false }
                            .forEach {
                                isSelected = true

                                val colorView = ImageView(mContext)
                                colorView.adjustViewBounds = true
                                // Each swatch is a 17dp square with a 2dp right margin, so three
                                // selected colors take 3 × 17 + 3 × 2 = 57dp of row width.
                                val size = DisplayUtils.convertDpToPixel(mContext, 17)
                                val params = LinearLayout.LayoutParams(
                                        size,
                                        size
                                )
                                params.setMargins(
                                        0,
                                        0,
                                        DisplayUtils.convertDpToPixel(mContext, 2),
                                        0
                                )
                                colorView.layoutParams = params

                                // A value of "multi", in any letter case, makes code an image
                                // source loaded as a round image. Otherwise code must be a color
                                // string that Color.parseColor accepts, such as "#FF0000", or
                                // parseColor throws IllegalArgumentException.
                                if ("multi".equals(it.value, true)) {
                                    ImageUtils.displayRoundImage(
                                            mContext,
                                            it.code,
                                            colorView,
                                            "300:*"
                                    )
                                } else {
                                    colorView.background =
                                            ImageUtils.getRoundDrawable(
                                                    mContext,
                                                    DisplayUtils.convertDpToPixel(mContext, 24),
                                                    Color.parseColor(it.code)
                                            )
                                }

                                binding.filterView.lyColorAdd.addView(colorView)
                            }
                    // 아이템이 선택된 경우 텍스트를 지우고 이 외의 경우 기본 텍스트로 보여줌
                    if (isSelected) {
                        binding.filterView.tvColor.text = ""
                        binding.filterView.tvColor.isSelected = true
                        binding.filterView.lyColor.isSelected = true
                    } else {
                        binding.filterView.tvColor.text = defaultText
                        binding.filterView.tvColor.isSelected = false
                        binding.filterView.lyColor.isSelected = false
                    }
                }
                // 필터적용 조회
                loadProducts(0, true)
            }
        }
    }

    /**
     * position indexes subFilters directly, so it must be in range. Any nonzero code selects the
     * row and 0 unselects it; for example, code 1 at position 2 selects the third color.
     */
    override fun onRecyclerListener(code: Int, position: Int) {
        subFilters[position]?.let {
            it.isSelected = code != 0
        }
    }


}
