/*
 * Tab-strip listener: a single click smooth-scrolls the holder's view pager to that tab, and
 * double clicks are ignored.
 */
package app.home.view

import com.alvobex.amorepacificmall.app.screen.view.tabstrip.HomeSlidingTabStrip

class TabSelectListener(
    private val holder: CornerTabHolder
) : HomeSlidingTabStrip.TabItemClickListener {

    override fun onSingleClickItem(position: Int) {

        holder.binding.viewPager.setCurrentItem(position, true)

    }

    override fun onDoubleClickItem(position: Int) {

    }

}
