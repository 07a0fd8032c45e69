/*
 * Keeps the banner's title and subtitle in step with the pager by reducing each selected position
 * into the list range and passing it to MainBannerHolder.updateTitles.
 */
package app.home.section;

import androidx.viewpager.widget.ViewPager;

public final class BannerPageListener implements ViewPager.OnPageChangeListener {
    public final MainBannerHolder owner;

    public BannerPageListener(MainBannerHolder mainBannerHolder) {
        this.owner = mainBannerHolder;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        MainBannerHolder mainBannerHolder = this.owner;
        // Pager positions can run past the list size; with 4 items, position 9 becomes 9 % 4 = 1.
        mainBannerHolder.updateTitles(position % mainBannerHolder.itemCount);
    }
}
