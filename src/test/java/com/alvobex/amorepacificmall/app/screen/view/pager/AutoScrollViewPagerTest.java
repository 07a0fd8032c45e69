/*
 * Inflates the banner's AutoScrollViewPager, gives it three empty pages and a 3000 ms interval,
 * and advances the main looper's clock. The page should turn once per interval, wrap from the last
 * page to the first, and stay put after stopAutoScroll.
 */
package com.alvobex.amorepacificmall.app.screen.view.pager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.binding.HomeCornerHeaderBannerBinding;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AutoScrollViewPagerTest {

  @Test
  public void autoScrollTurnsAPageEachIntervalAndWrapsUntilStopped() {
    AutoScrollViewPager pager = HomeCornerHeaderBannerBinding
        .inflate(LayoutInflater.from(RuntimeEnvironment.getApplication())).autoViewPager;
    // Three plain pages, each View also serving as its key object, which isViewFromObject compares
    // by identity.
    pager.setAdapter(new PagerAdapter() {
      @Override
      public int getCount() {
        return 3;
      }

      @Override
      public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
      }

      @NonNull
      @Override
      public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = new View(container.getContext());
        container.addView(page);
        return page;
      }

      @Override
      public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
      }
    });
    // 3000 ms between page turns.
    pager.setInterval(3000);
    pager.startAutoScroll();

    // 3100 ms passes one interval, so there is one turn: page 0 to 1.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
    assertEquals(1, pager.getCurrentItem());
    // 6000 ms more makes 9100 ms in all and gives two more turns: 1 to 2, then 2 wraps to 0.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));
    assertEquals(0, pager.getCurrentItem());

    pager.stopAutoScroll();
    // With scrolling still on, 9000 ms would be three more turns; the page must stay 0.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(9000));
    assertEquals(0, pager.getCurrentItem());
  }
}
