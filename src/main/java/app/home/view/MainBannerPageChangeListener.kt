package app.home.view

import androidx.viewpager.widget.ViewPager

/** Shows the texts of the main banner that the pager selects. */
class MainBannerPageChangeListener(private val holder: MainBannerViewHolder) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        holder.setSelectedMainBanner(position)
    }
}
