package com.alvobex.amorepacificmall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import stubs.server.MallStubServer;

/**
 * Starts the app for a person under Robolectric: the stub server on a free local port, the
 * Application from the manifest, the launcher, then each screen it starts in turn until the main
 * screen. A dialog on the way is printed and its button pressed as a person would, and the main
 * screen's notice popup is closed. Prints the texts
 * of the main screen and writes target/screen.png. Not a *Test class, so `mvn verify` skips it; run
 * it with
 *   mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
  private static final String MAIN = "MainActivity";
  private static final String[] DIALOG_BUTTONS = {"btn_permission", "tv_confirm", "update_mobile_web_btn"};
  // The main screen's first-start notice popup (a bottom sheet, not a dialog).
  private static final String[] SCREEN_BUTTONS = {"activity_notice_popup_close"};

  // Started before the Application, so the hosts it reads at its start point at the server too.
  @ClassRule public static final MallStubServer server = MallStubServer.rule();

  @Test
  public void start() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    if (intent == null) throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest");
    System.out.println("application: " + app.getClass().getName());

    Activity activity = null;
    Dialog seen = null;
    long deadline = System.currentTimeMillis() + 60_000;
    int quiet = 0;
    while (System.currentTimeMillis() < deadline) {
      if (intent != null) {
        Class<? extends Activity> cls =
            Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("screen: " + cls.getName());
        activity = Robolectric.buildActivity(cls, intent).setup().get();
      }
      // Lets the network threads answer and the delayed steps (splash, timers) run.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
      Thread.sleep(50);
      Dialog dialog = ShadowDialog.getLatestDialog();
      if (dialog != null && dialog != seen && dialog.isShowing()) {
        seen = dialog;
        System.out.println("dialog:");
        dump(dialog.getWindow().getDecorView(), 1);
        press(dialog.getWindow().getDecorView(), DIALOG_BUTTONS);
      }
      intent = shadowOf(app).getNextStartedActivity();
      if (intent != null && intent.getComponent() == null) intent = null; // an outside app
      boolean onMain = activity != null && activity.getClass().getSimpleName().equals(MAIN);
      if (onMain && quiet == 10) press(activity.getWindow().getDecorView(), SCREEN_BUTTONS);
      quiet = onMain && intent == null ? quiet + 1 : 0;
      if (quiet >= 25) break; // five seconds on the main screen for its tabs to load
    }
    if (activity == null) throw new IllegalStateException("no screen started");

    View decor = activity.getWindow().getDecorView();
    System.out.println("screen " + activity.getClass().getName() + ", " + decor.getWidth() + "x" + decor.getHeight() + " px:");
    dump(decor, 1);
    Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
    decor.draw(new Canvas(bitmap));
    File png = new File(System.getProperty("screen.png", "target/screen.png"));
    try (OutputStream out = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("screen -> " + png.getAbsolutePath());
  }

  private static void press(View root, String[] names) {
    for (String name : names) {
      int id = root.getResources().getIdentifier(name, "id", root.getContext().getPackageName());
      View button = id == 0 ? null : root.findViewById(id);
      if (button != null && button.isShown()) {
        System.out.println("  press #" + name);
        button.performClick();
        return;
      }
    }
  }

  private static void dump(View v, int depth) {
    if (!v.isShown()) return;
    StringBuilder line = new StringBuilder("  ".repeat(depth)).append(v.getClass().getSimpleName());
    if (v.getId() != View.NO_ID && (v.getId() >>> 24) != 0) {
      try { line.append(" #").append(v.getResources().getResourceEntryName(v.getId())); } catch (Exception ignored) { }
    }
    line.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
        .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
    if (v instanceof TextView) line.append(" \"").append(((TextView) v).getText()).append('"');
    System.out.println(line);
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
    }
  }
}
