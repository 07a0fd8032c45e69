/*
 * Drives the settings screen under Robolectric against a stub mall server that every test in the
 * class shares. Each test first prepares stored preferences or a sign-in, then builds
 * SettingActivity so it reads that state when created, and then clicks a row or switch. Where a
 * click goes to the server, AppDriver.idleUntil waits until both the view and the server's
 * recorded requests reflect it before asserting. device reads back what the stub stored for a push
 * token, so a test can check the server side of a switch as well as the screen.
 */
package com.alvobex.amorepacificmall.app.screen.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.app.Activity;
import app.filechooser.LoginHandler;
import app.prefs.PrefHelper;
import org.robolectric.shadows.ShadowDialog;

import com.alvobex.amorepacificmall.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import com.alvobex.amorepacificmall.AppDriver;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.MallStubServer;

/** The settings screen: the shopping-benefit push switch turns on and the device's agreement reaches the server; the licence row shows the licence text. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
  /**
   * A class rule, so one server serves every test here and its request log keeps earlier tests'
   * entries; the tests that check requests each use their own push token (tok-5, tok-6), so their
   * paths cannot match another test's.
   */
  @ClassRule public static final MallStubServer server = MallStubServer.rule();

  /**
   * Reads the stub's record for a push token over plain HTTP and parses the body as one JSON
   * object; the try-with-resources closes the stream even when parsing throws.
   */
  private static JsonObject device(String token) throws Exception {
    try (InputStream in = new URL(server.url() + "ecp/v1/M01/sales/applications/application/" + token + "/getPushAndMarketingAgree").openStream()) {
      return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
  }

  @Test
  public void licenseRowShowsTheLicenseText() {
    // setup() takes the activity through create, start and resume, so its views exist and take
    // clicks.
    SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
    ((ViewGroup) settings.findViewById(R.id.rl_open_license)).getChildAt(0).performClick();
    // getNextStartedActivity returns the intent the click started and removes it from the queue.
    Intent opened = shadowOf(settings).getNextStartedActivity();
    assertEquals(LicenseActivity.class.getName(), opened.getComponent().getClassName());
    // Building LicenseActivity from the captured intent gives it the same extras the settings
    // screen sent.
    LicenseActivity licenses = Robolectric.buildActivity(LicenseActivity.class, opened).setup().get();
    ViewGroup list = licenses.findViewById(R.id.layout_license);
    assertTrue(((TextView) list.getChildAt(0)).getText().toString().contains("Apache License"));
  }

  @Test
  public void marketingSwitchReachesTheServer() throws Exception {
    // The token and the not-agreed flag are stored before the screen is built, because the screen
    // reads them when it is created and its switch must start off.
    PrefHelper.setPushToken("tok-5");
    PrefHelper.setIsMarketingAgreed(false);
    SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
    View marketingSwitch = settings.findViewById(R.id.rl_marketing).findViewById(R.id.setting_item_switch_button);
    assertTrue(!marketingSwitch.isSelected());

    marketingSwitch.performClick();
    // Waiting on both conditions ends only once the switch has flipped and the PUT for this token
    // is in the log, whichever comes last.
    AppDriver.idleUntil(() -> marketingSwitch.isSelected() && server.requests.contains("PUT /ecp/v1/M01/sales/applications/application/tok-5/pushandmakting"));
    assertTrue(marketingSwitch.isSelected());
    assertTrue(PrefHelper.isMarketingAgreed());
    // The request log is the failure message, so a missing or different call shows; Y is what the
    // stub holds for tok-5 after the PUT.
    assertEquals(server.requests.toString(), "Y", device("tok-5").get("agreeYn").getAsString());
  }

  @Test
  public void theLogoutRowSignsTheMemberOutOnceConfirmed() {
    // Signs member 1001 in through a bare host activity, with a token issued by the stub, before
    // the settings screen exists.
    new LoginHandler(Robolectric.buildActivity(Activity.class).setup().get()).setLogin("1001", server.signIn("1001"), "N", "N");
    SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
    // Waits until the stored user id is hana, so the logout below undoes a finished sign-in
    // instead of racing it.
    AppDriver.idleUntil(() -> "hana".equals(PrefHelper.getUserIdPref(settings)));
    ((ViewGroup) settings.findViewById(R.id.rl_login)).getChildAt(0).performClick();
    // bt_right confirms the dialog the row opened; without this click nothing is signed out.
    ShadowDialog.getLatestDialog().findViewById(R.id.bt_right).performClick();
    assertFalse(PrefHelper.getBooleanPref(settings, "is_login", false));
    assertEquals("", PrefHelper.getUserIdPref(settings)); // no member's id stays behind
    // After logout the row's title reads the footer_login string again.
    assertEquals(settings.getString(R.string.footer_login), ((TextView) settings.findViewById(R.id.rl_login).findViewById(R.id.setting_item_arrow_title)).getText().toString());
  }

  @Test
  public void theLoginRowMasksAnEmailStyleId() {
    PrefHelper.setBooleanPref(RuntimeEnvironment.getApplication(), "is_login", true);
    PrefHelper.setUserIdPref(RuntimeEnvironment.getApplication(), "hana+shop@example.com");
    SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
    assertEquals("hana*****************", ((TextView) settings.findViewById(R.id.rl_login).findViewById(R.id.setting_item_arrow_desc)).getText().toString());
  }

  @Test
  public void theAutoLoginSwitchTurnsOnAndSendsTheDevicesAgreementsAgain() throws Exception {
    // The push token is set before signing in, so both PUTs below carry tok-6 in their paths.
    PrefHelper.setPushToken("tok-6");
    new LoginHandler(Robolectric.buildActivity(Activity.class).setup().get()).setLogin("1001", server.signIn("1001"), "N", "N");
    SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
    View autoLogin = settings.findViewById(R.id.rl_autologin).findViewById(R.id.setting_item_switch_button);
    assertFalse(autoLogin.isSelected());
    autoLogin.performClick();
    String sent = "PUT /ecp/v1/M01/sales/applications/application/tok-6/makting";
    // Turning auto-login on sends two PUTs for the device, one to makting and one to agree; the
    // wait holds until both are logged and the switch is on.
    AppDriver.idleUntil(() -> autoLogin.isSelected() && server.requests.contains(sent) && server.requests.contains("PUT /ecp/v1/M01/sales/applications/application/tok-6/agree"));
    assertTrue(server.requests.toString(), server.requests.contains("PUT /ecp/v1/M01/sales/applications/application/tok-6/agree") && server.requests.contains(sent));
    // The screen must also store is_auto_login as true; the false default covers the key being
    // absent.
    assertTrue(PrefHelper.getBooleanPref(settings, "is_auto_login", false));
    assertTrue(autoLogin.isSelected());
  }
}
