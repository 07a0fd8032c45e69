/*
 * Checks that the rolling notice view, taken from the inflated footer binding and given a two-item
 * array adapter, shows the first item at once, moves to the next item on each tick while rolling,
 * wraps back to the first, and stays still once stopped. The timings assume a period of about
 * three seconds.
 */
package com.alvobex.amorepacificmall.utils.anim;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.binding.FooterBinding;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RollingLayoutTest {

  @Test
  public void rollingShowsTheNextNoticeEachIntervalUntilStopped() {
    RollingLayout rolling = FooterBinding
        .inflate(LayoutInflater.from(RuntimeEnvironment.getApplication())).footerNoticeTitle;
    rolling.setAdapter(new ArrayAdapter<>(rolling.getContext(), android.R.layout.simple_list_item_1,
        new String[] {"Notice one", "Notice two"}));
    assertEquals("Notice one", ((TextView) rolling.getChildAt(0)).getText().toString());

    rolling.startRolling();
    // 3100 ms rather than 3000 leaves a margin past the first tick, so the switch has run before
    // the looper stops.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
    assertEquals("Notice two", ((TextView) rolling.getChildAt(0)).getText().toString());
    // A further 3000 ms reaches the next tick. With two items, the position wraps from the last
    // item back to the first.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
    assertEquals("Notice one", ((TextView) rolling.getChildAt(0)).getText().toString());

    rolling.stopRolling();
    // Idling two more periods after stopping shows that no tick is still pending. The position
    // stays 0 because the last item shown was the first.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));
    assertEquals(0, rolling.getCurrentPosition());
  }
}
