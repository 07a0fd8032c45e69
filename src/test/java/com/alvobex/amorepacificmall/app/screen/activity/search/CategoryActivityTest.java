/*
 * Tests the category product list against a stub server that is started fresh for each test.
 * Before each test the server starts and its URL is published as a system property. The intro view
 * model then fetches its remote data, and setup waits for a success result. Each test opens a
 * category by link or from the search home. It checks the product names in Screens.texts and the
 * server's request log for category, sort and filter parameters. Two tests change server data or
 * the chosen tab and pull to refresh to see what reloads.
 */
package com.alvobex.amorepacificmall.app.screen.activity.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import java.net.HttpURLConnection;
import java.net.URL;
import app.filechooser.LoginHandler;
import org.robolectric.Robolectric;
import android.widget.TextView;
import com.alvobex.amorepacificmall.AppDriver;
import com.alvobex.amorepacificmall.app.screen.activity.Screens;
import com.alvobex.amorepacificmall.app.screen.activity.intro.component.IntroVM;
import com.alvobex.amorepacificmall.utils.NavigationUtils;
import kotlinx.coroutines.Dispatchers;
import member.prefs.AppPreferences;
import app.intro.repository.IntroDataRepository;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stubs.server.MallStubServer;

/** The category list, opened from a category link after the intro loaded the categories. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CategoryActivityTest {
  private MallStubServer server;

  @Before
  public void startServer() {
    server = MallStubServer.start();
    // The property is set before the intro fetch below, so that fetch and the tests see this
    // server's URL.
    System.setProperty(MallStubServer.URL_PROPERTY, server.url());
    // The view model is built by hand with the IO dispatcher and fetched once; the wait is
    // satisfied only by a Success resource, not by loading or error states.
    IntroVM intro = new IntroVM(new IntroDataRepository(new AppPreferences(RuntimeEnvironment.getApplication()), Dispatchers.getIO()));
    intro.remoteIntroMashUp(RuntimeEnvironment.getApplication());
    AppDriver.idleUntil(() -> intro.getIntroMashUpData().getValue() instanceof app.api.ApiResource.Success);
  }

  @After
  public void stopServer() {
    server.stop();
  }

  @Test
  public void showsTheProductsOfTheLinkedCategory() {
    // displayCategorySn=20 is the linked category; its header tab must read Make-up and the serum
    // from category 10 must not appear.
    Activity category = Screens.open(a -> NavigationUtils.moveToCategory(a, "https://mall.example/display/category?displayCategorySn=20"));
    AppDriver.idleUntil(() -> Screens.texts(category).contains("Dewy Cushion"));
    String shown = Screens.texts(category);
    assertTrue(shown, shown.contains("Dewy Cushion"));
    CategoryActivity screen = (CategoryActivity) category;
    // The selected top tab is read through currentPosition of tab1depth, so the linked category
    // must also be the highlighted one.
    assertEquals("Make-up", ((TextView) screen.binding.headerView.tab1depth.getTabAt(screen.binding.headerView.tab1depth.currentPosition)).getText());
    assertFalse(shown, shown.contains("Daybreak Serum"));
  }

  @Test
  public void anotherCategoryTabListsThatCategorysProductsAlsoAfterPullingDown() {
    Activity category = Screens.open(a -> NavigationUtils.moveToCategory(a, "https://mall.example/display/category?displayCategorySn=20"));
    Screens.tap(category, "Body");
    // The wait covers both the logged request for categorySn=30 and its product, since the list
    // can update after the request is logged.
    AppDriver.idleUntil(() -> server.requests.stream().anyMatch(r -> r.contains("by-category") && r.contains("categorySn=30")) && Screens.texts(category).contains("Green Tea Body Lotion"));
    String shown = Screens.texts(category);
    assertTrue(server.requests.toString(), server.requests.stream().anyMatch(r -> r.contains("by-category") && r.contains("categorySn=30")));
    assertTrue(shown, shown.contains("Green Tea Body Lotion") && !shown.contains("Dewy Cushion"));

    // back at the top, a pull reloads the tab the user is on, not the linked one
    CategoryActivity screen = (CategoryActivity) category;
    screen.binding.stickyLayout.scrollTo(0, 0);
    // The log size before the pull lets later checks look only at the requests the pull made.
    int before = server.requests.size();
    Screens.pullDown(screen.binding.pullToRefresh);
    assertTrue(AppDriver.idleUntil(() -> server.requests.subList(before, server.requests.size()).stream().anyMatch(r -> r.contains("by-category"))));
    // Idling 600 ms more lets further reload requests arrive, so the allMatch below also catches a
    // late reload of the linked category 20.
    AppDriver.idle(600);
    java.util.List<String> reloads = server.requests.subList(before, server.requests.size());
    // Every by-category request after the pull must name categorySn=30; one for 20 would mean the
    // refresh went back to the linked category.
    assertTrue(reloads.toString(), reloads.stream().filter(r -> r.contains("by-category")).allMatch(r -> r.contains("categorySn=30")));
    assertEquals("Body", ((TextView) screen.binding.headerView.tab1depth.getTabAt(screen.binding.headerView.tab1depth.currentPosition)).getText());
    shown = Screens.texts(category);
    assertTrue(shown, shown.contains("Green Tea Body Lotion") && !shown.contains("Dewy Cushion"));
  }

  @Test
  public void aCategoryTappedOnTheSearchHomeListsItsProducts() {
    // The tap on Body in the search home starts a category screen, whose intent is then taken and
    // opened.
    Screens.tap(Screens.open(a -> NavigationUtils.moveToSearchPage(a)), "Body");
    Activity category = Screens.open(Screens.started(CategoryActivity.class));
    AppDriver.idleUntil(() -> Screens.texts(category).contains("Green Tea Body Lotion"));
    String shown = Screens.texts(category);
    assertTrue(shown, shown.contains("Green Tea Body Lotion") && !shown.contains("Dewy Cushion"));
  }

  @Test
  public void theSearchButtonWithAnEmptyFieldOpensTheAdvertisedKeywordsPage() {
    SearchActivity search = (SearchActivity) Screens.open(a -> NavigationUtils.moveToSearchPage(a));
    // The null check keeps contentEquals from being handed a null hint before the hint arrives
    // from the server.
    AppDriver.idleUntil(() -> search.binding.headerSearchBarEditText.getHint() != null && "serum week".contentEquals(search.binding.headerSearchBarEditText.getHint()));
    assertEquals("serum week", search.binding.headerSearchBarEditText.getHint().toString());
    search.binding.searchButtonImageView.performClick();
    String url = Screens.started().getStringExtra("url");
    // The started url must be the event detail page for planDisplaySn=2 and must also carry
    // ek=serum.
    assertTrue(url, url.contains("/display/event_detail?planDisplaySn=2") && url.contains("ek=serum"));
  }

  /**
   * Category 10 is where the sort, my-skin and refresh tests find Daybreak Serum, Green Tea Serum,
   * Water Night Mask and Ginseng Cream.
   */
  private CategoryActivity openSkinCare() {
    return (CategoryActivity) Screens.open(a -> NavigationUtils.moveToCategory(a, "https://mall.example/display/category?displayCategorySn=10"));
  }

  @Test
  public void aChosenSortReordersTheCategorysProducts() {
    CategoryActivity category = openSkinCare();
    AppDriver.idleUntil(() -> Screens.texts(category).contains("Daybreak Serum"));
    category.binding.filterView.tvSort.performClick();
    // The sort option is tapped by its on-screen label; the request that follows must carry
    // sortType=LowestPrice.
    Screens.tap(category, "낮은 가격순");
    // The wait needs both the request and the new order, Water Night Mask above Daybreak Serum,
    // because the list redraws after the request is logged; the greater-than -1 check stops a
    // missing name from passing.
    AppDriver.idleUntil(() -> server.requests.stream().anyMatch(r -> r.contains("sortType=LowestPrice")) && Screens.texts(category).indexOf("Water Night Mask") > -1 && Screens.texts(category).indexOf("Water Night Mask") < Screens.texts(category).indexOf("Daybreak Serum"));
    assertTrue(server.requests.toString(), server.requests.stream().anyMatch(r -> r.contains("by-category") && r.contains("sortType=LowestPrice")));
    String shown = Screens.texts(category);
    // The expected order is Green Tea Serum, then Water Night Mask, then Daybreak Serum, compared
    // by position in the joined screen text.
    assertTrue(shown, shown.indexOf("Green Tea Serum") < shown.indexOf("Water Night Mask") && shown.indexOf("Water Night Mask") < shown.indexOf("Daybreak Serum"));
  }

  @Test
  public void mySkinNarrowsTheCategoryToTheMembersBeautyProfile() {
    // Member 1001 is logged in because My skin narrows by the member's profile; settle lets the
    // login's follow-up work finish before the screen opens.
    new LoginHandler(Robolectric.buildActivity(Activity.class).setup().get()).setLogin("1001", server.signIn("1001"), "N", "N");
    Screens.settle();
    CategoryActivity category = openSkinCare();
    AppDriver.idleUntil(() -> Screens.texts(category).contains("Green Tea Serum"));
    category.binding.filterView.tvMySkin.performClick();
    // The function filter must switch to Wrinkles, and the list must narrow to Daybreak Serum,
    // dropping Green Tea Serum and Ginseng Cream.
    AppDriver.idleUntil(() -> "Wrinkles".contentEquals(category.binding.filterView.tvFunction.getText())
        && Screens.texts(category).contains("Daybreak Serum") && !Screens.texts(category).contains("Green Tea Serum") && !Screens.texts(category).contains("Ginseng Cream"));
    assertEquals("Wrinkles", category.binding.filterView.tvFunction.getText().toString());
    String shown = Screens.texts(category);
    assertTrue(shown, shown.contains("Daybreak Serum") && !shown.contains("Ginseng Cream") && !shown.contains("Green Tea Serum"));
  }

  @Test
  public void pullingDownShowsTheCategoryAgainInTheServersNewOrder() throws Exception {
    CategoryActivity category = openSkinCare();
    AppDriver.idleUntil(() -> Screens.texts(category).contains("Ginseng Cream"));
    String shown = Screens.texts(category);
    // Before the like, Green Tea Serum is listed above Ginseng Cream.
    assertTrue(shown, shown.indexOf("Green Tea Serum") < shown.indexOf("Ginseng Cream"));
    // Member 1002 likes product 102 straight at the server, outside the app; after the pull,
    // Ginseng Cream must lead Green Tea Serum.
    HttpURLConnection like = (HttpURLConnection) new URL(server.url() + "display/v2/M01/like/online-products/102").openConnection();
    like.setRequestMethod("POST");
    like.setRequestProperty("Authorization", "Bearer " + server.signIn("1002"));
    assertEquals(200, like.getResponseCode());

    Screens.pullDown(category.binding.pullToRefresh);
    // The greater-than -1 check comes first because a missing Ginseng Cream would give -1 and pass
    // the less-than check.
    AppDriver.idleUntil(() -> Screens.texts(category).indexOf("Ginseng Cream") > -1 && Screens.texts(category).indexOf("Ginseng Cream") < Screens.texts(category).indexOf("Green Tea Serum"));
    shown = Screens.texts(category);
    assertTrue(shown, shown.indexOf("Ginseng Cream") < shown.indexOf("Green Tea Serum"));
  }
}
