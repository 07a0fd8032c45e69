/*
 * Loads the minute wheel from the time picker sheet with six values and sends it a drag of two
 * rows upward through onTouchEvent. The selection must move two positions, and the listener must
 * hear the new value once.
 */
package com.alvobex.amorepacificmall.app.screen.view.timepicker;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.binding.TimePickerSheetBinding;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WheelViewTest {

  @Test
  public void draggingUpByTwoRowsSelectsTheItemTwoFurtherOn() {
    WheelView wheel = TimePickerSheetBinding
        .inflate(LayoutInflater.from(RuntimeEnvironment.getApplication())).wheelViewMinute;
    // Six values, 0 to 50 in steps of 10; position 1 holds 10.
    wheel.setDataItems(Arrays.asList(0, 10, 20, 30, 40, 50));
    wheel.setSelectedItemPosition(1);
    List<Object> picked = new ArrayList<>();
    wheel.setOnItemSelectedListener((view, data, position) -> picked.add(data));

    // A row is taken as 40 dp, converted to pixels by the display density. At density 2 a row is
    // 80 px and the drag is 160 px.
    float row = 40 * wheel.getResources().getDisplayMetrics().density;
    long t = SystemClock.uptimeMillis();
    wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
    wheel.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 300 - 2 * row, 0));
    // The up event is at the same y as the last move, so the drag ends with no extra travel.
    wheel.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 300 - 2 * row, 0));

    // Two rows up from position 1 lands on position 3, whose value is 30, and the listener
    // receives only that value.
    assertEquals(3, wheel.getSelectedItemPosition());
    assertEquals(Arrays.<Object>asList(30), picked);
  }
}
