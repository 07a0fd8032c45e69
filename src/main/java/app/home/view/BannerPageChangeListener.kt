/*
 * On each page selection, moves the holder's tab strip to that page only when autoScroll is set,
 * and always sends tab tagging.
 */
package app.home.view

import androidx.viewpager2.widget.ViewPager2

class BannerPageChangeListener(private val tabHolder: HomeProductBannerViewHolder, private val autoScroll:Boolean) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        if (autoScroll) {
            tabHolder.binding.tabs.setSelection(position)
        }
        tabHolder.sendTabTagging(position)
    }
}
