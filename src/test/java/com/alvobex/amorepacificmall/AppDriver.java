package com.alvobex.amorepacificmall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.api.ApiCallQueue;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Drives the app as a person does, for the start tests: opens a screen from an intent, then each
 * screen the app starts in turn, pressing the first-start permission notice, until the wanted one.
 */
public final class AppDriver {
  public final Application app = RuntimeEnvironment.getApplication();
  public Activity activity;
  private Dialog seen;

  public AppDriver() {
    ApiCallQueue.getInstance().finish(); // calls an earlier test queued and never ran stay behind, as MainScreen says
  }

  /** The launcher's intent, as the home screen sends it. */
  public Intent launcher() {
    return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
  }

  /** Starts intent's screen and follows the screens it starts until one named until is up. */
  public Activity follow(Intent intent, String until) throws InterruptedException {
    long deadline = System.currentTimeMillis() + 30_000;
    while (System.currentTimeMillis() < deadline) {
      if (intent != null) {
        activity = Robolectric.buildActivity(screen(intent), intent).setup().get();
        if (activity.getClass().getSimpleName().equals(until)) {
          idle(3000);
          return activity;
        }
      }
      idle(200);
      Dialog dialog = ShadowDialog.getLatestDialog();
      if (dialog != null && dialog != seen && dialog.isShowing()) {
        seen = dialog;
        click(dialog.getWindow().getDecorView(), "btn_permission");
      }
      intent = shadowOf(app).getNextStartedActivity();
      if (intent != null && intent.getComponent() == null) intent = null; // an outside app
    }
    throw new AssertionError(until + " never started; last screen " + activity);
  }

  /** Lets the main looper, the network threads and the timers run until done() or 20 s. */
  public static boolean idleUntil(BooleanSupplier done) {
    long deadline = System.currentTimeMillis() + 20_000;
    while (!done.getAsBoolean()) {
      if (System.currentTimeMillis() > deadline) return false;
      idle(200);
    }
    return true;
  }

  public static void idle(long millis) {
    for (long t = 0; t < millis; t += 200) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
      try { Thread.sleep(50); } catch (InterruptedException e) { throw new IllegalStateException(e); }
    }
  }

  /** Clicks the shown view named name under root; false when there is none. */
  public static boolean click(View root, String name) {
    int id = root.getResources().getIdentifier(name, "id", root.getContext().getPackageName());
    View v = id == 0 ? null : root.findViewById(id);
    if (v == null || !v.isShown()) return false;
    return v.performClick();
  }

  /** The texts of the shown text views under v, in layout order. */
  public static List<String> texts(View v, List<String> out) {
    if (!v.isShown()) return out;
    if (v instanceof TextView) out.add(((TextView) v).getText().toString());
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }
    return out;
  }

  public static Class<? extends Activity> screen(Intent intent) {
    try {
      return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    } catch (ClassNotFoundException e) {
      throw new AssertionError(e);
    }
  }
}
