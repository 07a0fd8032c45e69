/*
 * Robolectric tests of the history screen opened by NavigationUtils.moveToFavorite: these tests
 * pass 0 for the locally stored search and product history and 1 for the member's likes from the
 * server. Local rows are written through HistoryRepository, and stored blocks until they can be
 * read back, so every test seeds its data before Screens.open starts the screen. The like tests
 * sign member 1001 in on the stub, post the like over plain HTTP with the bearer token, then store
 * the same login through LoginHandler so the app's own calls carry it. Inserts, deletes and loads
 * finish off the main thread, so each check waits with AppDriver.idleUntil.
 */
package com.alvobex.amorepacificmall.app.screen.activity.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import com.alvobex.amorepacificmall.data.room.entity.SearchHistoryItem;
import android.view.View;
import com.alvobex.amorepacificmall.AppDriver;
import com.alvobex.amorepacificmall.R;
import app.filechooser.LoginHandler;
import java.net.HttpURLConnection;
import java.net.URL;
import app.history2.HistoryRepository;
import com.alvobex.amorepacificmall.app.screen.activity.Screens;
import com.alvobex.amorepacificmall.app.screen.activity.search.SearchDetailActivity;
import com.alvobex.amorepacificmall.utils.NavigationUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stubs.server.MallStubServer;

/** My history, opened from the bottom bar's history button. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyHistoryActivityTest {
  /**
   * One stub server per test; its requests list holds entries such as "POST
   * /display/v2/M01/like/brand/2/cancel", which the brand test looks for.
   */
  @Rule public final MallStubServer server = MallStubServer.rule();

  /** Runs an insert of the history, which writes on a thread of its own, and waits for the named row. */
  private static void stored(String name, java.util.function.Consumer<HistoryRepository> insert) {
    HistoryRepository history = new HistoryRepository(RuntimeEnvironment.getApplication());
    insert.accept(history);
    // A row counts as stored when either its keyword or its title equals the name, so the same
    // helper serves insertSearchData and insertData rows. idleUntil's result is asserted, so a row
    // that never becomes readable fails here rather than later on the screen.
    assertTrue(AppDriver.idleUntil(() -> history.getAllData().stream().anyMatch(i -> name.equals(i.getKeyWord()) || name.equals(i.getTitle()))));
  }

  @Test
  public void showsTheKeywordsSearchedBefore() {
    stored("green tea", h -> h.insertSearchData("green tea"));
    Activity history = Screens.open(a -> NavigationUtils.moveToFavorite(a, 0));
    // The result of this wait is ignored on purpose: the assertion below passes the whole screen
    // text as its message, so a timeout still fails there with the screen's contents shown.
    AppDriver.idleUntil(() -> Screens.texts(history).contains("green tea"));
    String shown = Screens.texts(history);
    assertTrue(shown, shown.contains("green tea"));
  }

  @Test
  public void aKeywordIsDeletedFromTheOpenedHistory() {
    stored("green tea", h -> h.insertSearchData("green tea"));
    // Two keywords are stored so the test can show that only the tapped row goes.
    stored("cushion", h -> h.insertSearchData("cushion"));
    Activity screen = Screens.open(a -> NavigationUtils.moveToFavorite(a, 0));
    AppDriver.idleUntil(() -> Screens.find(screen.getWindow().getDecorView(), "cushion") != null);
    View shownRow = Screens.find(screen.getWindow().getDecorView(), "cushion");
    assertTrue(Screens.texts(screen), shownRow != null);
    // The loop ends as soon as the row is gone: an open list needs one tap and a folded one needs
    // two. The delete icon iv_del is found two parents above the text view, the row view that
    // holds both the text and its icon.
    for (int tap = 0; tap < 2 && shownRow != null; tap++) {   // a folded list opens at the first tap
      ((View) shownRow.getParent().getParent()).findViewById(R.id.iv_del).performClick();
      Screens.settle();
      shownRow = Screens.find(screen.getWindow().getDecorView(), "cushion");
    }
    AppDriver.idleUntil(() -> !Screens.texts(screen).contains("cushion")); // the delete writes on a background thread
    String shown = Screens.texts(screen);
    // "green tea" must remain, which proves the delete removed only the row whose icon was tapped.
    assertTrue(shown, shown.contains("green tea") && !shown.contains("cushion"));
  }

  @Test
  public void aSignedInMemberSeesTheProductsTheyLiked() throws Exception {
    // signIn returns the token the stub issues for member 1001; the like is posted straight to the
    // server so it exists before the screen asks for the list.
    String token = server.signIn("1001");
    HttpURLConnection like = (HttpURLConnection) new URL(server.url() + "display/v2/M01/like/online-products/102").openConnection();
    like.setRequestMethod("POST");
    like.setRequestProperty("Authorization", "Bearer " + token);
    assertEquals(200, like.getResponseCode());
    // The throwaway activity only supplies the context LoginHandler needs; setLogin stores the
    // same member and token in the app so the screen's own requests run as member 1001.
    new LoginHandler(Robolectric.buildActivity(Activity.class).setup().get()).setLogin("1001", token, "N", "N");
    Screens.settle();

    Activity liked = Screens.open(a -> NavigationUtils.moveToFavorite(a, 1));
    AppDriver.idleUntil(() -> Screens.texts(liked).contains("Ginseng Cream"));
    String shown = Screens.texts(liked);
    // Checking that "Dewy Cushion" is absent shows the page lists only what the member liked, not
    // every product.
    assertTrue(shown, shown.contains("Ginseng Cream") && !shown.contains("Dewy Cushion"));
  }

  @Test
  public void theBrandTabListsTheBrandsTheMemberLikedAndItsHeartCancelsOne() throws Exception {
    String token = server.signIn("1001");
    HttpURLConnection like = (HttpURLConnection) new URL(server.url() + "display/v2/M01/like/brand/2").openConnection();
    like.setRequestMethod("POST");
    like.setRequestProperty("Authorization", "Bearer " + token);
    assertEquals(200, like.getResponseCode());
    new LoginHandler(Robolectric.buildActivity(Activity.class).setup().get()).setLogin("1001", token, "N", "N");
    Screens.settle();

    Activity history = Screens.open(a -> NavigationUtils.moveToFavorite(a, 1));
    // The brand tab is found by the text of its string resource, so the test follows whatever that
    // resource says.
    Screens.tap(history, history.getString(R.string.apmall_brand));
    AppDriver.idleUntil(() -> Screens.texts(history).contains("Mulbit"));
    String shown = Screens.texts(history);
    assertTrue(shown, shown.contains("Mulbit") && !shown.contains("Norang"));

    // From the text view, the loop below walks up the parents until one holds the heart button
    // ib_like, whatever the row's nesting depth; a text with no such ancestor ends in a
    // NullPointerException.
    View row = Screens.find(history.getWindow().getDecorView(), "Mulbit");
    while (row.findViewById(R.id.ib_like) == null) row = (View) row.getParent();
    row.findViewById(R.id.ib_like).performClick();
    // The wait needs both the row gone and the cancel POST recorded, since either can be seen
    // before the other.
    AppDriver.idleUntil(() -> !Screens.texts(history).contains("Mulbit") && server.requests.contains("POST /display/v2/M01/like/brand/2/cancel"));
    assertTrue(server.requests.toString(), server.requests.contains("POST /display/v2/M01/like/brand/2/cancel"));
    assertFalse(Screens.texts(history), Screens.texts(history).contains("Mulbit"));
  }

  @Test
  public void aTappedKeywordIsSearchedAgain() {
    stored("green tea", h -> h.insertSearchData("green tea"));
    Activity history = Screens.open(a -> NavigationUtils.moveToFavorite(a, 0));
    Intent search = null;
    for (int tap = 0; tap < 2 && search == null; tap++) {   // a folded list opens at the first tap
      Screens.tap(history, "green tea");
      // A null intent means no screen was started yet, and the loop taps once more.
      search = Screens.started();
    }
    assertEquals(SearchDetailActivity.class.getName(), search.getComponent().getClassName());
    // The tapped keyword reaches the search screen in the search_find_keyword extra.
    assertEquals("green tea", search.getStringExtra("search_find_keyword"));
  }

  @Test
  public void aViewedProductOpensItsPageAgain() {
    // The wait in stored matches this row by "Daybreak Serum"; the 101 given here is the product
    // number the test later expects to find in the opened URL.
    stored("Daybreak Serum", h -> h.insertData(new SearchHistoryItem("Daybreak Serum", "P101", "Dasom", "101", "", "P")));
    Activity history = Screens.open(a -> NavigationUtils.moveToFavorite(a, 0));
    Intent page = null;
    for (int tap = 0; tap < 2 && page == null; tap++) {   // a folded list opens at the first tap
      Screens.tap(history, "Daybreak Serum");
      page = Screens.started();
    }
    // The product page opens as a web URL that carries the stored product number as
    // onlineProdSn=101.
    assertTrue(String.valueOf(page), page.getStringExtra("url").contains("onlineProdSn=101"));
  }
}
