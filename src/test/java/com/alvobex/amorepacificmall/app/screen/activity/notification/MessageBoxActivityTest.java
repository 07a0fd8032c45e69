package com.alvobex.amorepacificmall.app.screen.activity.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import android.content.Intent;
import app.config.AppUrls;
import app.prefs.PrefHelper;
import com.alvobex.amorepacificmall.app.screen.activity.Screens;
import com.syleza.sdk.QG;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import com.alvobex.amorepacificmall.R;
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

import stubs.server.MallStubServer;

/** The message box's receive switch: turning it on stores the agreement and sends it with the device to the server. */
@RunWith(RobolectricTestRunner.class)
public class MessageBoxActivityTest {
  @ClassRule public static final MallStubServer server = MallStubServer.rule();

  @Test
  public void receiveSwitchSendsTheAgreement() throws Exception {
    PrefHelper.setPushToken("tok-4");
    PrefHelper.setIsMarketingAgreed(false);
    MessageBoxActivity box = Robolectric.buildActivity(MessageBoxActivity.class).setup().get();
    box.findViewById(R.id.agree_btn).performClick();
    String sent = "PUT /ecp/v1/M01/sales/applications/application/tok-4/pushandmakting";
    AppDriver.idleUntil(() -> PrefHelper.isMarketingAgreed() && server.requests.contains(sent));
    assertTrue(PrefHelper.isMarketingAgreed());
    try (InputStream in = new URL(server.url() + "ecp/v1/M01/sales/applications/application/tok-4/getPushAndMarketingAgree").openStream()) {
      assertEquals("Y", JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().get("agreeYn").getAsString());
    }
  }

  @Test
  public void aStoredPushIsListedAndATapOpensItsPage() throws Exception {
    QG qg = QG.getInstance(RuntimeEnvironment.getApplication());
    qg.enablePushNotificationStorage();
    qg.handleRemoteMessagePayload(new JSONObject().put("source", "QG").put("notificationId", 8).put("title", "Weekend sale")
        .put("message", "50% off").put("deepLink", AppUrls.URL_EVENT_DETAIL + "1").toString());
    MessageBoxActivity box = (MessageBoxActivity) Screens.open(new Intent(RuntimeEnvironment.getApplication(), MessageBoxActivity.class));
    AppDriver.idleUntil(() -> Screens.texts(box).contains("Weekend sale|"));
    assertTrue(Screens.texts(box), Screens.texts(box).contains("Weekend sale|") && Screens.texts(box).contains("50% off|"));
    Screens.tap(box, "Weekend sale");
    assertEquals(AppUrls.URL_EVENT_DETAIL + "1", Screens.started().getStringExtra("url"));
  }
}
