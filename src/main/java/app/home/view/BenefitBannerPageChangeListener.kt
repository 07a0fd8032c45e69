/*
 * Forwards each ViewPager2 page selection to the banner holder so its auto-scroller forces the
 * next scroll.
 */
package app.home.view

import androidx.viewpager2.widget.ViewPager2

internal class BenefitBannerPageChangeListener(private val holder: BenefitBannerViewHolder) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        holder.forceNextScroll()
    }
}
