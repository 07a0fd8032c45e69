/*
 * Walks the app from its launcher to the main screen, then presses the shell's tabs, header and
 * bottom bar with real touch events dispatched to the window, against a stub server started before
 * the Application. Each press goes through touch, which first checks that the view is shown, not 0
 * px and wholly inside the window (onScreen), then drains the screens already started so that
 * started() reads only what this touch opened. Tabs off the screen are first dragged into view by
 * touchTab. Views are found by their resource names through byId.
 */
package com.alvobex.amorepacificmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import app.config.AppUrls;
import app.dialog.ChangeModeDialog;
import com.alvobex.amorepacificmall.app.screen.activity.main.component.MainActivity;
import com.alvobex.amorepacificmall.app.screen.activity.main.component.MainMenuBuilder;
import com.alvobex.amorepacificmall.app.screen.activity.Screens;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import stubs.server.MallStubServer;

/** From the launcher to the main screen and its shell (tabs, header, bottom bar), every press a touch on a 360x740 dp phone. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class StartWalkTest {
  @ClassRule public static final MallStubServer server = MallStubServer.rule();

  @Test
  public void walksFromTheLauncherToTheMainScreenByTouch() {
    Intent launcher = new AppDriver().launcher();
    // One-element arrays, so the lambda below can replace the current screen and mark the notice.
    Activity[] on = {Robolectric.buildActivity(AppDriver.screen(launcher), launcher).setup().get()};
    boolean[] notice = {false};
    assertTrue("the main screen never started", AppDriver.idleUntil(() -> {
      Dialog dialog = ShadowDialog.getLatestDialog();
      // The permission button is looked for only in a dialog that is still showing, so a dismissed
      // dialog from an earlier pass is not pressed again.
      View button = dialog == null || !dialog.isShowing() ? null : byId(dialog.getWindow().getDecorView(), "btn_permission");
      if (button != null) {
        touch(dialog.getWindow().getDecorView(), button);
        assertTrue("the permission notice stayed", AppDriver.idleUntil(() -> !dialog.isShowing()));
        notice[0] = true;
      }
      Intent next = Screens.started();
      // Each started screen with a component is built in turn, so on[0] always holds the newest
      // one; an intent without a component is skipped.
      if (next != null && next.getComponent() != null) on[0] = Robolectric.buildActivity(AppDriver.screen(next), next).setup().get();
      return on[0] instanceof MainActivity;
    }));
    assertTrue("no permission notice on the way", notice[0]);
    MainActivity main = (MainActivity) on[0];
    View decor = main.getWindow().getDecorView();
    // Waits until the close button lies wholly inside the window, not merely until it exists.
    assertTrue("no notice popup", AppDriver.idleUntil(() -> onScreen(decor, byId(decor, "activity_notice_popup_close"))));
    View close = byId(decor, "activity_notice_popup_close");
    touch(decor, close);
    // The popup counts as closed only once its close button has left the screen and its
    // bottom_sheet_bg view is hidden too.
    assertTrue("the notice popup stayed", AppDriver.idleUntil(() -> !onScreen(decor, close) && !byId(decor, "bottom_sheet_bg").isShown()));
    ViewGroup strip = (ViewGroup) byId(decor, "main_tabs");
    // The tab views are the children of the strip's first child, and tab i must select pager page
    // i.
    ViewGroup tabs = (ViewGroup) strip.getChildAt(0);
    for (int i = 0; i < tabs.getChildCount(); i++) {
      touchTab(decor, strip, tabs.getChildAt(i));
      assertEquals("tab " + i + " not selected", i, main.binding.mainViewpager.getCurrentItem());
    }
    int home = MainMenuBuilder.getTabPosition("main");
    touch(decor, byId(decor, "logo_button_image_view"));
    assertEquals("the logo left the tab", home, main.binding.mainViewpager.getCurrentItem());
    touch(decor, byId(decor, "header_search_button_image_view"));
    assertTrue("not the search", started().getComponent().getClassName().endsWith(".SearchActivity"));
    touch(decor, byId(decor, "header_cart_button_image_view"));
    assertTrue("not the cart", started().getStringExtra("url").contains(AppUrls.CHK_URL_CART_LIST));
    touch(decor, byId(decor, "iv_select"));
    Dialog modes = ShadowDialog.getLatestDialog();
    assertTrue("no mall/store switch", modes instanceof ChangeModeDialog && modes.isShowing());
    touch(modes.getWindow().getDecorView(), byId(modes.getWindow().getDecorView(), "go_store"));
    assertTrue("not the stores", started().getComponent().getClassName().endsWith(".StoreGateActivity"));
    assertTrue("the mall/store switch stayed", AppDriver.idleUntil(() -> !modes.isShowing()));
    touch(decor, byId(decor, "lv_bottom_beauty_feed"));
    assertEquals(AppUrls.URL_COMMU, started().getStringExtra("url"));
    touch(decor, byId(decor, "ib_bottom_skin_note"));
    assertEquals(AppUrls.URL_SKIN_NOTE, started().getStringExtra("url"));
    touch(decor, byId(decor, "ib_bottom_my"));
    assertTrue("not the sign-in", started().getStringExtra("url").startsWith(AppUrls.LOGIN_WEB_URL));
    touch(decor, byId(decor, "history_product_layout"));
    assertTrue("not the history", started().getComponent().getClassName().endsWith(".MyHistoryActivity"));
    // Moves to a tab other than home first (tab 1 when home is 0, otherwise tab 0), so the home
    // button has a tab change to make and the next check is not met before the press.
    touchTab(decor, strip, tabs.getChildAt(home == 0 ? 1 : 0));
    touch(decor, byId(decor, "ib_bottom_home"));
    assertEquals("home left the tab", home, main.binding.mainViewpager.getCurrentItem());
  }

  /** The view as a person sees it: shown, not 0 px and wholly inside the window. */
  private static boolean onScreen(View root, View v) {
    // A null, hidden or zero-size view never counts as on screen.
    if (v == null || !v.isShown() || v.getWidth() == 0 || v.getHeight() == 0) return false;
    int[] at = new int[2];
    v.getLocationInWindow(at);
    // Example: in a 720x1480 px window, a view at (680, 100) that is 120 px wide ends at 800 >
    // 720, so it is not wholly on screen.
    return at[0] >= 0 && at[1] >= 0 && at[0] + v.getWidth() <= root.getWidth() && at[1] + v.getHeight() <= root.getHeight();
  }

  /** A finger down and up at the view's centre, sent to the window as the screen sends it. */
  private static void touch(View root, View v) {
    assertTrue(v + " is not shown", v != null && v.isShown());
    assertTrue(v + " is 0 px", v.getWidth() > 0 && v.getHeight() > 0);
    assertTrue(v + " is not wholly on the screen", onScreen(root, v));
    // Screens.started() removes each intent it returns, so this loop empties the queue and
    // started() after the touch sees only this touch's screen.
    while (Screens.started() != null) { } // screens started before this touch
    root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888))); // a frame as the screen shows it
    int[] at = new int[2];
    v.getLocationInWindow(at);
    // Example: a view at (100, 200), 80x40 px, is touched at (140, 220).
    float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
    long t = SystemClock.uptimeMillis();
    root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
    root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    // Lets the click's work and any screen start run before the caller checks.
    AppDriver.idle(1000);
  }

  /** Drags the strip slowly by as much as the tab lies outside the screen, as a person brings it into view, then touches it. */
  private static void touchTab(View root, View strip, View tab) {
    int[] at = new int[2];
    for (int k = 0; k < 3 && !onScreen(root, tab); k++) {
      tab.getLocationInWindow(at);
      // dx is how far the tab lies outside the window, capped at 600 px either way. Example: in a
      // 720 px window, a tab at x=680 that is 120 px wide gives 720-680-120 = -80, a drag 80 px to
      // the left.
      int dx = Math.max(-600, Math.min(600, at[0] < 0 ? -at[0] : root.getWidth() - at[0] - tab.getWidth()));
      // The down is placed one slop plus a pixel behind the start, so the first move already
      // passes the touch slop and the whole of dx scrolls the strip.
      float slop = (ViewConfiguration.get(strip.getContext()).getScaledTouchSlop() + 1) * Math.signum(dx);
      // The drag is centred on the window: with dx = -80 it runs from x=400 to x=320.
      float y = at[1] + tab.getHeight() / 2f, from = root.getWidth() / 2f - dx / 2f;
      long t = SystemClock.uptimeMillis();
      root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from - slop, y, 0));
      for (int i = 0; i <= 10; i++) root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50 + 50 * i, MotionEvent.ACTION_MOVE, from + dx * i / 10f, y, 0));
      // The up comes about a second after the last move, which keeps the drag slow.
      root.dispatchTouchEvent(MotionEvent.obtain(t, t + 1500, MotionEvent.ACTION_UP, from + dx, y, 0));
      AppDriver.idle(600);
    }
    touch(root, tab);
  }

  /**
   * Resolves the id from its name in the app's package, so views are named as the layouts name
   * them.
   */
  private static View byId(View root, String name) {
    return root.findViewById(root.getResources().getIdentifier(name, "id", root.getContext().getPackageName()));
  }

  /**
   * The next started screen; the test fails if the last touch started none.
   */
  private static Intent started() {
    Intent next = Screens.started();
    assertTrue("no screen started", next != null);
    return next;
  }
}
