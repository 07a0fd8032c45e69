package com.syleza.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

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
    AiquaTestServer server = AiquaTestServer.start(app);
    try {
      long now = System.currentTimeMillis() / 1000;
      JSONObject inApp = new JSONObject().put("notificationId", 11).put("type", 1).put("startTime", now - 60)
          .put("endTime", now + 3600).put("icon", server.base + "/icon.png").put("text", "Free shipping today")
          .put("whenCond", new JSONObject().put("eventName", "cart_viewed").put("conditions",
              new JSONArray().put(new JSONObject().put("op", ">=").put("param", "amount").put("value", 30000))));
      server.inApp = new JSONObject().put("inapp", new JSONObject().put("campaigns",
          new JSONArray().put(new JSONObject().put("notificationId", 11).put("inApp", inApp)))).toString();
      Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
      // the session's in-app request goes out once the config has given the user endpoint
      String asked = null;
      for (int i = 0; i < 30 && asked == null; i++) {
        QG.initializeInApp(app);
        asked = server.userRequests.poll(300, TimeUnit.MILLISECONDS);
      }
      assertNotNull(asked);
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
    } finally {
      AiquaTestServer.stop();
    }
  }
}
