/*
 * Checks ExpandableLayout in two inflated layouts. The category tab's one starts collapsed and
 * hidden, expands through an animation and collapses at once. The header's one starts expanded. A
 * listener records every reported state, and the main looper is idled so the expand animation can
 * run to its end.
 */
package com.alvobex.amorepacificmall.app.screen.view.expand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.binding.LayoutCategoryTabBinding;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExpandableLayoutTest {

  @Test
  public void togglingExpandsThenCollapsesAndReportsEachState() {
    ExpandableLayout layout = LayoutCategoryTabBinding
        .inflate(LayoutInflater.from(RuntimeEnvironment.getApplication())).expandCategory;
    List<Integer> states = new ArrayList<>();
    // Only the state is kept; the fraction passed with it is ignored.
    layout.setOnExpansionUpdateListener((fraction, state) -> states.add(state));
    assertFalse(layout.isExpanded());
    // A collapsed layout is GONE, not merely zero height.
    assertEquals(View.GONE, layout.getVisibility());

    layout.toggle();
    // isActive is true while the animation runs and false once it has ended.
    assertTrue(layout.isActive());
    // One second of looper time is enough to finish the expand animation.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertTrue(layout.isExpanded());
    assertFalse(layout.isActive());
    assertEquals(View.VISIBLE, layout.getVisibility());
    // The cast unboxes the recorded Integer so it compares as a number with the State constant.
    assertEquals(ExpandableLayout.State.EXPANDED, (int) states.get(states.size() - 1));
    // The EXPANDING state must have been reported on the way, not only the end state.
    assertTrue(states.contains(ExpandableLayout.State.EXPANDING));

    // false asks for no animation, so the collapse has taken effect by the next line.
    layout.collapse(false);
    assertFalse(layout.isExpanded());
    assertEquals(View.GONE, layout.getVisibility());
    assertEquals(ExpandableLayout.State.COLLAPSED, (int) states.get(states.size() - 1));
  }

  @Test
  public void aCollapseRightAfterAnAnimatedExpandLeavesItCollapsed() {
    ExpandableLayout layout = LayoutCategoryTabBinding
        .inflate(LayoutInflater.from(RuntimeEnvironment.getApplication())).expandCategory;
    // expand() starts an animation that is not run before collapse(false). The collapsed result
    // must win over the pending expand.
    layout.expand();
    layout.collapse(false);
    assertFalse(layout.isExpanded());
  }

  @Test
  public void theHeaderStartsExpanded() {
    View header = LayoutInflater.from(RuntimeEnvironment.getApplication())
        .inflate(com.alvobex.amorepacificmall.R.layout.header_view, null);
    ExpandableLayout layout = header.findViewById(com.alvobex.amorepacificmall.R.id.expand_header);
    // The header's layout is expanded straight after inflation, with no call needed.
    assertTrue(layout.isExpanded());
  }
}
