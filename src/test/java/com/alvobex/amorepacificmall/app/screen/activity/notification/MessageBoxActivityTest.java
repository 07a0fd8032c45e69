/*
 * Drives the message box screen against a stub mall server. The first test starts with a push
 * token and marketing not agreed, then clicks the agree button. It waits until the preference
 * flips and the server has logged the PUT carrying that token, then reads the agreement back from
 * the server's GET route. The second test logs in and hands in two message payloads. It then walks
 * from the launcher to the main screen, my page and the message box through AppDriver, and checks
 * row order, placement under the header, time format and the link a tap starts.
 */
package com.alvobex.amorepacificmall.app.screen.activity.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.config.AppUrls;
import app.filechooser.LoginHandler;
import app.prefs.PrefHelper;
import com.alvobex.amorepacificmall.AppDriver;
import com.alvobex.amorepacificmall.app.screen.activity.Screens;
import com.syleza.sdk.QG;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import com.alvobex.amorepacificmall.R;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.MallStubServer;

/** The message box, opened from my page: every stored AIQUA message with its time, a tap opening its link; the receive switch sends the agreement. */
@RunWith(RobolectricTestRunner.class)
public class MessageBoxActivityTest {
  /**
   * As a JUnit class rule, one server object surrounds both tests, so checks on its request log
   * look for one specific entry with contains rather than counting entries.
   */
  @ClassRule public static final MallStubServer server = MallStubServer.rule();

  @Test
  public void receiveSwitchSendsTheAgreement() throws Exception {
    PrefHelper.setPushToken("tok-4");
    PrefHelper.setIsMarketingAgreed(false);
    MessageBoxActivity box = Robolectric.buildActivity(MessageBoxActivity.class).setup().get();
    box.findViewById(R.id.agree_btn).performClick();
    String sent = "PUT /ecp/v1/M01/sales/applications/application/tok-4/pushandmakting";
    // Both conditions are waited on because the preference and the logged request can land at
    // different times; the request path embeds the token set above, so tok-4 must match in both
    // places.
    AppDriver.idleUntil(() -> PrefHelper.isMarketingAgreed() && server.requests.contains(sent));
    assertTrue(PrefHelper.isMarketingAgreed());
    // Reading the agreement back over plain HTTP checks what the server stored, not only what the
    // app's preference says.
    try (InputStream in = new URL(server.url() + "ecp/v1/M01/sales/applications/application/tok-4/getPushAndMarketingAgree").openStream()) {
      assertEquals("Y", JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().get("agreeYn").getAsString());
    }
  }

  @Test
  public void fromMyPageEveryStoredMessageShowsBelowTheHeaderWithItsTimeAndATapOpensItsLink() throws Exception {
    AppDriver driver = new AppDriver();
    new LoginHandler(Robolectric.buildActivity(Activity.class).setup().get()).setLogin("1001", server.signIn("1001"), "Y", "N"); // kept over the start
    // The returned boolean is asserted, so a login that never reaches its cart merge fails here
    // instead of in a later step.
    assertTrue(driver.idleUntil(() -> server.requests.contains("POST /order/v1/carts/merge"))); // the login's last step
    QG qg = QG.getInstance(RuntimeEnvironment.getApplication());
    // Two payloads with ids 31 and 32 are handed in before the main screen starts; the one handed
    // in later, Cushion restock, is expected first in the list.
    qg.handleRemoteMessagePayload(new JSONObject().put("source", "QG").put("notificationId", 31).put("title", "Lip week")
        .put("message", "Tints 30% off").put("deepLink", AppUrls.URL_EVENT_DETAIL + "2").toString());
    qg.handleRemoteMessagePayload(new JSONObject().put("source", "QG").put("notificationId", 32).put("title", "Cushion restock")
        .put("message", "Back in stock").put("deepLink", AppUrls.URL_EVENT_DETAIL + "1").toString());
    Activity main = driver.follow(driver.launcher(), "MainActivity");
    AppDriver.click(main.getWindow().getDecorView(), "ib_bottom_my");
    Activity myPage = driver.follow(Screens.started(), "TelviRixActivity");
    AppDriver.click(myPage.getWindow().getDecorView(), "ly_msg_box");
    MessageBoxActivity box = (MessageBoxActivity) driver.follow(Screens.started(), "MessageBoxActivity");

    String shown = Screens.texts(box);
    // The pattern relies on the collected texts being separated by '|', and requires Cushion
    // restock to come before Lip week.
    assertTrue(shown, shown.matches(".*\\|Cushion restock\\|.*\\|Lip week\\|.*"));
    int[] header = new int[2];
    box.binding.mainHeaderView.getLocationInWindow(header);
    for (String title : new String[] {"Cushion restock", "Lip week"}) {
      View row = (View) Screens.find(box.getWindow().getDecorView(), title).getParent();
      int[] at = new int[2];
      row.getLocationInWindow(at);
      // Each row's top must be at or below the header's bottom in window coordinates: with the
      // header at y 0 and 56 high, a row starting at y 40 fails because the header would cover it.
      assertTrue(title + " lies under the header", at[1] >= header[1] + box.binding.mainHeaderView.getHeight());
      String time = ((TextView) row.findViewById(R.id.tv_time)).getText().toString();
      // The time text must be four digits, dot, two digits, dot, two digits, a space, then hours
      // and minutes as two digits each.
      assertTrue(title + ": " + time, time.matches("\\d{4}\\.\\d{2}\\.\\d{2} \\d{2}:\\d{2}"));
    }
    // Tapping Lip week must start a screen whose url extra is the event link ending in 2 from that
    // payload, so each row keeps its own link rather than the latest one.
    Screens.tap(box, "Lip week");
    assertEquals(AppUrls.URL_EVENT_DETAIL + "2", Screens.started().getStringExtra("url"));
  }
}
