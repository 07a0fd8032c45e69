/*
 * Builds a CustomFlowLayout in code with three text links and measures it twice. The first pass is
 * unconstrained, to learn each link's natural width. The second uses a width that fits only two
 * links, and the test then checks where the wrapped third link lands.
 */
package com.alvobex.amorepacificmall.app.screen.view.custom;

import static org.junit.Assert.assertEquals;

import android.view.View.MeasureSpec;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The store's SNS links: laid left to right with their spacing, wrapping onto a new row. */
@RunWith(RobolectricTestRunner.class)
public class CustomFlowLayoutTest {

  @Test
  public void linksWrapOntoANewRowWithTheirSpacing() {
    CustomFlowLayout flow = new CustomFlowLayout(RuntimeEnvironment.getApplication());
    for (String name : new String[] {"Instagram", "Blog", "Facebook"}) {
      TextView link = new TextView(flow.getContext());
      link.setText(name);
      // In this layout's LayoutParams the first value, 10, acts as the horizontal gap after a
      // child and the second, 5, as the vertical gap below its row, as the assertions below show.
      link.setLayoutParams(new CustomFlowLayout.LayoutParams(10, 5));
      flow.addView(link);
    }
    // Unspecified specs let each link take its natural size, which the width sum below relies on.
    flow.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    // room for the first two and their spacing, not for the third
    int width = flow.getChildAt(0).getMeasuredWidth() + 10 + flow.getChildAt(1).getMeasuredWidth() + 10;
    flow.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    flow.layout(0, 0, width, flow.getMeasuredHeight());

    // A row is the child's height plus the 5 gap. With children 20 high, the third link sits at 25
    // and the layout is 50 tall, so the gap counts under the last row too.
    int rowHeight = flow.getChildAt(0).getMeasuredHeight() + 5;
    assertEquals(flow.getChildAt(0).getRight() + 10, flow.getChildAt(1).getLeft());
    // The wrapped link starts again at x 0, with no leading gap.
    assertEquals(0, flow.getChildAt(2).getLeft());
    assertEquals(rowHeight, flow.getChildAt(2).getTop());
    assertEquals(2 * rowHeight, flow.getMeasuredHeight());
  }
}
