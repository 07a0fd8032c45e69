/*
 * Handles the category radio group and the scroll container of the owning BestTabFragment. When a
 * category is checked, it finds the checked button and its index among the group's children, then
 * sends a tagging event, ignoring any failure. It then passes that index to owner.selectCategory.
 * While scrolling, it hides the tooltip and fades in the category gradient line as scrollY grows.
 */
package app.base

import android.view.View
import app.analytics.TabTagging
import app.widget2.CategoryRadioButton
import com.alvobex.amorepacificmall.app.screen.view.custom.CustomRadioGroup
import com.alvobex.amorepacificmall.app.screen.view.sticky.consecutive.ConsecutiveScrollerLayout

class CategoryTabListener(val owner : BestTabFragment) : ConsecutiveScrollerLayout.ScrollChangeListener,CustomRadioGroup.RadioCheckListener {

    override fun onCheckedChanged(group: CustomRadioGroup?, checkedId: Int) {

        val checkButton = owner.binding!!.lyCategory.rgCategory.findViewById<View>(checkedId) as CategoryRadioButton
        // The index counts every child of rgCategory, so any child that is not a radio button also
        // shifts it.
        val radioId = owner.binding!!.lyCategory.rgCategory.indexOfChild(checkButton)
        try {
            TabTagging.sendBestTabTagging("BEST매장_카테고리별 탭",checkButton.textWith.toString())

        }catch (e:Exception){
        }
        // This runs even when tagging throws, because that exception is caught and ignored above.
        owner.selectCategory(radioId)

    }

    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, scrollState: Int) {
        if (scrollState == 1 || scrollState == 2) {
            if (owner.binding!!.tooltipLayout.visibility == View.VISIBLE) {
                owner.binding!!.tooltipLayout.visibility = View.GONE
            }
            // The alpha is (scrollY/100 - 3)/20, so scrollY 300 gives 0, 1300 gives 0.5 and 2300
            // gives 1. Above 2300 the alpha is left at its last value.
            if (scrollY * 0.01 >= 3 && scrollY * 0.01 <= 23) {
                owner.binding!!.lyCategory.gradientLine.alpha = ((scrollY * 0.01 - 3) / 20).toFloat()
            } else if (scrollY * 0.01 < 3) {
                owner.binding!!.lyCategory.gradientLine.alpha = 0f
            }
        }
    }
}
