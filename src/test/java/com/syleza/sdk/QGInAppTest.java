package com.syleza.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;

import com.google.gson.JsonParser;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.server.MallStubServer;

/** An in-app campaign from the user endpoint comes up on the screen when a logged event meets its condition. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QGInAppTest {
  @ClassRule public static final MallStubServer server = MallStubServer.rule();

  private static View badge(Activity activity) {
    ViewGroup root = activity.findViewById(android.R.id.content);
    for (int i = 0; i < root.getChildCount(); i++) {
      if (root.getChildAt(i).getClass().getSimpleName().equals("BadgeLayout")) return root.getChildAt(i);
    }
    return null;
  }

  @Test
  public void campaignShowsWhenEventMeetsItsCondition() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    QG.initializeSdk(app, "app-1");
    long now = System.currentTimeMillis() / 1000;
    JSONObject inApp = new JSONObject().put("notificationId", 11).put("type", 1).put("startTime", now - 60)
        .put("endTime", now + 3600).put("icon", server.url() + "aiqua/icon.png").put("text", "Free shipping today")
        .put("whenCond", new JSONObject().put("eventName", "cart_viewed").put("conditions",
            new JSONArray().put(new JSONObject().put("op", ">=").put("param", "amount").put("value", 30000))));
    server.aiquaCampaigns.add(JsonParser.parseString(new JSONObject().put("notificationId", 11).put("inApp", inApp).toString()).getAsJsonObject());
    Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
    // The session's in-app request goes out once the config has given the user endpoint. The SDK
    // makes its in-app manager once a process, with the user endpoint of that time (an earlier
    // test's start may have made one for its own, stopped server), so each try starts a new one.
    Field manager = Class.forName("com.minevel.aiqua.sdk.InAppManager").getDeclaredField("inAppManager");
    manager.setAccessible(true);
    boolean asked = false;
    for (int i = 0; i < 30 && !asked; i++) {
      manager.set(null, null);
      QG.initializeInApp(app);
      Thread.sleep(300);
      asked = server.requests.stream().anyMatch(r -> r.startsWith("GET /aiqua/user?"));
    }
    assertTrue(server.requests.toString(), asked);
    Thread.sleep(300);
    QG qg = QG.getInstance(app);

    qg.logEvent("cart_viewed", new JSONObject().put("amount", 10000.0));
    Thread.sleep(300);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(null, badge(screen));

    View shown = null;
    qg.logEvent("cart_viewed", new JSONObject().put("amount", 45000.0));
    for (int i = 0; i < 50 && shown == null; i++) {
      Thread.sleep(100);
      shadowOf(Looper.getMainLooper()).idle();
      shown = badge(screen);
    }
    assertNotNull(shown);
  }
}
