/*
 * Adds one inbox message to the stub server's campaign list and fetches the inbox through the SDK
 * until a fetch succeeds. It then checks that the message is listed under the first filter of
 * getInboxes, and that after setStatus to READ it has moved to the list for the second filter. The
 * fetch callback's results reach the test through a blocking queue.
 */
package com.syleza.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import com.google.gson.JsonParser;

import org.json.JSONObject;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.server.MallStubServer;

/** The user's inbox: messages fetched from the user endpoint are listed as unread, and once read as read. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QGInboxTest {
  @ClassRule public static final MallStubServer server = MallStubServer.rule();

  @Test
  public void fetchedMessageIsUnreadUntilRead() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    QG.initializeSdk(app, "app-1");
    long now = System.currentTimeMillis() / 1000;
    // startTime and endTime are epoch seconds around now, so the message is live for the next
    // hour.
    JSONObject message = new JSONObject().put("notificationId", 21).put("type", 4).put("startTime", now - 60)
        .put("endTime", now + 3600).put("title", "Your coupon").put("text", "10% off your next order")
        .put("deepLink", "apmall://coupon/21");
    // The server entry wraps the message under inApp with the same notificationId.
    server.aiquaCampaigns.add(JsonParser.parseString(new JSONObject().put("notificationId", 21).put("inApp", message).toString()).getAsJsonObject());

    // A capacity of 40 is above the 30 tries, so add cannot overflow even if every callback fires.
    BlockingQueue<Boolean> fetched = new ArrayBlockingQueue<>(40);
    Boolean ok = null;
    // until the config's endpoints are stored (on the SDK's request thread) there is no server to ask: the fetch fails
    for (int i = 0; i < 30 && !Boolean.TRUE.equals(ok); i++) {
      QG.fetchInboxMessages(app, (success, error) -> fetched.add(success));
      // With no answer within 300 ms, ok stays null and the loop tries again; a false answer also
      // waits another 300 ms.
      ok = fetched.poll(300, TimeUnit.MILLISECONDS);
      if (Boolean.FALSE.equals(ok)) Thread.sleep(300);
    }
    assertTrue(ok);

    AiqInbox[] unread = QG.getInboxes(true, false, false);
    assertEquals(1, unread.length);
    assertEquals("Your coupon", unread[0].title);
    assertEquals("apmall://coupon/21", unread[0].deepLink);

    unread[0].setStatus(app, AiqInbox.Status.READ);
    // Once read, the message leaves the list for the first flag and appears in the list for the
    // second.
    assertEquals(0, QG.getInboxes(true, false, false).length);
    assertEquals(1, QG.getInboxes(false, true, false).length);
  }
}
