/*
 * Checks the in-tree Airbridge SDK end to end against MallStubServer, which records each event the
 * SDK posts as JSON in airbridgeEvents. AppDriver opens screens and idles the main looper, network
 * threads and timers. received polls the recorded events through idleUntil until one of the wanted
 * EventType is there. Events come either from starting the app or from running
 * AirbridgeEventModule on a tag map. The prefix of each tag key decides where its value lands in
 * the sent JSON.
 */
package co.ab180.airbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import co.ab180.airbridge.internal.TrackingController;
import co.ab180.airbridge.internal.network.model.EventType;
import com.alvobex.amorepacificmall.AppDriver;
import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.ga.module.AirbridgeEventModule;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import stubs.server.MallStubServer;

/** The app's start starts the in-tree Airbridge SDK; its events, user and links go through it to the events host. */
@RunWith(RobolectricTestRunner.class)
public class AirbridgeTest {
  /**
   * As a JUnit rule, the server is created for each test and wraps that test's run.
   */
  @Rule public final MallStubServer server = MallStubServer.rule();
  /**
   * Building the driver clears any API calls an earlier test left queued.
   */
  private final AppDriver driver = new AppDriver();

  /** The first event of the given kind the server received, waiting for it. */
  private JsonObject received(EventType type) throws InterruptedException {
    // A one-element array lets the lambda store its result, since a captured local must be
    // effectively final.
    JsonObject[] found = new JsonObject[1];
    driver.idleUntil(() -> {
      // Each poll rescans every recorded event, so an event sent before received was called is
      // found too. When several match, found[0] holds the one latest in the list.
      for (JsonObject e : server.airbridgeEvents) {
        if (e.get("categoryCode").getAsInt() == type.getCode()) found[0] = e;
      }
      return found[0] != null;
    });
    // idleUntil returns false instead of throwing when time runs out, so this assertion reports
    // the failure together with every event that did arrive.
    assertNotNull(type + " never sent; got " + server.airbridgeEvents, found[0]);
    return found[0];
  }

  @Test
  public void theAppsFirstLaunchSendsTheInstall() throws Exception {
    // Starting from the launcher intent runs the app's start up to IntroActivity, the same path a
    // first launch takes.
    driver.follow(driver.launcher(), "IntroActivity");

    JsonObject install = received(EventType.ORGANIC_INSTALL);
    // The install event's trigger type is checked, along with the package name in its device
    // block.
    assertEquals("SDK", install.get("triggerType").getAsString());
    assertEquals(driver.app.getPackageName(), install.getAsJsonObject("device").get("packageName").getAsString());
  }

  @Test
  public void aStartWithinTheSessionIsAReopen() throws Exception {
    // The install is sent before the app goes to the background, which pauses the event queue.
    ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
    received(EventType.ORGANIC_INSTALL);
    // Stopping this activity, the only one started, sends the app to the background.
    first.pause().stop();
    // The app's next start, before the session ends, with in-session events tracked.
    Airbridge.init(driver.app, new AirbridgeConfig(driver.app.getString(R.string.airbridge_app_name),
        driver.app.getString(R.string.airbridge_app_token)));
    // The flag is set on the TrackingController that Koin holds after init, so the start below
    // sees it.
    KoinJavaComponent.<TrackingController>get(TrackingController.class).setTrackInSessionLifeCycle(true);
    // A new activity coming to the foreground is the restart that the awaited reopen event
    // reports.
    Robolectric.buildActivity(Activity.class).setup();
    received(EventType.ORGANIC_REOPEN);
  }

  @Test
  public void aTaggedEventIsSentWithItsFields() throws Exception {
    Map<String, Object> tag = new LinkedHashMap<>();
    tag.put("eventCategory", "airbridge.ecommerce.order.completed");
    tag.put("eventAction", "order");
    tag.put("eventLabel", "cart");
    // The value is a Double, matching how the goal value is read back with getAsDouble.
    tag.put("eventValue", 32000.0);
    // As the assertions show, ea^ keys go to customAttributes and sa^ keys to semanticAttributes,
    // each without its prefix.
    tag.put("ea^payment", "card");
    tag.put("sa^currency", "KRW");
    new AirbridgeEventModule().execute(tag);

    // A tagged event goes out as CUSTOM, with its category, action, label and value under
    // eventData.goal.
    JsonObject goal = received(EventType.CUSTOM).getAsJsonObject("eventData").getAsJsonObject("goal");
    assertEquals("airbridge.ecommerce.order.completed", goal.get("category").getAsString());
    assertEquals("order", goal.get("action").getAsString());
    assertEquals("cart", goal.get("label").getAsString());
    assertEquals(32000.0, goal.get("value").getAsDouble(), 0);
    assertEquals("card", goal.getAsJsonObject("customAttributes").get("payment").getAsString());
    assertEquals("KRW", goal.getAsJsonObject("semanticAttributes").get("currency").getAsString());
  }

  @Test
  public void theTaggedUserIsTheCurrentUserAndTravelsWithTheEvents() throws Exception {
    Map<String, Object> tag = new LinkedHashMap<>();
    // As the assertions show, user^ keys set the user's id and email, ual^ adds an alias and uat^
    // an attribute, each under the name after the caret.
    tag.put("user^id", "100200");
    tag.put("user^email", "member@shop.example");
    tag.put("ual^memberSn", "100200");
    tag.put("uat^grade", "VIP");
    tag.put("eventCategory", "sign_in");
    new AirbridgeEventModule().execute(tag);

    // The tag sets the SDK's current user at once, which can be read without waiting for any
    // event.
    assertEquals("100200", Airbridge.getCurrentUser().getId());
    // The same user travels with the CUSTOM event the tag sends. Id and email appear as
    // externalUserID and externalUserEmail, and the alias and attribute sit in their own blocks.
    JsonObject user = received(EventType.CUSTOM).getAsJsonObject("user");
    assertEquals("100200", user.get("externalUserID").getAsString());
    assertEquals("member@shop.example", user.get("externalUserEmail").getAsString());
    assertEquals("100200", user.getAsJsonObject("alias").get("memberSn").getAsString());
    assertEquals("VIP", user.getAsJsonObject("attributes").get("grade").getAsString());
  }

  @Test
  public void anAirbridgeLinkOpensTheAppAndIsTrackedAsItsInstall() throws Exception {
    // The referrer value is URL-encoded, and the event must carry the link exactly as opened,
    // still encoded.
    String url = "apmall://open?airbridge_referrer=campaign%3Dwinter";
    Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE);
    // The target activity is found through the package manager, as the system would for a
    // browsable view intent. It is then set explicitly, because AppDriver builds each screen from
    // the intent's component.
    view.setClassName(driver.app, driver.app.getPackageManager().resolveActivity(view, 0).activityInfo.name);

    // The link reaches IntroActivity as a link_url extra on its intent.
    assertTrue(driver.follow(view, "IntroActivity").getIntent().hasExtra("link_url"));
    // The opening link is sent with the DEEPLINK_INSTALL event, under eventData.deeplink.
    assertEquals(url, received(EventType.DEEPLINK_INSTALL).getAsJsonObject("eventData").get("deeplink").getAsString());
  }
}
