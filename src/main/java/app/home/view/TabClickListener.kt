/*
 * A single tap smoothly scrolls the holder's pager to the tapped tab's position. Double taps do
 * nothing.
 */
package app.home.view

import com.alvobex.amorepacificmall.app.screen.view.tabstrip.HomeSlidingTabStrip

class TabClickListener(private val tabHolder: HomeProductBannerViewHolder) : HomeSlidingTabStrip.TabItemClickListener {
    override fun onSingleClickItem(position: Int) {
        tabHolder.binding.viewPager.setCurrentItem(position, true)
    }

    override fun onDoubleClickItem(position: Int) {

    }
}
