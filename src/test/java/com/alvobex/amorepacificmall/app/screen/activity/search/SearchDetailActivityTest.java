package com.alvobex.amorepacificmall.app.screen.activity.search;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import com.alvobex.amorepacificmall.app.screen.activity.Screens;
import com.alvobex.amorepacificmall.utils.NavigationUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubs.server.MallStubServer;

/** Search results, opened as the search home opens them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SearchDetailActivityTest {
  private MallStubServer server;

  @Before
  public void startServer() {
    server = MallStubServer.start();
    System.setProperty(MallStubServer.URL_PROPERTY, server.url());
  }

  @After
  public void stopServer() {
    server.stop();
  }

  @Test
  public void showsTheProductsTheServerFoundForTheKeyword() {
    Activity results = Screens.open(a -> NavigationUtils.moveToSearchDetailPageNew(a, "serum", "", 5));
    String shown = Screens.texts(results);
    assertTrue(shown, shown.contains("Daybreak Serum") && shown.contains("Green Tea Serum"));
    assertFalse(shown, shown.contains("Ginseng Cream"));
    assertTrue(server.requests.toString(), server.requests.stream().anyMatch(r -> r.startsWith("GET /display/v2/M01/search/products") && r.contains("keyword=serum") && r.contains("sort=RANKING")));
  }

  @Test
  public void aKeywordWithNoProductsShowsRecommendationsInstead() {
    Activity results = Screens.open(a -> NavigationUtils.moveToSearchDetailPageNew(a, "zzz", "", 5));
    assertTrue(server.requests.toString(), server.requests.stream().anyMatch(r -> r.startsWith("GET /display/v2/M01/online-products/recommend/by-keyword")));
    String shown = Screens.texts(results);
    assertTrue(shown, shown.contains("Matte Finish Powder"));
  }

  @Test
  public void aKeywordWithAShortcutOpensItsPageInsteadOfResults() {
    Activity results = Screens.open(a -> NavigationUtils.moveToSearchDetailPageNew(a, "serum week", "", 5));
    Intent page = Screens.started();
    assertTrue(String.valueOf(page), String.valueOf(page.getExtras()).contains("/display/event_detail?planDisplaySn=2"));
    assertTrue(results.isFinishing());
  }

  @Test
  public void aChosenSortAndBrandReorderAndNarrowTheResults() {
    SearchDetailActivity results = (SearchDetailActivity) Screens.open(a -> NavigationUtils.moveToSearchDetailPageNew(a, "serum", "", 5));
    results.binding.filterView.tvSort.performClick();
    Screens.settle();
    Screens.tap(results, "높은 가격순");
    String shown = Screens.texts(results);
    assertTrue(server.requests.toString(), server.requests.stream().anyMatch(r -> r.contains("sort=HIGH_PRICE&")));
    assertTrue(shown, shown.indexOf("Daybreak Serum") < shown.indexOf("Green Tea Serum"));

    results.binding.filterView.tvBrand.performClick();
    Screens.settle();
    Screens.tap(results, "Norang");
    Screens.tap(results, "Apply");
    shown = Screens.texts(results);
    assertTrue(shown, shown.contains("Green Tea Serum") && !shown.contains("Daybreak Serum"));
  }
}
