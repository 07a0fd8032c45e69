/*
 * Inflates the rank tab's ConsecutiveScrollerLayout and fixes three children at heights 700, 300
 * and 1000, giving 2000 of content in an 800-high viewport. It then checks scrollToChild and
 * scrollToChildWithOffset through the reported scroll offset and a scroll listener.
 */
package com.alvobex.amorepacificmall.app.screen.view.sticky.consecutive;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.binding.FragmentTabRankBinding;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConsecutiveScrollerLayoutTest {

  @Test
  public void scrollingToAChildBringsItToTheTopWithinTheContent() {
    FragmentTabRankBinding binding = FragmentTabRankBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));
    ConsecutiveScrollerLayout scroller = binding.stickyLayout;
    View top = binding.topView.getRoot();
    // The fixed heights are set before measure so the scroll bounds below follow from them.
    top.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 700));
    View category = binding.lyCategory.getRoot();
    category.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 300));
    binding.listView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1000));
    View root = binding.getRoot();
    root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 480, 800);
    List<Integer> offsets = new ArrayList<>();
    // Every reported scrollY is recorded, so the first entry comes from the first scroll.
    scroller.setOnVerticalScrollChangeListener((v, scrollY, oldScrollY, state) -> offsets.add(scrollY));

    // Scrolling to the top view leaves it at y 300 with a scroll offset of 300, and the listener's
    // first report is that same 300.
    scroller.scrollToChild(top);
    assertEquals(300, top.getTop());
    assertEquals(300, scroller.computeVerticalScrollOffset());
    assertEquals(300, (int) offsets.get(0));

    // past the end of the content it stops at the last screenful
    scroller.scrollToChildWithOffset(binding.listView, -5000);
    // The largest offset is content minus viewport, 2000 - 800 = 1200, so a target beyond it, as
    // with -5000 here, ends at 1200.
    assertEquals(2000 - 800, scroller.computeVerticalScrollOffset());
  }
}
