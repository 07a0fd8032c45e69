/*
 * Covers the search home against a stub server with a new rule object per test. Most tests open
 * the screen through NavigationUtils.moveToSearchPage, type into the header field or tap a listed
 * text, and check the intent Screens.started returns. That intent carries the keyword and a
 * search_find_type telling a popular, suggested or recent keyword apart. Other tests check the
 * toast for blank input, which list shows as the field changes, the curation log sent to the
 * server, and deleting recent keywords stored through HistoryRepository.
 */
package com.alvobex.amorepacificmall.app.screen.activity.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.AppDriver;
import com.alvobex.amorepacificmall.data.model.SearchResultBuilder.SearchType;
import com.alvobex.amorepacificmall.app.screen.activity.Screens;
import com.alvobex.amorepacificmall.utils.NavigationUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import stubs.server.MallStubServer;

/** The search home opened from the header's search button. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SearchActivityTest {
  /**
   * JUnit builds a new test object for each test, so each test gets its own rule object.
   */
  @Rule public final MallStubServer server = MallStubServer.rule();

  private SearchActivity openSearch() {
    return (SearchActivity) Screens.open(a -> NavigationUtils.moveToSearchPage(a));
  }

  @Test
  public void typingSuggestsProductsAndSearchingOpensTheResultsLogsAndKeepsTheKeyword() {
    SearchActivity search = openSearch();
    // Setting the text fires the field's listeners, so suggestions load without a key press.
    search.binding.headerSearchBarEditText.setText("serum");
    AppDriver.idleUntil(() -> Screens.texts(search).contains("Daybreak Serum"));
    String shown = Screens.texts(search);
    assertTrue(shown, shown.contains("Daybreak Serum") && shown.contains("Green Tea Serum"));
    // Ginseng Cream does not contain serum, so it must not be suggested.
    assertFalse(shown, shown.contains("Ginseng Cream"));

    search.binding.searchButtonImageView.performClick();
    Intent results = Screens.started();
    assertEquals(SearchDetailActivity.class.getName(), results.getComponent().getClassName());
    assertEquals("serum", results.getStringExtra("search_find_keyword"));
    // Starting the results also finishes the search home.
    assertTrue(search.isFinishing());
    AppDriver.idleUntil(() -> !server.curationLog.isEmpty());
    // The first curation log entry's e_url must end with the search query for the keyword.
    assertTrue(server.curationLog.get(0).get("e_url").endsWith("search?query=serum"));

    // A second search home must list serum again, now as a kept keyword.
    SearchActivity second = openSearch();
    AppDriver.idleUntil(() -> Screens.texts(second).contains("serum"));
    String again = Screens.texts(second);
    assertTrue(again, again.contains("serum"));
  }

  @Test
  public void anEnterInTheTextSearchesBlankTextDoesNotAndAnEmptyFieldShowsTheHomeAgain() {
    SearchActivity search = openSearch();
    // A lone newline acts as enter: with nothing else typed, the search_no_word toast appears, the
    // field is cleared and no screen starts.
    search.binding.headerSearchBarEditText.setText("\n");
    assertEquals(search.getString(R.string.search_no_word), ShadowToast.getTextOfLatestToast());
    assertEquals("", search.binding.headerSearchBarEditText.getText().toString());
    assertNull(Screens.started());

    search.binding.headerSearchBarEditText.setText("lip");
    // Polled through a method reference because the suggestion list appears asynchronously.
    AppDriver.idleUntil(search.binding.searchKeywordResultRecycleView::isShown);
    assertTrue(search.binding.searchKeywordResultRecycleView.isShown());
    // Clearing the field hides the suggestions and shows the home layout again at once, with no
    // wait.
    search.binding.headerSearchBarEditText.setText("");
    assertFalse(search.binding.searchKeywordResultRecycleView.isShown());
    assertTrue(search.binding.searchLayout.isShown());

    // Text ending in a newline searches what comes before it, so the results receive lip without
    // the newline.
    search.binding.headerSearchBarEditText.setText("lip\n");
    assertEquals("lip", Screens.started(SearchDetailActivity.class).getStringExtra("search_find_keyword"));
  }

  @Test
  public void popularKeywordsAreTheServersMostSearchedOnes() {
    // A results search for cream is made first, and the wait confirms the server received it
    // before the search home loads its popular keywords.
    Screens.open(a -> NavigationUtils.moveToSearchDetailPageNew(a, "cream", "", 5));
    AppDriver.idleUntil(() -> server.requests.stream().anyMatch(r -> r.contains("keyword=cream")));
    SearchActivity search = openSearch();
    AppDriver.idleUntil(() -> Screens.texts(search).contains("cream"));
    String shown = Screens.texts(search);
    assertTrue(shown, shown.contains("cream"));
  }

  @Test
  public void recentKeywordsAreDeletedOneByOneAndAllTogether() {
    SearchActivity search = openSearch();
    // doSearch is called directly with type 5 for two keywords, mask and lip.
    search.doSearch(5, "mask", false);
    search.doSearch(5, "lip", false);
    // The wait needs exactly two matching rows, so both writes must land before a new search home
    // reads the history.
    AppDriver.idleUntil(() -> new app.history2.HistoryRepository(RuntimeEnvironment.getApplication()).getSearchHistoryList().stream()
        .filter(i -> "lip".equals(i.getKeyWord()) || "mask".equals(i.getKeyWord())).count() == 2); // each is written on a thread of its own
    search = openSearch();
    RecyclerView recent = search.binding.recentSearchRecycleView;
    // Row order is not assumed; the lip row is found by the keyword stored as the tag of its
    // tv_keyword.
    View lipRow = recent.getChildAt(0).findViewById(R.id.tv_keyword).getTag().equals("lip") ? recent.getChildAt(0) : recent.getChildAt(1);
    lipRow.findViewById(R.id.iv_del).performClick();
    // A final copy for the lambdas below, since search is reassigned.
    SearchActivity opened = search;
    // The trailing '|' matches lip as a whole entry, not as part of a longer text.
    AppDriver.idleUntil(() -> !Screens.texts(opened).contains("lip|"));
    String shown = Screens.texts(search);
    assertTrue(shown, shown.contains("mask|") && !shown.contains("lip|"));

    search.binding.btnAllDel.performClick();
    AppDriver.idleUntil(() -> !Screens.texts(opened).contains("mask|"));
    assertFalse(Screens.texts(search).contains("mask|"));
    // A newly opened search home must also lack mask, so the delete reached storage and not just
    // this list.
    assertFalse(Screens.texts(openSearch()).contains("mask|"));
  }

  @Test
  public void aTappedPopularKeywordSearchesIt() {
    Screens.open(a -> NavigationUtils.moveToSearchDetailPageNew(a, "cream", "", 5));
    // After the cream search, tapping cream on a new search home must start a search typed as
    // PopularSearch.
    Screens.tap(openSearch(), "cream");
    Intent results = Screens.started(SearchDetailActivity.class);
    assertEquals("cream", results.getStringExtra("search_find_keyword"));
    assertEquals(SearchType.PopularSearch.getIndex(), results.getIntExtra("search_find_type", -1));
  }

  @Test
  public void aTappedSuggestionSearchesIt() {
    SearchActivity search = openSearch();
    search.binding.headerSearchBarEditText.setText("serum");
    AppDriver.idleUntil(() -> Screens.find(search.binding.searchKeywordResultRecycleView, "Green Tea Serum") != null); // the suggestion, not a recent keyword
    Screens.tap(search, "Green Tea Serum");
    Intent results = Screens.started(SearchDetailActivity.class);
    assertEquals("Green Tea Serum", results.getStringExtra("search_find_keyword"));
    // The tap must mark the search as SuggestSearch, not as a recent or popular one.
    assertEquals(SearchType.SuggestSearch.getIndex(), results.getIntExtra("search_find_type", -1));
  }

  @Test
  public void aSuggestedBrandOpensItsBrandPage() {
    SearchActivity search = openSearch();
    search.binding.headerSearchBarEditText.setText("norang");
    // The brand entry is tapped by its label; the started url must be the page for brandSn=3, and
    // the search home must finish.
    Screens.tap(search, "Norang 브랜드관");
    assertTrue(Screens.started().getStringExtra("url").endsWith("/display/brand/detail?brandSn=3"));
    assertTrue(search.isFinishing());
  }

  @Test
  public void aSuggestedBrandClosesTheSearchNotAScreenOpenedLater() {
    SearchActivity search = openSearch();
    search.binding.headerSearchBarEditText.setText("norang");
    // Waiting for the brand suggestion and then opening a results screen on top means a later
    // screen exists when the brand is tapped.
    AppDriver.idleUntil(() -> Screens.find(search.binding.searchKeywordResultRecycleView, "Norang 브랜드관") != null);
    Activity results = Screens.open(a -> NavigationUtils.moveToSearchDetailPageNew(a, "zzz", "", 5));
    AppDriver.idleUntil(() -> Screens.texts(results).contains("Matte Finish Powder"));
    Screens.tap(search, "Norang 브랜드관");
    // The brand tap must finish the search home it was shown on and leave the later results screen
    // running.
    assertTrue(search.isFinishing());
    assertFalse(results.isFinishing());
  }

  @Test
  public void aTappedRecentKeywordSearchesItAgain() {
    openSearch().doSearch(5, "mask", false);
    Screens.started();
    Screens.tap(openSearch(), "mask");
    Intent results = Screens.started(SearchDetailActivity.class);
    assertEquals("mask", results.getStringExtra("search_find_keyword"));
    // Tapping a kept keyword must mark the search as RecentSearch.
    assertEquals(SearchType.RecentSearch.getIndex(), results.getIntExtra("search_find_type", -1));
  }
}
