/*
 * Keeps the tab strip and screen tracking in step with the main ViewPager. Each selected page
 * updates the strip's selection and calls StoreMainActivity.trackScreen with that position and the
 * store name; scroll events are ignored.
 */
package app.store;

import com.alvobex.amorepacificmall.app.screen.activity.store.StoreMainActivity;

import androidx.viewpager.widget.ViewPager;

public final class StoreTabPageListener implements ViewPager.OnPageChangeListener {
    public final StoreMainActivity activity;

    public StoreTabPageListener(StoreMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // ignore
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // ignore
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the strip in sync when the page changes from a swipe as well as from a tap.
        activity.binding.tabMenu.setSelection(position);
        StoreMainActivity.trackScreen(activity, position, activity.storeName);
    }
}
