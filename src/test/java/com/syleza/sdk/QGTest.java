package com.syleza.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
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
    BlockingQueue<String> uploads = new ArrayBlockingQueue<>(10);
    CountDownLatch configServed = new CountDownLatch(1);
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    String base = "http://127.0.0.1:" + server.getAddress().getPort();
    server.createContext("/", exchange -> {
      String path = exchange.getRequestURI().getPath();
      String answer = "{\"success\":true}";
      if (path.equals("/app-1.json")) {
        answer = "{\"endpoints\":{\"dback\":\"" + base + "\"}}";
        configServed.countDown();
      } else {
        uploads.add(path + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
      }
      byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
      exchange.sendResponseHeaders(200, bytes.length);
      exchange.getResponseBody().write(bytes);
      exchange.close();
    });
    server.start();
    System.setProperty("mall.server.url", base);
    try {
      Application app = RuntimeEnvironment.getApplication();
      QG.initializeSdk(app, "app-1");
      assertTrue(configServed.await(10, TimeUnit.SECONDS));
      QG qg = QG.getInstance(app);
      // Until the config's endpoints are stored (on the SDK's request thread) a flush has nowhere to go.
      String upload = null;
      for (int i = 0; i < 30 && upload == null; i++) {
        qg.setUserId("member-7");
        qg.logEvent("product_viewed", new JSONObject().put("productId", "P100"));
        qg.flush();
        upload = uploads.poll(300, TimeUnit.MILLISECONDS);
      }
      assertTrue(upload, upload.startsWith("/app-1/data/ "));
      JSONObject data = new JSONObject(upload.substring(upload.indexOf(' ') + 1));
      JSONArray events = data.getJSONArray("events");
      JSONObject event = events.getJSONObject(events.length() - 1);
      assertEquals("product_viewed", event.getString("eventName"));
      assertEquals("P100", event.getJSONObject("parameters").getString("productId"));
      assertEquals("member-7", data.getJSONObject("profiles").getString("user_id"));
    } finally {
      System.clearProperty("mall.server.url");
      server.stop(0);
    }
  }
}
