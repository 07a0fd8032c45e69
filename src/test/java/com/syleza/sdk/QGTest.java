package com.syleza.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;


import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The AIQUA SDK through its QG entry: pushes shown and kept for the message box, events and the user id uploaded. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QGTest {
  @Test
  public void qgPushIsShownAndStoredForTheMessageBox() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    String payload = new JSONObject().put("source", "QG").put("notificationId", 7).put("title", "Weekend sale")
        .put("message", "50% off").put("deepLink", "apmall://event/7").toString();
    assertTrue(QG.isQGMessage(payload));
    assertFalse(QG.isQGMessage("{\"title\":\"not ours\"}"));

    QG qg = QG.getInstance(app);
    qg.enablePushNotificationStorage();
    qg.handleRemoteMessagePayload(payload);

    JSONArray stored = qg.getStoredNotifications();
    JSONObject last = stored.getJSONObject(stored.length() - 1);
    assertEquals("Weekend sale", last.getString("title"));
    assertEquals("50% off", last.getString("message"));
    assertEquals("apmall://event/7", last.getString("deepLink"));
    NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    Notification shown = shadowOf(manager).getNotification(7);
    assertEquals("Weekend sale", shown.extras.getString(Notification.EXTRA_TITLE));
  }

  @Test
  public void loggedEventAndUserIdAreUploaded() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    AiquaTestServer server = AiquaTestServer.start(app);
    try {
      QG qg = QG.getInstance(app);
      // Until the config's endpoints are stored (on the SDK's request thread) a flush has nowhere to go;
      // the SDK's own timed flush may send the user id and the event in separate uploads, and the app's
      // tracker may have logged events of its own into them.
      JSONObject event = null;
      String userId = null;
      for (int i = 0; i < 30 && (event == null || userId == null); i++) {
        qg.setUserId("member-7");
        qg.logEvent("product_viewed", new JSONObject().put("productId", "P100"));
        qg.flush();
        for (String upload; (upload = server.uploads.poll(300, TimeUnit.MILLISECONDS)) != null; ) {
          if (!upload.startsWith("/app-1/data/ ")) continue;
          JSONObject data = new JSONObject(upload.substring(upload.indexOf(' ') + 1));
          JSONArray events = data.getJSONArray("events");
          for (int e = 0; e < events.length(); e++) {
            if ("product_viewed".equals(events.getJSONObject(e).getString("eventName"))) event = events.getJSONObject(e);
          }
          if ("member-7".equals(data.getJSONObject("profiles").optString("user_id"))) userId = "member-7";
        }
      }
      assertTrue(event != null && userId != null);
      assertEquals("P100", event.getJSONObject("parameters").getString("productId"));
    } finally {
      AiquaTestServer.stop();
    }
  }
}
