/*
 * Feeds MultiTagView a flag list containing a null and checks that it makes one TextView per
 * non-null flag and tags it with the given string. The labels are laid out in rows without gaps,
 * wrapping when the width runs out.
 */
package com.alvobex.amorepacificmall.app.screen.view.multitagview;

import static org.junit.Assert.assertEquals;

import android.view.View.MeasureSpec;
import android.widget.TextView;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A product's flags: one label per flag, missing ones skipped, wrapping when the row is full. */
@RunWith(RobolectricTestRunner.class)
public class MultiTagViewTest {

  @Test
  public void flagsBecomeLabelsThatWrap() {
    MultiTagView tags = new MultiTagView(RuntimeEnvironment.getApplication());
    // The null flag is skipped, so 4 flags give 3 labels and "BEST" moves to index 1.
    tags.updateTags(Arrays.asList("NEW", null, "BEST", "ONLY"), "beauty_profile");

    assertEquals(3, tags.getChildCount());
    assertEquals("BEST", ((TextView) tags.getChildAt(1)).getText().toString());
    // The second argument is set as the label's view tag, as checked here on the second label.
    assertEquals("beauty_profile", tags.getChildAt(1).getTag());

    // room for "NEW" and "BEST" on one row; "ONLY" goes below
    int w = measuredWidth(tags.getChildAt(0)) + measuredWidth(tags.getChildAt(1));
    // AT_MOST at exactly the sum of two natural widths lets "NEW" and "BEST" fit side by side, and
    // "ONLY" needs a new row.
    tags.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    tags.layout(0, 0, tags.getMeasuredWidth(), tags.getMeasuredHeight());
    // Labels touch, with no horizontal gap between them.
    assertEquals(tags.getChildAt(0).getRight(), tags.getChildAt(1).getLeft());
    assertEquals(0, tags.getChildAt(2).getLeft());
    // The second row starts at the first row's bottom, with no vertical gap.
    assertEquals(tags.getChildAt(0).getBottom(), tags.getChildAt(2).getTop());
  }

  /**
   * Measures a label alone, with no limits, to learn its natural width. This runs before the
   * container's own measure, which measures the label again.
   */
  private static int measuredWidth(android.view.View v) {
    v.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    return v.getMeasuredWidth();
  }
}
