package com.alvobex.amorepacificmall.app.screen.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import app.main.popup.MainTabs;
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

  private static List<String> scrolledTexts(HomeTabFragmentNew home, int position) {
    home.binding.listView.scrollToPosition(position);
    MainTabs.idle(300);
    return MainTabs.texts(home.getView());
  }

  @Test
  public void homeShowsTheCornersTheServerComputes() {
    try (MainTabs tabs = new MainTabs()) {
      HomeTabFragmentNew home = (HomeTabFragmentNew) tabs.open("main");
      List<String> top = MainTabs.texts(home.getView());
      assertTrue(top.contains("Spring sale"));  // main banner: an open event
      assertTrue(top.contains("Skin care"));  // quick menu: a category
      assertTrue(top.contains("No Sebum Powder"));  // live ranking
      List<String> lower = scrolledTexts(home, home.binding.listView.getAdapter().getItemCount() - 1);
      assertTrue(lower.contains("glowup"));  // beauty feed
      // Time attack: only products at 20% off or more.
      int timeAttack = lower.indexOf("timeAttack");
      assertTrue(lower.subList(0, timeAttack).contains("Green Tea Body Lotion"));
      assertFalse(lower.subList(lower.lastIndexOf("recommendPopularProduct") + 1, timeAttack).contains("First Care Serum"));
    }
  }

  @Test
  public void aLikeOnARankedProductIsRecordedByTheServer() {
    try (MainTabs tabs = new MainTabs().signIn("1001", false)) {
      HomeTabFragmentNew home = (HomeTabFragmentNew) tabs.open("main");
      home.getView().findViewById(R.id.iv_like).performClick();
      MainTabs.idle(1000);
      assertTrue(tabs.server.requests.toString(),
          tabs.server.requests.stream().anyMatch(r -> r.matches("POST /display/v2/M01/like/online-products/\\d+")));
    }
  }

  @Test
  public void pullToRefreshLoadsTheHomeAgain() {
    try (MainTabs tabs = new MainTabs()) {
      HomeTabFragmentNew home = (HomeTabFragmentNew) tabs.open("main");
      long before = tabs.server.requests.stream().filter(r -> r.startsWith("GET /display/v3/home/mashup/real-time")).count();
      home.onRefresh();
      MainTabs.idle(1500);
      long after = tabs.server.requests.stream().filter(r -> r.startsWith("GET /display/v3/home/mashup/real-time")).count();
      assertEquals(before + 1, after);
    }
  }

  @Test
  public void theFeedBookmarkScrapsAndUnscrapsAfterTheActiveCheck() {
    try (MainTabs tabs = new MainTabs().signIn("1001", false)) {
      HomeTabFragmentNew home = (HomeTabFragmentNew) tabs.open("main");
      scrolledTexts(home, home.binding.listView.getAdapter().getItemCount() - 1);
      View bookmark = home.getView().findViewById(R.id.feed_bookmark);
      bookmark.performClick();
      MainTabs.idle(1500);
      assertTrue(tabs.server.requests.toString(), tabs.server.requests.stream().anyMatch(r -> r.contains("/feed/activeCheck") && r.contains("feedId=F1")));
      assertTrue(tabs.server.requests.stream().anyMatch(r -> r.startsWith("POST /community/rest/v1.0/secure/ecp/home/feeds/scrap") && r.contains("scrapYn=Y")));
      bookmark.performClick();
      MainTabs.idle(1500);
      assertTrue(tabs.server.requests.stream().anyMatch(r -> r.startsWith("POST /community/rest/v1.0/secure/ecp/home/feeds/scrap") && r.contains("scrapYn=N")));
    }
  }
}
