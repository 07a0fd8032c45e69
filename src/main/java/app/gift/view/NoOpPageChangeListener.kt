/*
 * A page change listener whose three callbacks do nothing; BannerSectionHolder installs it after
 * clearing the pager's listeners.
 */
package app.gift.view

import androidx.viewpager.widget.ViewPager

public class NoOpPageChangeListener : ViewPager.OnPageChangeListener {
    public override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    public override fun onPageSelected(position: Int) {
    }

    public override fun onPageScrollStateChanged(state: Int) {
    }
}
