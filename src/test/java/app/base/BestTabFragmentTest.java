/*
 * Tests the ranking tab through MainTabs, which opens a main tab by its key and exposes the stub
 * server's request log; try-with-resources closes it after each test. Each test polls with
 * AppDriver.idleUntil until the list holds the expected names, then checks the rank order or that
 * only one category or skin concern is listed. The filtering tests also check that a request with
 * the matching path and parameter reached the server. The last test calls CategoryTabListener
 * directly instead of scrolling.
 */
package app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alvobex.amorepacificmall.AppDriver;
import app.main.popup.MainTabs;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The ranking tab: products ranked by the server, by category or by skin concern. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BestTabFragmentTest {

  @Test
  public void rankingShowsTheProductsInTheirRankOrder() {
    try (MainTabs tabs = new MainTabs()) {
      BestTabFragment rank = (BestTabFragment) tabs.open("rank");
      AppDriver.idleUntil(() -> MainTabs.texts(rank.getBinding().listView).containsAll(List.of("Matte Finish Powder", "Lip Night Mask")));
      // Product order is checked by comparing the index of each name in the texts read from the
      // list.
      List<String> shown = MainTabs.texts(rank.getBinding().listView);
      // No likes yet: most reviewed first, each numbered from 01.
      assertEquals("01", shown.get(shown.indexOf("Matte Finish Powder") + 4));
      assertTrue(shown.indexOf("Matte Finish Powder") < shown.indexOf("Green Tea Serum"));
      assertTrue(shown.indexOf("Green Tea Serum") < shown.indexOf("Lip Night Mask"));
    }
  }

  @Test
  public void aCategoryTabRanksOnlyThatCategory() {
    try (MainTabs tabs = new MainTabs()) {
      BestTabFragment rank = (BestTabFragment) tabs.open("rank");
      // Button 0 is "all"; button 3 is the third category, Body.
      rank.getBinding().lyCategory.rgCategory.getChildAt(3).performClick();
      // The wait needs both conditions, so the assertions see the Body ranking and not the
      // all-products list still on screen.
      AppDriver.idleUntil(() -> MainTabs.texts(rank.getBinding().listView).contains("Green Tea Body Lotion") && !MainTabs.texts(rank.getBinding().listView).contains("Matte Finish Powder"));
      List<String> shown = MainTabs.texts(rank.getBinding().listView);
      assertTrue(shown.contains("Green Tea Body Lotion"));
      assertFalse(shown.contains("Matte Finish Powder"));
      // The request log must show that the Body list came from a category request carrying
      // categoryCode=body.
      assertTrue(tabs.server.requests.stream().anyMatch(r -> r.contains("by-categories") && r.contains("categoryCode=body")));
    }
  }
  @Test
  public void theSkinConcernToggleRanksByConcern() {
    try (MainTabs tabs = new MainTabs()) {
      BestTabFragment rank = (BestTabFragment) tabs.open("rank");
      rank.getBinding().topView.cbSkinType.performClick();
      // One idle second lets the switch to the skin-concern buttons finish before the acne button
      // is looked up and clicked.
      MainTabs.idle(1000);
      rank.getBinding().lyCategory.rgSkintype.findViewById(com.alvobex.amorepacificmall.R.id.rb_acne).performClick();
      AppDriver.idleUntil(() -> MainTabs.texts(rank.getBinding().listView).contains("Dewy Cushion") && !MainTabs.texts(rank.getBinding().listView).contains("Green Tea Serum"));
      List<String> shown = MainTabs.texts(rank.getBinding().listView);
      // Passing shown.toString() as the message prints every text on screen when the check fails.
      assertTrue(shown.toString(), shown.contains("Matte Finish Powder") && shown.contains("Dewy Cushion"));
      assertFalse(shown.contains("Green Tea Serum"));
      // The list must come from a by-skin-concern request carrying the concern code sent for the
      // acne button.
      assertTrue(tabs.server.requests.stream().anyMatch(r -> r.contains("by-skin-concern") && r.contains("skinConcern=ATT004")));
    }
  }

  @Test
  public void theCategoryDividerFadesInWithTheScroll() {
    try (MainTabs tabs = new MainTabs()) {
      BestTabFragment rank = (BestTabFragment) tabs.open("rank");
      // A touch scroll to 1300 px is halfway through the 300..2300 px fade.
      new CategoryTabListener(rank).onScrollChange(rank.getBinding().stickyLayout, 0, 1300, 1);
      // Worked value: (1300 - 300) / (2300 - 300) = 0.5. The 0.01 tolerance allows for float
      // rounding.
      assertEquals(0.5f, rank.getBinding().lyCategory.gradientLine.getAlpha(), 0.01f);
    }
  }
}
