package com.alvobex.amorepacificmall.app.screen.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.time.Duration;
import java.util.function.Consumer;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Opens screens as the app opens them and reads what they show, for the screen tests. */
public final class Screens {
  private Screens() { }

  /** Runs the main looper while the network threads answer. */
  public static void settle() {
    for (int i = 0; i < 12; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
      try { Thread.sleep(40); } catch (InterruptedException e) { throw new RuntimeException(e); }
    }
  }

  /** Drags a finger down the view from its top, as a person pulls a list to refresh it. */
  public static void pullDown(View view) {
    long t = SystemClock.uptimeMillis();
    float[] ys = {10, 300, 600, 600};
    int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
    for (int i = 0; i < 4; i++) view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50 * i, actions[i], 50, ys[i], 0));
  }

  /** The next screen the app started, or null. */
  public static Intent started() {
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  /** Lets `from` start a screen from a plain host activity, then opens that screen and lets it load. */
  public static Activity open(Consumer<Activity> from) {
    from.accept(Robolectric.buildActivity(Activity.class).setup().get());
    return open(started());
  }

  /** The next started screen of the given class, skipping the others started before it; waits 20 s for it. */
  public static Intent started(Class<? extends Activity> screen) {
    Intent[] found = {null};
    com.alvobex.amorepacificmall.AppDriver.idleUntil(() -> {
      for (Intent i; found[0] == null && (i = started()) != null; ) {
        if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) found[0] = i;
      }
      return found[0] != null;
    });
    if (found[0] == null) throw new AssertionError("not started: " + screen.getName());
    return found[0];
  }

  public static Activity open(Intent intent) {
    try {
      Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
      Activity a = Robolectric.buildActivity(c, intent).setup().get();
      settle();
      return a;
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException(e);
    }
  }

  /** Taps the shown text (or the clickable row that holds it), as a person would. */
  public static void tap(Activity a, String text) {
    com.alvobex.amorepacificmall.AppDriver.idleUntil(() -> find(a.getWindow().getDecorView(), text) != null); // as a person waits for it
    View v = find(a.getWindow().getDecorView(), text);
    if (v == null) throw new AssertionError("not shown: " + text + " in " + texts(a));
    while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
    v.performClick();
    settle();
  }

  /** The shown text view with this text, or null. */
  public static View find(View v, String text) {
    if (!v.isShown()) return null;
    if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        View found = find(((ViewGroup) v).getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }

  /** The texts of every shown text view, in order, joined with "|". */
  public static String texts(Activity a) {
    StringBuilder b = new StringBuilder();
    collect(a.getWindow().getDecorView(), b);
    return b.toString();
  }

  private static void collect(View v, StringBuilder b) {
    if (!v.isShown()) return;
    if (v instanceof TextView && ((TextView) v).getText().length() > 0) b.append(((TextView) v).getText()).append('|');
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), b);
    }
  }
}
