/*
 * Exercises the search results screen, opened with a keyword, an empty second argument and type 5,
 * against a stub server with a new rule object per test. Tests wait for product names in
 * Screens.texts, then check the text order and the exact requests logged. These cover sort, brand,
 * my-skin and category filters, paging, refresh after another member's like, and a keyword
 * shortcut. Two tests drive ProductAdapter directly to check that new list data replaces old rows,
 * one with a frame laid out before the diff is applied. rowOf walks up from a product name to the
 * row holding the like button.
 */
package com.alvobex.amorepacificmall.app.screen.activity.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.AppDriver;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.feed.ProductAdapter;
import app.sale.model.RecommendProduct;
import app.filechooser.LoginHandler;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import com.alvobex.amorepacificmall.app.screen.activity.Screens;
import com.alvobex.amorepacificmall.utils.NavigationUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubs.server.MallStubServer;

/** Search results, opened as the search home opens them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SearchDetailActivityTest {
  @Rule public final MallStubServer server = MallStubServer.rule();

  @Test
  public void showsTheProductsTheServerFoundForTheKeyword() {
    Activity results = Screens.open(a -> NavigationUtils.moveToSearchDetailPageNew(a, "serum", "", 5));
    AppDriver.idleUntil(() -> Screens.texts(results).contains("Green Tea Serum"));
    String shown = Screens.texts(results);
    assertTrue(shown, shown.contains("Daybreak Serum") && shown.contains("Green Tea Serum"));
    assertFalse(shown, shown.contains("Ginseng Cream"));
    // A GET to the product search endpoint must carry the keyword and the RANKING sort.
    assertTrue(server.requests.toString(), server.requests.stream().anyMatch(r -> r.startsWith("GET /display/v2/M01/search/products") && r.contains("keyword=serum") && r.contains("sort=RANKING")));
  }

  @Test
  public void aKeywordWithNoProductsShowsRecommendationsInstead() {
    Activity results = Screens.open(a -> NavigationUtils.moveToSearchDetailPageNew(a, "zzz", "", 5));
    AppDriver.idleUntil(() -> Screens.texts(results).contains("Matte Finish Powder"));
    // With no match for zzz, a request for recommendations by keyword must follow, and Matte
    // Finish Powder comes from that list.
    assertTrue(server.requests.toString(), server.requests.stream().anyMatch(r -> r.startsWith("GET /display/v2/M01/online-products/recommend/by-keyword")));
    String shown = Screens.texts(results);
    assertTrue(shown, shown.contains("Matte Finish Powder"));
  }

  @Test
  public void theNoResultsTextColoursTheKeywordInIt() {
    Activity results = Screens.open(a -> NavigationUtils.moveToSearchDetailPageNew(a, "zzz", "", 5));
    String message = "Product search empty result zzz";
    // The view is found by its whole text, the empty-result message ending in the keyword.
    AppDriver.idleUntil(() -> Screens.find(results.getWindow().getDecorView(), message) != null);
    Spanned shown = (Spanned) ((TextView) Screens.find(results.getWindow().getDecorView(), message)).getText();
    ForegroundColorSpan[] spans = shown.getSpans(0, shown.length(), ForegroundColorSpan.class);
    assertEquals(1, spans.length);
    // There must be exactly one colour span, starting where zzz starts: in this 31-character
    // message, zzz begins at index 28.
    assertEquals(message.indexOf("zzz"), shown.getSpanStart(spans[0]));
  }

  @Test
  public void recommendationsGivenAgainShowTheNewProducts() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    RecommendProduct before = new RecommendProduct(), after = new RecommendProduct();
    before.onlineProdName = "Ginseng Cream";
    after.onlineProdName = "Matte Finish Powder";
    ProductAdapter adapter = new ProductAdapter(activity, List.of(before), true);  // as RecommendViewHolder builds it once
    // setListData must replace what the constructor was given, so binding position 0 shows Matte
    // Finish Powder and not Ginseng Cream.
    adapter.setListData(List.of(after));
    // A bare FrameLayout parent and view type 0 are enough to create a row outside a RecyclerView.
    ProductAdapter.ProductViewHolder row = adapter.onCreateViewHolder(new android.widget.FrameLayout(activity), 0);
    adapter.onBindViewHolder(row, 0);
    assertEquals("Matte Finish Powder", ((TextView) row.itemView.findViewById(R.id.recent_product_title_text)).getText().toString());
  }

  @Test
  public void aKeywordWithAShortcutOpensItsPageInsteadOfResults() {
    Activity results = Screens.open(a -> NavigationUtils.moveToSearchDetailPageNew(a, "serum week", "", 5));
    // The wait ends when the results screen finishes, because a keyword with a shortcut leaves for
    // its page.
    AppDriver.idleUntil(results::isFinishing);
    Intent page = Screens.started();
    // The event url is looked for anywhere in the extras, so the check does not depend on the key
    // it is stored under.
    assertTrue(String.valueOf(page), String.valueOf(page.getExtras()).contains("/display/event_detail?planDisplaySn=2"));
    assertTrue(results.isFinishing());
  }

  @Test
  public void aChosenSortAndBrandReorderAndNarrowTheResults() {
    SearchDetailActivity results = (SearchDetailActivity) Screens.open(a -> NavigationUtils.moveToSearchDetailPageNew(a, "serum", "", 5));
    AppDriver.idleUntil(() -> Screens.texts(results).contains("Daybreak Serum"));
    results.binding.filterView.tvSort.performClick();
    Screens.tap(results, "높은 가격순");
    // Matching sort=HIGH_PRICE with its trailing ampersand makes sure the whole value was sent and
    // more parameters follow.
    AppDriver.idleUntil(() -> server.requests.stream().anyMatch(r -> r.contains("sort=HIGH_PRICE&")) && Screens.texts(results).indexOf("Daybreak Serum") > -1 && Screens.texts(results).indexOf("Daybreak Serum") < Screens.texts(results).indexOf("Green Tea Serum"));
    String shown = Screens.texts(results);
    assertTrue(server.requests.toString(), server.requests.stream().anyMatch(r -> r.contains("sort=HIGH_PRICE&")));
    assertTrue(shown, shown.indexOf("Daybreak Serum") < shown.indexOf("Green Tea Serum"));

    results.binding.filterView.tvBrand.performClick();
    Screens.settle(); // the brand sheet opens over the results, which name the brands too
    // Tapping Norang and then Apply picks one brand in the sheet; Green Tea Serum must stay and
    // Daybreak Serum must go.
    Screens.tap(results, "Norang");
    Screens.tap(results, "Apply");
    AppDriver.idleUntil(() -> !Screens.texts(results).contains("Daybreak Serum") && Screens.texts(results).contains("Green Tea Serum"));
    shown = Screens.texts(results);
    assertTrue(shown, shown.contains("Green Tea Serum") && !shown.contains("Daybreak Serum"));
  }

  private SearchDetailActivity open(String keyword) {
    return (SearchDetailActivity) Screens.open(a -> NavigationUtils.moveToSearchDetailPageNew(a, keyword, "", 5));
  }

  @Test
  public void scrollingToTheEndLoadsTheNextPage() {
    SearchDetailActivity results = open("cotton");
    RecyclerView list = results.binding.recyclerList;
    AppDriver.idleUntil(() -> list.getAdapter().getItemCount() > 0);
    // Scrolling to the last item asks for the next page, which must be requested with offset=30.
    list.scrollToPosition(list.getAdapter().getItemCount() - 1);
    AppDriver.idleUntil(() -> server.requests.stream().anyMatch(r -> r.contains("keyword=cotton") && r.contains("offset=30")));
    assertTrue(server.requests.toString(), server.requests.stream().anyMatch(r -> r.contains("keyword=cotton") && r.contains("offset=30")));
    // The scroll is repeated inside the wait because the added rows arrive after the request, and
    // Cotton Pads 32 only shows once the list sits at its new end.
    AppDriver.idleUntil(() -> {
      list.scrollToPosition(list.getAdapter().getItemCount() - 1);
      return Screens.texts(results).contains("Cotton Pads 32|");
    });
    assertTrue(Screens.texts(results), Screens.texts(results).contains("Cotton Pads 32|"));
  }

  @Test
  public void pullingDownShowsTheResultsAgainInTheServersNewOrder() throws Exception {
    SearchDetailActivity results = open("serum");
    AppDriver.idleUntil(() -> Screens.texts(results).contains("Daybreak Serum"));
    String shown = Screens.texts(results);
    // Before the like, Green Tea Serum leads Daybreak Serum; member 1002's like of product 101
    // must reverse that after the pull.
    assertTrue(shown, shown.indexOf("Green Tea Serum") < shown.indexOf("Daybreak Serum"));
    HttpURLConnection like = (HttpURLConnection) new URL(server.url() + "display/v2/M01/like/online-products/101").openConnection();
    like.setRequestMethod("POST");
    like.setRequestProperty("Authorization", "Bearer " + server.signIn("1002"));
    assertEquals(200, like.getResponseCode());

    Screens.pullDown(results.binding.pullToRefresh);
    AppDriver.idleUntil(() -> Screens.texts(results).indexOf("Daybreak Serum") > -1 && Screens.texts(results).indexOf("Daybreak Serum") < Screens.texts(results).indexOf("Green Tea Serum")
        && !results.binding.pullToRefresh.isRefreshing());
    shown = Screens.texts(results);
    assertTrue(shown, shown.indexOf("Daybreak Serum") < shown.indexOf("Green Tea Serum"));
    assertFalse(results.binding.pullToRefresh.isRefreshing());
  }

  /** A frame drawn while new results are still being diffed (as on a device) shows the rows the list was told of. */
  @Test
  public void aFrameBeforeTheNewResultsAreDiffedShowsNoProductTwice() {
    SearchDetailActivity results = open("serum");
    RecyclerView list = results.binding.recyclerList;
    AppDriver.idleUntil(() -> Screens.texts(results).contains("Daybreak Serum") && Screens.texts(results).contains("Green Tea Serum"));
    RecommendProduct first = new RecommendProduct();
    first.onlineProdName = "Ginseng Cream";
    results.getOnlineProdSummaryList().add(0, first);  // a first page with one product more, as the activity builds it
    // The grown list is handed over with 13, true and the keyword; the diff it starts has not been
    // applied when the frame below is laid out.
    results.getProductAdapter().setListData(results.getOnlineProdSummaryList(), 13, true, "serum");
    list.requestLayout();  // the next frame, before the looper hands over the diff
    // Measuring and laying out by hand at the list's current size forces that frame while old rows
    // and new data can disagree.
    list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
    list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
    String shown = Screens.texts(results);
    // indexOf equal to lastIndexOf means Daybreak Serum appears at most once in that frame.
    assertEquals(shown, shown.indexOf("Daybreak Serum"), shown.lastIndexOf("Daybreak Serum"));
    AppDriver.idleUntil(() -> Screens.texts(results).contains("Ginseng Cream"));
    shown = Screens.texts(results);
    // After the diff is applied, Ginseng Cream must lead and Daybreak Serum must still appear
    // once.
    assertTrue(shown, shown.indexOf("Ginseng Cream") < shown.indexOf("Green Tea Serum") && shown.indexOf("Daybreak Serum") == shown.lastIndexOf("Daybreak Serum"));
  }

  @Test
  public void mySkinNarrowsTheResultsToTheMembersBeautyProfile() {
    new LoginHandler(Robolectric.buildActivity(Activity.class).setup().get()).setLogin("1001", server.signIn("1001"), "N", "N");
    Screens.settle();
    SearchDetailActivity results = open("serum");
    AppDriver.idleUntil(() -> Screens.texts(results).contains("Green Tea Serum"));
    results.binding.filterView.tvMySkin.performClick();
    // My skin for member 1001 must set the skin type to Dry and the function to Wrinkles; the
    // request must carry both the concern code and the skin type code.
    AppDriver.idleUntil(() -> "Dry".contentEquals(results.binding.filterView.tvSkinType.getText())
        && Screens.texts(results).contains("Daybreak Serum") && !Screens.texts(results).contains("Green Tea Serum"));
    assertTrue(server.requests.toString(), server.requests.stream().anyMatch(r -> r.contains("skinConcernTypes=ATT001&") && r.contains("skinTypes=CA_0002&")));
    assertEquals("Wrinkles", results.binding.filterView.tvFunction.getText().toString());
    assertEquals("Dry", results.binding.filterView.tvSkinType.getText().toString());
    String shown = Screens.texts(results);
    assertTrue(shown, shown.contains("Daybreak Serum") && !shown.contains("Green Tea Serum"));
  }

  @Test
  public void aCategoryTabOfTheResultsNarrowsThemToThatCategory() {
    SearchDetailActivity results = open("green tea");
    Screens.tap(results, "Body");
    // Tapping the Body tab must send categorySn=30 to the product search and drop Green Tea Serum
    // from the results.
    AppDriver.idleUntil(() -> server.requests.stream().anyMatch(r -> r.contains("search/products") && r.contains("categorySn=30")) && Screens.texts(results).contains("Green Tea Body Lotion") && !Screens.texts(results).contains("Green Tea Serum"));
    assertTrue(server.requests.toString(), server.requests.stream().anyMatch(r -> r.contains("search/products") && r.contains("categorySn=30")));
    String shown = Screens.texts(results);
    assertTrue(shown, shown.contains("Green Tea Body Lotion") && !shown.contains("Green Tea Serum"));
  }

  @Test
  public void aSearchedBrandsHeaderOpensItsBrandPage() {
    SearchDetailActivity results = open("Norang");
    // A Norang search shows a brand header labelled Jeju nature, and its tap must open the page
    // for brandSn=3.
    Screens.tap(results, "Jeju nature");
    assertTrue(Screens.started().getStringExtra("url").endsWith("/display/brand/detail?brandSn=3"));
  }

  private static View rowOf(Activity results, String name) {
    // Waits until the name is on screen, then climbs parents to the first ancestor whose subtree
    // holds iv_like, which is that product's row.
    AppDriver.idleUntil(() -> Screens.find(results.getWindow().getDecorView(), name) != null);
    View v = Screens.find(results.getWindow().getDecorView(), name);
    while (v.findViewById(R.id.iv_like) == null) v = (View) v.getParent();
    return v;
  }

  @Test
  public void aResultsHeartLikesTheProductForTheMember() {
    new LoginHandler(Robolectric.buildActivity(Activity.class).setup().get()).setLogin("1001", server.signIn("1001"), "N", "N");
    Screens.settle();
    SearchDetailActivity results = open("serum");
    // The heart needs the logged-in member; the click must send a POST like for product 101.
    rowOf(results, "Daybreak Serum").findViewById(R.id.iv_like).performClick();
    AppDriver.idleUntil(() -> server.requests.contains("POST /display/v2/M01/like/online-products/101"));
    assertTrue(server.requests.toString(), server.requests.contains("POST /display/v2/M01/like/online-products/101"));
  }

  @Test
  public void aTappedResultOpensItsProductPage() {
    SearchDetailActivity results = open("serum");
    rowOf(results, "Daybreak Serum").performClick();
    String url = Screens.started().getStringExtra("url");
    // The product page url must carry onlineProdSn=101, the product behind Daybreak Serum in these
    // tests.
    assertTrue(url, url.contains("onlineProdSn=101"));
  }
}
