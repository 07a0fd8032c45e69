/*
 * Fills the product banner's HomeSlidingTabStrip with three titles and taps its tabs to check
 * selection and the listener. A first tap on a tab reports a single click, and a tap on the tab
 * already current reports a double click. setSelection moves the selection without reporting
 * anything.
 */
package com.alvobex.amorepacificmall.app.screen.view.tabstrip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.binding.HomeCornerProductBannerBinding;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeSlidingTabStripTest {

  @Test
  public void tappingATabSelectsItAndTellsTheListenerOnceOrTwice() {
    HomeSlidingTabStrip tabs = HomeCornerProductBannerBinding
        .inflate(LayoutInflater.from(RuntimeEnvironment.getApplication())).tabs;
    List<String> heard = new ArrayList<>();
    // Each callback is recorded in order, so the list shows the exact sequence of reports.
    tabs.setOnTabItemClickListener(new HomeSlidingTabStrip.TabItemClickListener() {
      @Override
      public void onSingleClickItem(int position) {
        heard.add("single " + position);
      }

      @Override
      public void onDoubleClickItem(int position) {
        heard.add("double " + position);
      }
    });
    // Each title becomes one TextView tab, in order.
    tabs.setTabItems(Arrays.asList("Skin", "Make-up", "Hair"));
    assertEquals(3, tabs.getTabCount());
    assertEquals("Make-up", ((TextView) tabs.getTabAt(1)).getText().toString());

    // A tap on tab 2 makes it current and selected and clears the selection of tab 0.
    tabs.getTabAt(2).performClick();
    assertEquals(2, tabs.currentPosition);
    assertTrue(tabs.getTabAt(2).isSelected());
    assertFalse(tabs.getTabAt(0).isSelected());

    // Tapping the current tab again adds "double 2" after the earlier "single 2".
    tabs.getTabAt(2).performClick();
    assertEquals(Arrays.asList("single 2", "double 2"), heard);

    // a pager moving to page 0 selects that tab without a click being reported
    tabs.setSelection(0);
    assertTrue(tabs.getTabAt(0).isSelected());
    assertEquals(2, heard.size());
  }
}
