package com.syleza.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** An in-app campaign from the user endpoint comes up on the screen when a logged event meets its condition. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QGInAppTest {
  private static final byte[] PNG = Base64.decode(
      "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==", Base64.DEFAULT);

  private static ViewGroup badge(Activity activity) {
    ViewGroup root = activity.findViewById(android.R.id.content);
    for (int i = 0; i < root.getChildCount(); i++) {
      View child = root.getChildAt(i);
      if (child.getClass().getSimpleName().equals("BadgeLayout")) return (ViewGroup) child;
    }
    return null;
  }

  @Test
  public void campaignShowsWhenEventMeetsItsCondition() throws Exception {
    CountDownLatch inAppServed = new CountDownLatch(1);
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    String base = "http://127.0.0.1:" + server.getAddress().getPort();
    long now = System.currentTimeMillis() / 1000;
    JSONObject inApp = new JSONObject().put("notificationId", 11).put("type", 1).put("startTime", now - 60)
        .put("endTime", now + 3600).put("icon", base + "/icon.png").put("text", "Free shipping today")
        .put("whenCond", new JSONObject().put("eventName", "cart_viewed").put("conditions",
            new JSONArray().put(new JSONObject().put("op", ">=").put("param", "amount").put("value", 30000))));
    String campaigns = new JSONObject().put("inapp", new JSONObject().put("campaigns",
        new JSONArray().put(new JSONObject().put("notificationId", 11).put("inApp", inApp)))).toString();
    server.createContext("/", exchange -> {
      String path = exchange.getRequestURI().getPath();
      byte[] body;
      if (path.equals("/app-2.json")) {
        body = ("{\"endpoints\":{\"dback\":\"" + base + "\",\"user\":\"" + base + "/user\"}}").getBytes(StandardCharsets.UTF_8);
      } else if (path.equals("/user")) {
        body = campaigns.getBytes(StandardCharsets.UTF_8);
        inAppServed.countDown();
      } else if (path.equals("/icon.png")) {
        body = PNG;
      } else {
        body = "{\"success\":true}".getBytes(StandardCharsets.UTF_8);
      }
      exchange.sendResponseHeaders(200, body.length);
      exchange.getResponseBody().write(body);
      exchange.close();
    });
    server.start();
    System.setProperty("mall.server.url", base);
    try {
      Application app = RuntimeEnvironment.getApplication();
      QG.initializeSdk(app, "app-2");
      Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
      QG.setInAppCurrActivity(screen);
      // the session's in-app request goes out once the config has given the user endpoint
      for (int i = 0; i < 50 && inAppServed.getCount() > 0; i++) {
        QG.initializeInApp(app);
        inAppServed.await(200, TimeUnit.MILLISECONDS);
      }
      QG qg = QG.getInstance(app);
      Thread.sleep(300);

      qg.logEvent("cart_viewed", new JSONObject().put("amount", 10000.0));
      Thread.sleep(300);
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(null, badge(screen));

      ViewGroup shown = null;
      qg.logEvent("cart_viewed", new JSONObject().put("amount", 45000.0));
      for (int i = 0; i < 50 && shown == null; i++) {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        shown = badge(screen);
      }
      assertTrue(shown != null);
    } finally {
      System.clearProperty("mall.server.url");
      server.stop(0);
    }
  }
}
