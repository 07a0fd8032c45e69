/*
 * Robolectric tests of the main screen after a full launch: each test starts its own stub server,
 * puts its URL in a system property, follows the launcher to MainActivity and waits for the
 * first-start notice popup the server supplies. The tests then drive tabs, header and bottom-bar
 * buttons, dialogs and back presses. They check the intent started, the pager's current title or
 * what a dialog shows. stopServer shuts the server down after every test.
 */
package com.alvobex.amorepacificmall.app.screen.activity.main.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.config.AppUrls;
import app.dialog.ChangeModeDialog;
import com.alvobex.amorepacificmall.AppDriver;
import com.alvobex.amorepacificmall.R;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import stubs.server.MallStubServer;

/** The main shell as a person uses it after the start: tabs, header buttons, notice popup, exit. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  /**
   * Started in startApp and stopped in stopServer for every test.
   */
  private MallStubServer server;
  private final AppDriver driver = new AppDriver();
  /**
   * The notice test assigns this again when it relaunches the app.
   */
  private MainActivity main;

  @Before
  public void startApp() throws Exception {
    server = MallStubServer.start();
    // The URL is set before the launch so the app's requests from the start go to this stub.
    System.setProperty(MallStubServer.URL_PROPERTY, server.url());
    main = (MainActivity) driver.follow(driver.launcher(), "MainActivity");
    AppDriver.idleUntil(() -> main.getNoticePopup() != null && main.getNoticePopup().isShowing()); // the first start's notice comes from the server
  }

  @After
  public void stopServer() {
    server.stop();
  }

  private String currentTab() {
    // The current tab is judged by the pager adapter's title for the page now shown, which tab
    // taps change.
    return String.valueOf(main.getPagerAdapter().getPageTitle(main.binding.mainViewpager.getCurrentItem()));
  }

  @Test
  public void tappingEachTabShowsThatTab() throws Exception {
    assertEquals("Home", currentTab());
    // The first child of the tab layout holds one view per tab.
    ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.main_tabs)).getChildAt(0);
    // The tabs are tapped from last to first, so even the first tap moves away from Home, which is
    // already current.
    for (int i = tabs.getChildCount() - 1; i >= 0; i--) {
      String title = ((TextView) tabs.getChildAt(i)).getText().toString();
      tabs.getChildAt(i).performClick();
      driver.idle(1500); // the tab loads its page from the server

      assertEquals(title, currentTab());
    }
  }

  private static java.util.List<Dialog> loadingDialogs() {
    java.util.List<Dialog> list = new ArrayList<>();
    // Only LoadingDialog instances count; other dialogs shown during the test are left out.
    for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof app.loading.LoadingDialog) list.add(d);
    return list;
  }

  @Test
  public void pullingTheHomeToRefreshShowsTheLoadingDialogUntilItsDataCame() throws Exception {
    // The count taken before the refresh tells a new loading dialog apart from ones shown at
    // launch.
    int before = loadingDialogs().size();
    // onRefresh is called directly on the home fragment, as a pull gesture would call it.
    for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
      if (f instanceof com.alvobex.amorepacificmall.app.screen.home.HomeTabFragmentNew) {
        ((com.alvobex.amorepacificmall.app.screen.home.HomeTabFragmentNew) f).onRefresh();
      }
    }
    // Done when a new loading dialog has appeared, the latest one is hidden again and the api call
    // queue has no calls left.
    AppDriver.idleUntil(() -> loadingDialogs().size() > before && !loadingDialogs().get(loadingDialogs().size() - 1).isShowing()
        && app.api.ApiCallQueue.getInstance().getCount() == 0);

    java.util.List<Dialog> shown = loadingDialogs();
    assertTrue(shown.size() > before);
    assertFalse(shown.get(shown.size() - 1).isShowing());
  }

  @Test
  public void theOpenBannerSheetHidesTheBottomBar() throws Exception {
    assertTrue(main.binding.mainFloatingBtns.isVisibility());

    // Invoking the adapter's showMainBanner callback with an empty list opens the banner sheet,
    // after which the floating bottom bar must report itself hidden.
    main.getPagerAdapter().getShowMainBanner().invoke(new ArrayList<>());
    driver.idle(1000);
    assertFalse(main.binding.mainFloatingBtns.isVisibility());
  }

  @Test
  public void theHeaderSearchButtonOpensSearch() {
    // click looks up the view by its id name; assertTrue fails the test when it reports false, so
    // a missing button shows up here.
    assertTrue(AppDriver.click(main.getWindow().getDecorView(), "header_search_button_image_view"));

    Intent search = shadowOf(driver.app).getNextStartedActivity();
    assertTrue(search.getComponent().getClassName().endsWith(".SearchActivity"));
  }

  @Test
  public void theHeaderCartButtonOpensAGuestsCartPage() {
    assertTrue(AppDriver.click(main.getWindow().getDecorView(), "header_cart_button_image_view"));

    Intent web = shadowOf(driver.app).getNextStartedActivity();
    assertTrue(web.getComponent().getClassName().endsWith(".MainWebActivity"));
    // The regex cuts URL_CART_NON_MEMBER at its first %, so only the fixed prefix before that
    // point is compared with the started url.
    assertTrue(String.valueOf(web.getExtras()), web.getStringExtra("url").startsWith(AppUrls.URL_CART_NON_MEMBER.replaceAll("%.*", "")));
  }

  @Test
  public void theBottomBarOpensTheSkinNotePage() {
    assertTrue(AppDriver.click(main.getWindow().getDecorView(), "ib_bottom_skin_note"));

    Intent web = shadowOf(driver.app).getNextStartedActivity();
    assertTrue(web.getComponent().getClassName().endsWith(".MainWebActivity"));
    // Any extra whose value equals URL_SKIN_NOTE passes, whatever its key.
    assertTrue(web.getExtras().keySet().stream().anyMatch(k -> AppUrls.URL_SKIN_NOTE.equals(web.getExtras().get(k))));
  }

  @Test
  public void theArrowBesideTheLogoSwitchesToTheStore() throws Exception {
    assertTrue(AppDriver.click(main.getWindow().getDecorView(), "iv_select"));
    Dialog modes = ShadowDialog.getLatestDialog();
    assertTrue(modes instanceof ChangeModeDialog && modes.isShowing());

    AppDriver.click(modes.getWindow().getDecorView(), "go_store");

    assertTrue(shadowOf(driver.app).getNextStartedActivity().getComponent().getClassName().endsWith(".StoreGateActivity"));
    // Choosing the store also closes the mode dialog.
    assertFalse(modes.isShowing());
  }

  @Test
  public void theNoticePopupShowsTheServersPopupsUntilNotWantedToday() throws Exception {
    assertTrue(main.getNoticePopup().isShowing());
    // The page total label must read 2, one page for each popup the stub served.
    assertEquals("2", main.getNoticePopup().binding.tvPageTotalCnt.getText().toString());

    // This text is the option to hide the popup for today; tapping it closes the popup and records
    // the choice.
    AppDriver.click(main.getWindow().getDecorView(), "activity_notice_popup_state_text_view");
    driver.idle(600);
    assertFalse(main.getNoticePopup().isShowing());

    // the next start the same day shows no popup
    main.finish();
    // A relaunch inside the same test falls on the same day, so no popup may show.
    main = (MainActivity) driver.follow(driver.launcher(), "MainActivity");
    assertFalse(main.getNoticePopup() != null && main.getNoticePopup().isShowing());
  }

  @Test
  public void backClosesThePopupThenOffersTheOpenEventBeforeLeaving() throws Exception {
    // The first back closes the notice popup instead of leaving the screen.
    main.onBackPressed();
    driver.idle(600);
    assertFalse(main.getNoticePopup().isShowing());

    main.onBackPressed();
    // The second back opens an exit dialog whose texts include the event "Spring sale".
    Dialog exit = ShadowDialog.getLatestDialog();
    assertTrue(exit.isShowing());
    assertTrue(AppDriver.texts(exit.getWindow().getDecorView(), new ArrayList<>()).contains("Spring sale"));
  }

  @Test
  public void afterTheDaysExitPopupTwoBacksWithinTwoSecondsLeave() throws Exception {
    main.onBackPressed(); // closes the notice popup
    driver.idle(600);
    main.onBackPressed(); // the day's exit popup; its button leads to the event
    // Following the exit popup's button uses up the day's popup, so later back presses go to the
    // double-press exit.
    AppDriver.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "go_button");
    driver.idle(600);

    main.onBackPressed();
    driver.idle(400);
    // After the first back the screen shows the app's exact exit prompt, and the activity must
    // still be running.
    assertTrue(AppDriver.texts(main.getWindow().getDecorView(), new ArrayList<>())
        .contains("'뒤로' 버튼을 한 번 더 누르면 APP이 종료됩니다."));
    assertFalse(main.isFinishing());
    // The second back comes 400 ms after the first, well inside the two seconds, so the activity
    // finishes.
    main.onBackPressed();
    driver.idle(600);
    assertTrue(main.isFinishing());
  }
}
