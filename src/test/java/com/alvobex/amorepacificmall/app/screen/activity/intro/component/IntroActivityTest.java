/*
 * Robolectric tests of the launch flow against a stub server: driver.launcher starts the launcher,
 * and driver.follow is given that activity and the class name the test expects to reach. Before
 * launching, each test sets server or device state (the maintenance flag, a saved push token, the
 * installed version name). It then checks the screen or dialog the flow lands on and the requests
 * the stub recorded.
 */
package com.alvobex.amorepacificmall.app.screen.activity.intro.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;
import app.prefs.PrefHelper;
import com.alvobex.amorepacificmall.AppDriver;
import com.alvobex.amorepacificmall.R;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import stubs.server.MallStubServer;

/** The launcher: config, intro mash-up, update check and first-start notices, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {
  @Rule public final MallStubServer server = MallStubServer.rule();
  /**
   * One driver per test; later checks read its app and activity fields after follow.
   */
  private final AppDriver driver = new AppDriver();

  @Test
  public void launcherReachesTheMainScreenWithTheServersTabs() throws Exception {
    Activity main = driver.follow(driver.launcher(), "MainActivity");

    // the intro's menu list (its link menu a web tab), in the app's tab order, and the shop tab the app always adds
    assertEquals(Arrays.asList("Home", "Ranking", "Serum week", "Gifts", "Brands", "Sale", "New", "Events", "퍼시픽샵"),
        AppDriver.texts(main.findViewById(R.id.main_tabs), new ArrayList<>()));
    // Only the start of the request is matched, so anything after the platform segment, such as a
    // query, is allowed.
    assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("GET /display/v2/M01/display/mashup/intro/Android")));
  }

  @Test
  public void withAPushTokenTheFirstStartAsksForMarketingConsentAndSendsIt() throws Exception {
    PrefHelper.setPushToken("push-1"); // delivered by the messaging service before
    driver.follow(driver.launcher(), "IntroActivity");
    // Each poll taps btn_permission on any dialog that is showing, to get past a permission
    // prompt, and stops once the showing dialog is the consent dialog that has push_title_2.
    assertTrue("no consent dialog", driver.idleUntil(() -> {
      Dialog d = ShadowDialog.getLatestDialog();
      if (d != null && d.isShowing()) AppDriver.click(d.getWindow().getDecorView(), "btn_permission");
      return d != null && d.isShowing() && d.findViewById(R.id.push_title_2) != null;
    }));

    AppDriver.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "tv_confirm");
    // Both the stored consent and a started activity are waited for, since neither one implies the
    // other has happened yet.
    AppDriver.idleUntil(() -> PrefHelper.isMarketingAgreed() && shadowOf(driver.app).peekNextStartedActivity() != null);

    assertTrue(PrefHelper.isMarketingAgreed());
    assertTrue(shadowOf(driver.app).getNextStartedActivity().getComponent().getClassName().endsWith(".MainActivity"));
    // The consent reaches the server as a PUT whose path contains the saved push token push-1.
    assertTrue(server.requests.toString(), server.requests.stream().anyMatch(r -> r.startsWith("PUT ") && r.contains("/application/push-1/")));
  }

  @Test
  public void maintenanceOpensTheMaintenanceScreen() throws Exception {
    server.setMaintenance(true);
    Activity screen = driver.follow(driver.launcher(), "MaintenanceActivity");

    // The message is read from the server's maintenance response and shown as it came.
    assertEquals("The mall is being updated.", ((TextView) screen.findViewById(R.id.msg_text)).getText().toString());
  }

  @Test
  public void aNewerStoreVersionOffersTheUpdate() throws Exception {
    // The installed versionName is set to 0.9.0 so that the version the stub reports is newer and
    // the update popup appears.
    shadowOf(driver.app.getPackageManager()).getInternalMutablePackageInfo(driver.app.getPackageName()).versionName = "0.9.0";
    driver.follow(driver.launcher(), "IntroActivity");
    assertTrue("no update popup", driver.idleUntil(() -> {
      Dialog d = ShadowDialog.getLatestDialog();
      return d != null && d.isShowing() && d.findViewById(R.id.update_btn) != null;
    }));

    AppDriver.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "update_btn");

    Intent store = shadowOf(driver.app).getNextStartedActivity();
    // The update button opens the store entry for the app's package and finishes the intro.
    assertEquals("market://details?id=com.alvobex.amorepacificmall", store.getDataString());
    assertTrue(driver.activity.isFinishing());
  }
}
