/*
 * Binds the header's main PagerSlidingTabStrip to a three-page PagerView with setViewPager, taking
 * the tab titles from IntroMenuItem.menuTitle. It checks the link both ways: a page change selects
 * the matching tab, and a tab tap turns the pager.
 */
package com.alvobex.amorepacificmall.app.screen.view.tabstrip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.alvobex.amorepacificmall.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.home3.IntroMenuItem;
import pager.PagerView;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PagerSlidingTabStripTest {

  @Test
  public void theMainTabsFollowThePagerAndTurnIt() {
    View header = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.header_view, null);
    PagerSlidingTabStrip tabs = header.findViewById(R.id.main_tabs);
    PagerView pager = new PagerView(header.getContext());
    // Three empty pages, each View serving as its own key.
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
    // Only menuTitle is set on each item, and it becomes the tab's text.
    List<IntroMenuItem> menu = new ArrayList<>();
    for (String title : new String[] {"Home", "Ranking", "Events"}) {
      IntroMenuItem item = new IntroMenuItem();
      item.menuTitle = title;
      menu.add(item);
    }
    // The pager and the menu list are passed together, and tab i shows menu item i's title.
    tabs.setViewPager(pager, menu);
    assertEquals("Ranking", ((TextView) tabs.getTabAt(1)).getText().toString());

    // false turns the page without smooth scrolling, so the tab strip's currentPosition is already
    // 2 on the next line.
    pager.setCurrentItem(2, false);
    assertEquals(2, tabs.currentPosition);
    assertTrue(tabs.getTabAt(2).isSelected());

    // A tap on tab 1 sets the pager to page 1, and the strip's position becomes 1 too.
    tabs.getTabAt(1).performClick();
    assertEquals(1, pager.getCurrentItem());
    assertEquals(1, tabs.currentPosition);
  }
}
