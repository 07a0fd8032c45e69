/*
 * Tests the gift tab's corners against the stub server: the five sections of its list, a
 * phone-height layout where the first two corners share one screen, and how the price filter and a
 * quick category change the top gifts and the request sent. Each test opens "giftRecommend" on a
 * fresh MainScreen, waits with idleUntil for the texts it expects and then asserts, so a timeout
 * shows up as a failed assertion after it.
 */
package com.alvobex.amorepacificmall.app.screen.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alvobex.amorepacificmall.AppDriver;
import com.alvobex.amorepacificmall.app.screen.MainScreen;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp") // tall enough to lay out every corner
public class GiftTabTest {
  private final MainScreen main = new MainScreen();

  @After
  public void stop() {
    main.stop();
  }

  /**
   * Reads only the top-gift list, so product names shown in other corners cannot satisfy the
   * filter checks.
   */
  private List<String> topGifts() {
    return MainScreen.texts(((GiftTabFragmentNew) main.activity.getViewFragment()).binding.topGiftRecyclerView);
  }

  @Test
  public void giftTabShowsTheServersCorners() {
    main.open("giftRecommend");
    GiftTabFragmentNew gift = (GiftTabFragmentNew) main.activity.getViewFragment();
    // The result of idleUntil is ignored here; the assertions below report a timeout.
    AppDriver.idleUntil(() -> gift.binding.listView.getAdapter().getItemCount() == 5 && main.texts().contains("Ginseng Cream"));
    // quick categories, banners, free products, real reviews and top gifts
    assertEquals(5, gift.binding.listView.getAdapter().getItemCount());
    List<String> texts = main.texts();
    assertTrue(texts.toString(), texts.contains("Make-up"));
    // Text order follows layout order, so the powder has to be laid out before the cream.
    assertTrue(texts.toString(), texts.indexOf("Matte Finish Powder") < texts.indexOf("Ginseng Cream"));
  }

  @Test
  @Config(qualifiers = "w360dp-h640dp-xhdpi")
  public void theFirstTwoCornersShareTheFirstScreen() {
    main.open("giftRecommend");
    AppDriver.idleUntil(() -> main.texts().contains("giftBanner"));
    List<String> texts = main.texts();
    // Both corner titles present together means both corners were laid out in the first screen.
    assertTrue(texts.toString(), texts.contains("quickCategories") && texts.contains("giftBanner"));
  }

  @Test
  public void aPriceFilterChangesTheTopGifts() {
    main.open("giftRecommend");
    AppDriver.idleUntil(() -> main.texts().contains("Dewy Cushion"));
    assertTrue(main.texts().contains("Dewy Cushion"));
    // Opens the price dropdown, labelled "all prices", and picks the under-30,000-won range.
    main.tap("전체 가격").tap("3만원 미만");
    AppDriver.idleUntil(() -> !topGifts().contains("Dewy Cushion") && topGifts().contains("Matte Finish Powder"));
    List<String> texts = MainScreen.texts(((GiftTabFragmentNew) main.activity.getViewFragment()).binding.topGiftRecyclerView);
    assertTrue(main.server.requests.toString(), texts.contains("Matte Finish Powder"));
    assertFalse(texts.contains("Dewy Cushion"));
    // The chosen range stays shown as the filter's label.
    assertTrue(main.texts().contains("3만원 미만"));
    main.tap("3만원 미만").tap("전체 가격"); // "all" sends no price range
    AppDriver.idleUntil(() -> topGifts().contains("Dewy Cushion"));
    // The most recent request the server logged is the refetch, and it must carry no UNDER price
    // range.
    assertFalse(main.server.requests.get(main.server.requests.size() - 1).contains("priceRange=UNDER"));
    assertTrue(MainScreen.texts(((GiftTabFragmentNew) main.activity.getViewFragment()).binding.topGiftRecyclerView).contains("Dewy Cushion"));
  }

  @Test
  public void aQuickCategoryShowsItsTopGifts() {
    // Tapping the "Make-up" quick category narrows the top gifts to that category.
    main.open("giftRecommend").tap("Make-up");
    AppDriver.idleUntil(() -> topGifts().contains("Dewy Cushion") && !topGifts().contains("Daybreak Serum"));
    List<String> texts = MainScreen.texts(((GiftTabFragmentNew) main.activity.getViewFragment()).binding.topGiftRecyclerView);
    assertTrue(main.server.requests.toString(), texts.contains("Dewy Cushion"));
    assertFalse(texts.contains("Daybreak Serum"));
  }
}
