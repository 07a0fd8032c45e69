package com.minevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.minevel.aideal.Attributes;
import com.minevel.aideal.PageType;
import com.minevel.aideal.model.CampaignAttributes;
import com.minevel.common.json.deserialization.DeserializerKt;

import kotlin.jvm.JvmClassMappingKt;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** AiDeal on a cart page: a campaign the socket delivers is kept for the next page; with collection off, nothing is. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AiDealTest {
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
  public void campaignReceivedOnCartPageIsStored() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    AiDeal aiDeal = AiDeal.getInstance();
    aiDeal.configure(app, "test-key");
    aiDeal.setDataCollection(true);
    Activity cart = Robolectric.buildActivity(Activity.class).setup().get();
    aiDeal.startLogging(cart, new Attributes.Builder().pageType(PageType.CART.INSTANCE).build());

    aiDeal.onReceive(campaign(9));
    shadowOf(Looper.getMainLooper()).idle();

    JSONObject attributes = new JSONObject(stored(app, "aiDealCampaignAttributes"));
    assertEquals(9, attributes.getInt("campaignId"));
    assertEquals("WELCOME", attributes.getString("couponCode"));
    assertEquals("ready", stored(app, "aiDealCampaignState"));
    aiDeal.stopLogging(cart);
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

    assertFalse(String.valueOf(stored(app, "aiDealCampaignAttributes")).contains("\"campaignId\":10"));
    assertTrue("false".equals(stored(app, "aprDataCollection")));
  }
}
