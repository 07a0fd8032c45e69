/*
 * Drives the singleton returned by getInstance through its page logging and socket callbacks
 * against the stub server. It then reads what the singleton kept from the minevel_cache_storage
 * shared preferences, where each key holds a JSON entry with a value field. One test delivers a
 * campaign on a cart page and checks that it is stored, that the config and creatives are fetched,
 * and that the next page shows an offer in a WebView. Another turns collection off and checks that
 * its campaign is not stored. The last two tests check the badge view's placement and countdown
 * text, and a template's state change.
 */
package com.minevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.minevel.aideal.Attributes;
import com.minevel.aideal.BadgePositionOverride;
import com.minevel.aideal.CampaignState;
import com.minevel.aideal.ConfigLang;
import com.minevel.aideal.PageType;
import com.minevel.aideal.model.CampaignAttributes;
import com.minevel.aideal.model.OneStepTemplate;
import com.minevel.aideal.model.StandardTemplate;
import com.minevel.aideal.view.BadgeIcon;
import com.minevel.common.json.deserialization.DeserializerKt;

import kotlin.jvm.JvmClassMappingKt;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.server.MallStubServer;

/** AiDeal on a cart page: a campaign the socket delivers is kept, and offered on the next page with the fetched creative; with collection off, nothing is kept. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AiDealTest {
  /**
   * A shared stub server; the badge tests load their icon from its URL.
   */
  @ClassRule public static final MallStubServer server = MallStubServer.rule();

  /**
   * Returns the entry's value field, or null when the key was never written.
   */
  private static String stored(Application app, String key) throws Exception {
    String entry = app.getSharedPreferences("minevel_cache_storage", Context.MODE_PRIVATE).getString(key, null);
    return entry == null ? null : new JSONObject(entry).getString("value");
  }

  private static CampaignAttributes campaign(int campaignId) {
    // the socket's campaign message, read as the SDK reads it
    return DeserializerKt.deserialize("{\"elementId\":3,\"campaignId\":" + campaignId + ",\"couponCode\":\"WELCOME\"}",
        JvmClassMappingKt.getKotlinClass(CampaignAttributes.class));
  }

  @Test
  public void campaignReceivedOnCartPageIsStoredAndOffersOnTheNextPage() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    AiDeal aiDeal = AiDeal.getInstance();
    aiDeal.configure(app, "test-key");
    // Collection is on before the campaign arrives, which the second test shows is needed for
    // anything to be kept.
    aiDeal.setDataCollection(true);
    Activity cart = Robolectric.buildActivity(Activity.class).setup().get();
    aiDeal.startLogging(cart, new Attributes.Builder().pageType(PageType.CART.INSTANCE).build());

    // Ids 9 here and 10 in the other test let each test tell its own campaign apart from anything
    // else stored.
    aiDeal.onReceive(campaign(9));
    shadowOf(Looper.getMainLooper()).idle();

    JSONObject attributes = new JSONObject(stored(app, "aiDealCampaignAttributes"));
    assertEquals(9, attributes.getInt("campaignId"));
    assertEquals("WELCOME", attributes.getString("couponCode"));
    // After the campaign is received on the cart page, the stored state is ready.
    assertEquals("ready", stored(app, "aiDealCampaignState"));
    // the page fetched the key's config and creatives
    for (int i = 0; i < 200 && (stored(app, "aiDealConfig") == null || stored(app, "aiDealCampaign") == null); i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Thread.sleep(50);
    }
    assertEquals("test-key", new JSONObject(stored(app, "aiDealConfig")).getString("apikey"));
    // Logging stops on the cart before it starts on the next page, as when one screen is left for
    // another.
    aiDeal.stopLogging(cart);

    Activity item = Robolectric.buildActivity(Activity.class).setup().get();
    aiDeal.startLogging(item, new Attributes.Builder().pageType(PageType.ITEM.INSTANCE).build());
    // Idling lets the offer view be added before the content tree is searched.
    shadowOf(Looper.getMainLooper()).idle();
    WebView offer = find(item.findViewById(android.R.id.content), WebView.class);
    // The offer HTML is loaded with a base URL and must contain the creative's text for the
    // WELCOME coupon.
    assertTrue(shadowOf(offer).getLastLoadDataWithBaseURL().data.contains("WELCOME: 10% off your cart"));
    aiDeal.stopLogging(item);
  }

  /**
   * Depth-first search from v, the root included, returning the first view of the given type or
   * null.
   */
  private static <T extends View> T find(View v, Class<T> type) {
    if (type.isInstance(v)) return type.cast(v);
    for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
      T found = find(((ViewGroup) v).getChildAt(i), type);
      if (found != null) return found;
    }
    return null;
  }

  @Test
  public void nothingIsKeptWithDataCollectionOff() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    AiDeal aiDeal = AiDeal.getInstance();
    aiDeal.configure(app, "test-key");
    aiDeal.setDataCollection(false);
    Activity cart = Robolectric.buildActivity(Activity.class).setup().get();
    aiDeal.startLogging(cart, new Attributes.Builder().pageType(PageType.CART.INSTANCE).build());

    aiDeal.onReceive(campaign(10));
    shadowOf(Looper.getMainLooper()).idle();

    // String.valueOf turns a missing entry into the text null, so the check passes whether nothing
    // was stored or only another campaign was.
    assertFalse(String.valueOf(stored(app, "aiDealCampaignAttributes")).contains("\"campaignId\":10"));
    // The off setting itself is stored under aprDataCollection as the text false.
    assertTrue("false".equals(stored(app, "aprDataCollection")));
  }

  @Test
  public void badgeOnTheRightStaysOnScreenAndCountsHoursPastSixty() {
    Application app = RuntimeEnvironment.getApplication();
    int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    // 60 dp converted to pixels, which is the width the test assumes for the badge.
    int badgeWidth = Math.round(60 * Resources.getSystem().getDisplayMetrics().density);
    // Each right-side position gets a new badge, so one override does not carry into the other.
    for (BadgePositionOverride side : List.of(BadgePositionOverride.BottomRight.INSTANCE, BadgePositionOverride.TopRight.INSTANCE)) {
      // set before the badge is laid out, as the campaign's configuration does
      BadgeIcon badge = new BadgeIcon(app, "#ff4646", null, server.url() + "icon.png", ConfigLang.UNIVERSAL);
      badge.setBadgePositionOverride(side);
      // The badge's left edge plus its width must not pass the screen's right edge.
      assertTrue(badge.getX() + badgeWidth <= screenWidth);
    }

    BadgeIcon badge = new BadgeIcon(app, "#ff4646", null, server.url() + "icon.png", ConfigLang.UNIVERSAL);
    // 61 h 2 min 5 s: (61 × 60 + 2) × 60 + 5 = 219725 s, which is 219725000 ms. The text must end
    // with 61 hours rather than wrapping at 60.
    badge.updateCountdown(((61 * 60 + 2) * 60 + 5) * 1000L);
    assertTrue(badge.getText().getText().toString().endsWith(" 61 02 05"));
  }

  @Test
  public void oneStepCampaignKeepsOfferingOnACartPageAfterAStandardOne() {
    // The standard template's state set is built first; the one-step template must still map OFFER
    // on a cart page to OFFER afterwards.
    new StandardTemplate().setupStateSet();
    ArrayList<PageType> cart = new ArrayList<>(List.of(PageType.CART.INSTANCE));
    assertEquals(CampaignState.OFFER.INSTANCE, new OneStepTemplate().getNewState(CampaignState.OFFER.INSTANCE, cart));
  }
}
