/*
 * Forwards every page selection in the banner pager to the holder's forceNextScroll, after the
 * base callback has run.
 */
package app.home.view

import androidx.viewpager2.widget.ViewPager2

/**
 * 페이지 선택 리스너
 */
class PageSelectListener(private val owner: HomeBannerViewHolder) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        owner.forceNextScroll()
    }
}
