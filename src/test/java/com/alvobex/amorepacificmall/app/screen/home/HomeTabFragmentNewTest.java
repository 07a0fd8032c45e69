/*
 * Each test opens the home tab through a MainTabs closed by try-with-resources, waits with
 * AppDriver.idleUntil until the stub server's corners are bound, and then reads texts, taps views
 * or inspects the requests the server logged. The window is a 360×640 dp xhdpi phone, so most
 * corners are bound only after scrolling: MainTabs.textsScrolled gathers texts across the list,
 * while scrolledTexts jumps to one position. Signed-in tests use user "1001", and clicks that open
 * another screen are checked through the intent started on the application.
 */
package com.alvobex.amorepacificmall.app.screen.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import app.main.popup.MainTabs;
import com.alvobex.amorepacificmall.AppDriver;
import com.alvobex.amorepacificmall.R;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The home tab: its corners from the three home mashups, likes, pull to refresh and the beauty feed's scrap. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeTabFragmentNewTest {

  /**
   * The 300 ms idle lets the rebinding and posted layout after the jump run before texts are read.
   */
  private static List<String> scrolledTexts(HomeTabFragmentNew home, int position) {
    home.binding.listView.scrollToPosition(position);
    MainTabs.idle(300);
    return MainTabs.texts(home.getView());
  }

  @Test
  public void homeShowsTheCornersTheServerComputes() {
    try (MainTabs tabs = new MainTabs()) {
      HomeTabFragmentNew home = (HomeTabFragmentNew) tabs.open("main");
      // Waits until the quick menu, beauty live, live ranking, time attack and beauty feed have
      // all put text on screen.
      AppDriver.idleUntil(() -> MainTabs.textsScrolled(home.binding.listView, home.getView()).containsAll(List.of("Skin care", "Winter glow live", "recommendPopularProduct", "timeAttack", "glowup")));
      List<String> shown = MainTabs.textsScrolled(home.binding.listView, home.getView());
      assertTrue(shown.toString(), shown.contains("Spring sale") || shown.contains("Serum week"));  // main banner: the open events
      assertTrue(shown.contains("Skin care"));  // quick menu: a category
      // Beauty live: the broadcast with its brand's product.
      assertEquals("Daybreak Serum", shown.get(shown.indexOf("Winter glow live") + 1));
      // Live ranking: its title counts down to the next update.
      assertTrue(shown.contains("recommendPopularProduct"));
      // The countdown title ends with the "seconds until update" suffix.
      assertTrue(shown.stream().anyMatch(t -> t.endsWith("초 뒤 업데이트")));
      // Time attack: only products at 20% off or more.
      int timeAttack = shown.indexOf("timeAttack");
      // The time-attack products are laid out before its title text, so the discounted lotion is
      // searched for ahead of it.
      assertTrue(shown.subList(0, timeAttack).contains("Green Tea Body Lotion"));
      // The span from just after the last ranking title up to the time-attack title holds only the
      // time-attack products; the serum may not be among them.
      assertFalse(shown.subList(shown.subList(0, timeAttack).lastIndexOf("recommendPopularProduct") + 1, timeAttack).contains("Daybreak Serum"));
      assertTrue(shown.contains("glowup"));  // beauty feed
    }
  }

  @Test
  public void aLikeOnARankedProductIsRecordedByTheServer() {
    try (MainTabs tabs = new MainTabs().signIn("1001", false)) {
      HomeTabFragmentNew home = (HomeTabFragmentNew) tabs.open("main");
      AppDriver.idleUntil(() -> MainTabs.textsScrolled(home.binding.listView, home.getView()).contains("recommendPopularProduct"));
      View corner;
      // Scrolls one position at a time, up to 29, until the ranking corner is bound and found.
      for (int i = 1; (corner = MainTabs.find(home.getView(), "recommendPopularProduct")) == null && i < 30; i++) scrolledTexts(home, i);
      assertNotNull("no live ranking corner", corner);
      while (corner.getParent() != home.binding.listView) corner = (View) corner.getParent();
      corner.findViewById(R.id.iv_like).performClick();
      // The like is a POST ending in a numeric product id.
      AppDriver.idleUntil(() -> tabs.server.requests.stream().anyMatch(r -> r.matches("POST /display/v2/M01/like/online-products/\\d+")));
      assertTrue(tabs.server.requests.toString(),
          tabs.server.requests.stream().anyMatch(r -> r.matches("POST /display/v2/M01/like/online-products/\\d+")));
    }
  }

  @Test
  public void aTapOnARankedProductBeingRemovedOpensItsDetail() {
    try (MainTabs tabs = new MainTabs()) {
      HomeTabFragmentNew home = (HomeTabFragmentNew) tabs.open("main");
      AppDriver.idleUntil(() -> MainTabs.textsScrolled(home.binding.listView, home.getView()).contains("recommendPopularProduct"));
      View corner;
      for (int i = 1; (corner = MainTabs.find(home.getView(), "recommendPopularProduct")) == null && i < 30; i++) scrolledTexts(home, i);
      while (corner.getParent() != home.binding.listView) corner = (View) corner.getParent();
      androidx.recyclerview.widget.RecyclerView ranked = corner.findViewById(R.id.corner_recycler_view);
      View row = ranked.getChildAt(0);
      ((app.home.view.ProductLikeAdapter) ranked.getAdapter()).setListData(null);  // its row is being removed
      row.performClick();
      // Even with its adapter list gone, the tapped row still has to start the product detail
      // page.
      assertTrue(shadowOf(tabs.app).getNextStartedActivity().getStringExtra("url").contains("/product/detail?onlineProdSn="));
    }
  }

  @Test
  public void tappingABeautyLiveOpensItsPlayerPageAndItsProductItsDetail() {
    try (MainTabs tabs = new MainTabs()) {
      HomeTabFragmentNew home = (HomeTabFragmentNew) tabs.open("main");
      AppDriver.idleUntil(() -> MainTabs.find(home.getView(), "Winter glow live") != null);
      View live = MainTabs.find(home.getView(), "Winter glow live");
      while (!live.hasOnClickListeners()) live = (View) live.getParent();
      live.performClick();
      android.content.Intent opened = shadowOf(tabs.app).getNextStartedActivity();
      // The package part is stripped so only the simple class name is compared.
      assertEquals("BrixPipWebActivity", opened.getComponent().getShortClassName().replaceAll(".*\\.", ""));
      assertTrue(opened.getStringExtra("url").endsWith("/display/live"));

      View product = MainTabs.find(home.getView(), "Daybreak Serum");  // the live's product
      while (!product.hasOnClickListeners()) product = (View) product.getParent();
      product.performClick();
      // The live's product opens the detail page for product 101.
      assertTrue(shadowOf(tabs.app).getNextStartedActivity().getStringExtra("url").endsWith("/product/detail?onlineProdSn=101"));
    }
  }

  @Test
  public void pullToRefreshLoadsTheHomeAgain() {
    try (MainTabs tabs = new MainTabs()) {
      HomeTabFragmentNew home = (HomeTabFragmentNew) tabs.open("main");
      AppDriver.idleUntil(() -> MainTabs.find(home.getView(), "Winter glow live") != null); // the first load has come in
      // Counts the real-time mashup requests made so far; a refresh must add exactly one.
      long before = tabs.server.requests.stream().filter(r -> r.startsWith("GET /display/v3/home/mashup/real-time")).count();
      home.onRefresh();
      AppDriver.idleUntil(() -> tabs.server.requests.stream().filter(r -> r.startsWith("GET /display/v3/home/mashup/real-time")).count() > before);
      long after = tabs.server.requests.stream().filter(r -> r.startsWith("GET /display/v3/home/mashup/real-time")).count();
      assertEquals(before + 1, after);
    }
  }

  @Test
  public void aNewListWithNewContentUnderTheSameCornerShowsTheNewContent() {
    try (MainTabs tabs = new MainTabs()) {
      HomeTabFragmentNew home = (HomeTabFragmentNew) tabs.open("main");
      AppDriver.idleUntil(() -> MainTabs.textsScrolled(home.binding.listView, home.getView()).containsAll(List.of("Skin care", "live", "glowup")));  // all three lists are in
      // A quick-menu corner parsed from JSON whose only banner is "Sun care", unlike the server's
      // "Skin care".
      app.badge.CornerQuickMenu quick = new com.google.gson.Gson().fromJson(
          "{\"cornerId\":\"quickMenu\",\"cornerName\":\"quickMenu\",\"cornerOrder\":1,\"quickBanners\":[{\"mainText\":\"Sun care\",\"linkUrl\":\"/display/category?displayCategorySn=40\"}]}",
          app.badge.CornerQuickMenu.class);
      scrolledTexts(home, 0);  // the quick menu on the screen
      List<app.badge.CornerItem<?>> next = new java.util.ArrayList<>();
      for (app.badge.CornerItem<?> corner : home.getViewModel().getItems()) {
        // Only the quick menu is replaced, under the same title and type 3; every other corner
        // stays the same instance, so the new list differs only in that corner's content.
        next.add("quickMenu".equals(corner.getTitle()) ? new app.badge.CornerItem<>(3, quick.getCornerName(), quick.getCornerOrder(), quick) : corner);
      }
      home.responseHomeData("REALTIME", next);  // as the next list comes in, with the quick menu's content new
      AppDriver.idleUntil(() -> MainTabs.find(home.getView(), "Sun care") != null);
      assertNotNull(MainTabs.find(home.getView(), "Sun care"));
      // The old quick-menu text must be gone once the new content is bound.
      assertEquals(null, MainTabs.find(home.getView(), "Skin care"));
    }
  }

  /** The beauty feed's bookmark at the end of the home, once its corner has come in; else null. */
  private static View bookmark(HomeTabFragmentNew home) {
    scrolledTexts(home, home.binding.listView.getAdapter().getItemCount() - 2); // the last corner, above the footer
    View bookmark = home.getView().findViewById(R.id.feed_bookmark);
    // A bookmark that exists but is not shown counts as not there yet.
    return bookmark != null && bookmark.isShown() ? bookmark : null;
  }

  private static boolean bookmarkShows(HomeTabFragmentNew home, int drawable) {
    ImageView bookmark = (ImageView) bookmark(home);
    // Compares the drawable's source resource id, as recorded by Robolectric's shadow, to tell
    // saved from unsaved.
    return bookmark != null && shadowOf(bookmark.getDrawable()).getCreatedFromResId() == drawable;
  }

  @Test
  public void theFeedBookmarkScrapsAndUnscrapsAfterTheActiveCheck() {
    try (MainTabs tabs = new MainTabs().signIn("1001", false)) {
      HomeTabFragmentNew home = (HomeTabFragmentNew) tabs.open("main");
      assertTrue(AppDriver.idleUntil(() -> bookmark(home) != null));
      bookmark(home).performClick();
      assertTrue(AppDriver.idleUntil(() -> bookmarkShows(home, R.drawable.icon_pdp_save_on))); // a person taps again once it shows saved
      // The scrap is preceded by an active check for feed F1.
      assertTrue(tabs.server.requests.toString(), tabs.server.requests.stream().anyMatch(r -> r.contains("/feed/activeCheck") && r.contains("feedId=F1")));
      assertTrue(tabs.server.requests.stream().anyMatch(r -> r.startsWith("POST /community/rest/v1.0/secure/ecp/home/feeds/scrap") && r.contains("scrapYn=Y")));
      bookmark(home).performClick();
      assertTrue(AppDriver.idleUntil(() -> bookmarkShows(home, R.drawable.icon_pdp_save_off)));
      // The second tap sends the same scrap request with scrapYn=N.
      assertTrue(tabs.server.requests.stream().anyMatch(r -> r.startsWith("POST /community/rest/v1.0/secure/ecp/home/feeds/scrap") && r.contains("scrapYn=N")));
    }
  }
  @Test
  public void skinFinderConsentSavesTheTermsAndOpensTheSkinFinder() {
    try (MainTabs tabs = new MainTabs().signIn("1001", false)) {
      // The customer number is stored in preferences before the home opens.
      app.prefs.PrefHelper.setStringPref("incsNo", "9000001");
      HomeTabFragmentNew home = (HomeTabFragmentNew) tabs.open("main");
      // Posting this event on the EventBus is what asks the home to show the consent sheet.
      app.data.EventBus.getDefault().post(new app.data.MessageItem("EVENT_ID_SKINFINDER_AGREE"));
      View sheet = home.binding.bs;
      AppDriver.idleUntil(() -> MainTabs.texts(sheet).contains("Skin data collection"));
      assertTrue(MainTabs.texts(sheet).contains("Skin data collection"));  // the terms not yet agreed
      // Checks all terms first, then confirms, which saves the agreement and opens the skin
      // finder.
      sheet.findViewById(R.id.all_checkbox_layout).performClick();
      sheet.findViewById(R.id.tv_confirm).performClick();
      AppDriver.idleUntil(() -> shadowOf(tabs.app).peekNextStartedActivity() != null);
      // The exact save request, method and path, has to be in the server's log.
      assertTrue(tabs.server.requests.contains("POST /bpm/bcm/v2/saveTermAgreeYn"));
      android.content.Intent opened = shadowOf(tabs.app).getNextStartedActivity();
      // The started intent's URI form has to mention skinFinder.
      assertTrue(opened.toUri(0), opened.toUri(0).contains("skinFinder"));
    }
  }
}
