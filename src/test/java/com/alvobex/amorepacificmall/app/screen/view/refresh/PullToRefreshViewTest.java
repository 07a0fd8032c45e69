/*
 * Lays out the event tab layout at 480 by 800 and drags its PullToRefreshView with synthetic touch
 * events to check both outcomes of a pull. Pulling far enough starts a refresh and holds the
 * content at targetOffset until setRefreshing(false). A pull that is too short springs back with
 * no refresh.
 */
package com.alvobex.amorepacificmall.app.screen.view.refresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.binding.FragmentTabEventBinding;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PullToRefreshViewTest {

  /**
   * Sends one gesture at x 50: down at fromY, a move to the midpoint, a move to toY, then up at
   * toY. The events are 50 ms apart and all share the down time t.
   */
  private static void drag(View view, float fromY, float toY) {
    long t = SystemClock.uptimeMillis();
    view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, (fromY + toY) / 2, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 50, toY, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 50, toY, 0));
  }

  /**
   * Measures and lays out the whole root so contentView has real positions for getTop to report.
   */
  private static PullToRefreshView laidOut() {
    FragmentTabEventBinding binding = FragmentTabEventBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));
    View root = binding.getRoot();
    root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 480, 800);
    return binding.pullToRefresh;
  }

  @Test
  public void pullingPastTheTargetRefreshesAndStoppingPutsTheContentBack() {
    PullToRefreshView view = laidOut();
    // An array holds the count because a lambda can only capture effectively final locals.
    int[] calls = {0};
    view.setOnRefreshListener(() -> calls[0]++);

    // A pull of three times targetOffset, from y 10 to 10 + 3 × targetOffset.
    drag(view, 10, 10 + view.targetOffset * 3);

    assertEquals(1, calls[0]);
    assertTrue(view.isRefreshing());
    assertEquals(View.VISIBLE, view.lottieView.getVisibility());
    // While refreshing, the content rests exactly targetOffset down, with the lottie view shown.
    assertEquals(view.targetOffset, view.contentView.getTop());

    // Ending the refresh moves the content back to 0 and does not call the listener again.
    view.setRefreshing(false);
    assertFalse(view.isRefreshing());
    assertEquals(0, view.contentView.getTop());
    assertEquals(1, calls[0]);
  }

  @Test
  public void aShortPullSpringsBackWithoutRefreshing() {
    PullToRefreshView view = laidOut();
    int[] calls = {0};
    view.setOnRefreshListener(() -> calls[0]++);

    // A pull of exactly targetOffset is not enough to trigger a refresh.
    drag(view, 10, 10 + view.targetOffset);

    assertEquals(0, calls[0]);
    assertFalse(view.isRefreshing());
    // Released short of the trigger, the content is back at 0.
    assertEquals(0, view.contentView.getTop());
  }
}
