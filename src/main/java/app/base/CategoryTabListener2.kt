/*
 * Reacts to category radio checks and sticky-layout scroll changes for a NewProductFragment. A
 * check scrolls to that category, attaches a click handler to the button and sends tab tagging
 * with the button's text. A scroll either updates the fragment's radio sync flag or fades the
 * category gradient line.
 */
package app.base

import android.view.View
import app.analytics.TabTagging
import app.feed.ClickDispatcher
import app.util2.DisplayUtils
import app.widget2.CategoryRadioButton
import com.alvobex.amorepacificmall.app.screen.view.custom.CustomRadioGroup
import com.alvobex.amorepacificmall.app.screen.view.sticky.consecutive.ConsecutiveScrollerLayout
import io.ralvotro.mpm.event.IMQAOnClickListener

class CategoryTabListener2(@JvmField val owner: NewProductFragment) : ConsecutiveScrollerLayout.ScrollChangeListener, CustomRadioGroup.RadioCheckListener {
    override fun onCheckedChanged(customRadioGroup: CustomRadioGroup, i: Int) {
        val newProductFragment = owner
        // Any exception from the lookups, the scroll or the cast ends the handler silently,
        // skipping the remaining steps.
        try {
            val radioButton = newProductFragment.binding!!.lyCategory.rgCategory.findViewById<CategoryRadioButton>(i)
            val indexOfChild = newProductFragment.binding!!.lyCategory.rgCategory.indexOfChild(radioButton)
            // The scroll target is the checked button's child index, with a 20dp offset converted
            // to pixels.
            newProductFragment.scrollCategoryTo(indexOfChild, DisplayUtils.convertDpToPixel(newProductFragment.mContext, 20))
            radioButton.setOnClickListener(IMQAOnClickListener.newInstance(ClickDispatcher(25, newProductFragment, radioButton), 291))
            val childAt = newProductFragment.binding!!.lyCategory.rgCategory.getChildAt(indexOfChild)
            TabTagging.sendNewTabTagging("NEW매장_카테고리별 신상_탭", (childAt as CategoryRadioButton).textWith.toString())
        } catch (unused: Exception) {
        }
    }

    override fun onScrollChange(view: View, i: Int, i2: Int, i3: Int) {
        val newProductFragment = owner
        // When i3 is neither 1 nor 2, radio syncing is enabled only while the category header is
        // the current sticky view.
        if (!(i3 == 1 || i3 == 2)) {
            val currentStickyView = newProductFragment.binding!!.stickyLayout.currentStickyView
            newProductFragment.radioSyncEnabled = currentStickyView === newProductFragment.binding!!.lyCategory.newCategory
            newProductFragment.binding!!.stickyLayout.requestLayout()
            return
        }
        // Maps i onto a 20-unit fade window above 66.5. For example, i = 7650 gives d = 76.5 and
        // alpha 0.5. Below the window alpha is 0, and above 86.5 it is left unchanged.
        val d = i.toDouble() * 0.01
        if (d >= 66.5 && d <= 20.0 + 66.5) {
            newProductFragment.binding!!.lyCategory.gradientLine.alpha = ((d - 66.5) / 20.0).toFloat()
        } else if (d < 66.5) {
            newProductFragment.binding!!.lyCategory.gradientLine.alpha = 0.0f
        }
    }
}
