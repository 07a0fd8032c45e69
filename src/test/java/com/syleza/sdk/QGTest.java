/*
 * Four Robolectric tests drive the AIQUA SDK and its RestClient against one MallStubServer that
 * records request lines and decoded AIQUA uploads. Because the SDK sends from its own threads,
 * most tests repeat an action and poll the server's records until the expected entry appears. The
 * recorded uploads build up over the whole class, so each test picks out its own by app id and
 * event name. initializeSdk is called before getInstance wherever the server must be reached.
 */
package com.syleza.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.minevel.aiqua.sdk.AiquaUtils;
import com.minevel.aiqua.sdk.datacollection.EventTracker;
import com.minevel.aiqua.sdk.db.event_string.EventDatabase;
import com.minevel.common.rest.RestClient;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.server.MallStubServer;

/** The AIQUA SDK through its QG entry: pushes shown and kept for the message box, events and the user id uploaded. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QGTest {
  /**
   * The class rule gives every test in the class the same server, so aiquaUploads also holds
   * uploads made by earlier tests.
   */
  @ClassRule public static final MallStubServer server = MallStubServer.rule();

  @Test
  public void qgPushIsShownAndStoredForTheMessageBox() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    String payload = new JSONObject().put("source", "QG").put("notificationId", 7).put("title", "Weekend sale")
        .put("message", "50% off").put("deepLink", "apmall://event/7").toString();
    // The payload carrying source QG is expected to be recognised; the one with only a title is
    // expected to be refused.
    assertTrue(QG.isQGMessage(payload));
    assertFalse(QG.isQGMessage("{\"title\":\"not ours\"}"));

    QG qg = QG.getInstance(app);
    // Storage is turned on before the payload is handled because the test then expects the push in
    // the stored list.
    qg.enablePushNotificationStorage();
    qg.handleRemoteMessagePayload(payload);

    JSONArray stored = qg.getStoredNotifications();
    // Only the last stored entry is checked, on the expectation that the newest push is appended
    // at the end.
    JSONObject last = stored.getJSONObject(stored.length() - 1);
    assertEquals("Weekend sale", last.getString("title"));
    assertEquals("50% off", last.getString("message"));
    assertEquals("apmall://event/7", last.getString("deepLink"));
    NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    // The notificationId 7 from the payload is expected to be the id the notification is posted
    // under.
    Notification shown = shadowOf(manager).getNotification(7);
    assertEquals("Weekend sale", shown.extras.getString(Notification.EXTRA_TITLE));
  }

  @Test
  public void loggedEventAndUserIdAreUploaded() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    QG.initializeSdk(app, "app-1");
    QG qg = QG.getInstance(app);
    // Until the config's endpoints are stored (on the SDK's request thread) a flush has nowhere to go;
    // the SDK's own timed flush may send the user id and the event in separate uploads, and the app's
    // tracker may have logged events of its own into them.
    JsonObject event = null;
    boolean userId = false;
    // The loop runs for at most 30 rounds of about 300 ms each. Every round sets the user, logs
    // the event and flushes again, and it stops once both the event and the user id have been
    // seen.
    for (int i = 0; i < 30 && (event == null || !userId); i++) {
      qg.setUserId("member-7");
      qg.logEvent("product_viewed", new JSONObject().put("productId", "P100"));
      qg.flush();
      Thread.sleep(300);
      for (JsonObject data : server.aiquaUploads) {
        // Uploads for other app ids are skipped, such as app-2 from the failed-upload test.
        if (!"app-1".equals(data.get("appId").getAsString())) continue;
        for (JsonElement e : data.getAsJsonArray("events")) {
          if ("product_viewed".equals(e.getAsJsonObject().get("eventName").getAsString())) event = e.getAsJsonObject();
        }
        // The user id is tracked apart from the event because the two may arrive in different
        // uploads.
        JsonElement user = data.getAsJsonObject("profiles").get("user_id");
        if (user != null && "member-7".equals(user.getAsString())) userId = true;
      }
    }
    assertTrue(event != null && userId);
    assertEquals("P100", event.getAsJsonObject("parameters").get("productId").getAsString());
  }

  @Test
  public void eventsOfAFailedUploadGoWithTheNextOne() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // The tracker's endpoint points at the server's aiqua path, while no appId is stored yet.
    AiquaUtils.setPreference("dback_endpoint", server.url() + "aiqua", app);
    EventTracker tracker = new EventTracker(app, new RestClient(), 3600, 3600, new EventDatabase(app));
    tracker.trackEvent(new JSONObject().put("eventName", "cart_viewed"));
    tracker.flush(); // no app id stored yet, so this upload fails at once

    AiquaUtils.setPreference("appId", "app-2", app);
    // After appId is set, cart_viewed, which was tracked before the failed flush, is expected in
    // this upload.
    tracker.flush();
    String sent = null;
    // The loop polls for at most 100 rounds of 100 ms for an upload whose appId is app-2.
    for (int i = 0; i < 100 && sent == null; i++) {
      for (JsonObject data : server.aiquaUploads) {
        if ("app-2".equals(data.get("appId").getAsString())) sent = data.getAsJsonArray("events").toString();
      }
      Thread.sleep(100);
    }
    // String.valueOf turns a sent value that is still null into "null", so the assertion fails
    // instead of throwing a NullPointerException.
    assertTrue(String.valueOf(sent).contains("cart_viewed"));
  }

  @Test
  public void postWithoutABodyIsSentAsAPost() throws Exception {
    CompletableFuture<JSONObject> answer = new CompletableFuture<>();
    // The body is null; whichever callback runs completes the future, successfully or with the
    // error.
    new RestClient().post(server.url() + "aiqua/app-3/data/", null, null,
        r -> { answer.complete(r); return Unit.INSTANCE; },
        e -> { answer.completeExceptionally(e); return Unit.INSTANCE; });
    // get waits at most 10 seconds and throws on an error or a timeout, which fails the test.
    assertTrue(answer.get(10, TimeUnit.SECONDS).getBoolean("success"));
  }
}
