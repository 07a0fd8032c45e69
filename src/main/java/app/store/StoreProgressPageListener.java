/*
 * Animates the activity's progress bar to match the selected banner page. It does nothing when
 * binding is null or the bar is not VISIBLE. activity.defaultTab holds the end value of the last
 * animation, so each animation starts where the previous one finished.
 */
package app.store;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.alvobex.amorepacificmall.app.screen.activity.store.StoreMainActivity;

import androidx.viewpager.widget.ViewPager;

public final class StoreProgressPageListener implements ViewPager.OnPageChangeListener {
    public final StoreMainActivity activity;

    public StoreProgressPageListener(StoreMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // ignore
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // ignore
    }

    @Override
    public void onPageSelected(int position) {
        if (activity.binding == null) return;

        if (activity.binding.progressPager.getVisibility() == View.VISIBLE) {
            // Folds the pager position into the real banner count, which must be nonzero or the
            // modulo throws. For example, with realCount 5, defaultTab 2 and position 7, the
            // selected page is 2, progress animates 200→300 over one second, and defaultTab
            // becomes 3.
            int viewPagerSelectedPosition = position % activity.bannerAdapter.realCount();

            final ObjectAnimator anim = ObjectAnimator.ofInt(activity.binding.progressPager, "progress", activity.defaultTab * 100, (viewPagerSelectedPosition + 1) * 100);
            anim.setDuration(1000);
            anim.setInterpolator(new LinearInterpolator());
            anim.start();
            activity.defaultTab = viewPagerSelectedPosition + 1;
        }
    }

}
