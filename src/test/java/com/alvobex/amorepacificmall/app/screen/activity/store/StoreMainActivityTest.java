/*
 * Covers a store's main screen and the screens it leads to, on a 360 by 640 dp xhdpi configuration
 * with a new stub server for each test. openStore starts StoreMainActivity for S001 the way the
 * gate does, with the code in the STORE_CODE extra, and waits for the store's hours to show before
 * any test looks at it. Tests then switch tabs or tap rows, buttons and quick icons, and check
 * either the screen's texts or the intent it started, usually by the ending of a URL. One test
 * checks in over HTTP before opening the store, and another reads the map's first label by
 * reflection.
 */
package com.alvobex.amorepacificmall.app.screen.activity.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import app.config.AppUrls;
import com.alvobex.amorepacificmall.utils.NavigationUtils;
import org.robolectric.Robolectric;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import app.filechooser.LoginHandler;
import org.robolectric.shadows.ShadowDialog;
import android.webkit.WebView;
import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.AppDriver;
import com.alvobex.amorepacificmall.app.screen.activity.Screens;
import com.alvobex.amorepacificmall.app.screen.activity.webview.MainWebActivity;
import com.kakao.vectormap.LatLng;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import stubs.server.MallStubServer;

/** A store's main screen, opened as the gate opens it, and the store map it leads to. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StoreMainActivityTest {
  /**
   * A per-test rule, so a check-in made in one test never reaches another.
   */
  @Rule public final MallStubServer server = MallStubServer.rule();

  private Activity openStore() {
    // An explicit intent built on the application context, carrying the store code in the same
    // extra the gate sets.
    Activity store = Screens.open(new Intent(RuntimeEnvironment.getApplication(), StoreMainActivity.class).putExtra("STORE_CODE", "S001"));
    AppDriver.idleUntil(() -> Screens.texts(store).contains("Weekdays 10:00-22:00")); // the store's info has come
    return store;
  }

  @Test
  public void theHomeTabShowsTheStoresInfoNoticesAndServices() {
    Activity store = openStore();
    // Skin diagnosis is waited for as well, since openStore waits only for the hours.
    AppDriver.idleUntil(() -> Screens.texts(store).contains("Skin diagnosis"));
    String shown = Screens.texts(store);
    assertTrue(shown, shown.contains("Weekdays 10:00-22:00") && shown.contains("Myeongdong-gil 1, Jung-gu, Seoul 1st floor"));
    assertTrue(shown, shown.contains("Opening hours changed") && shown.contains("Skin diagnosis"));
  }

  @Test
  public void theHomesServiceRowsAreAsWideAsTheirList() {
    StoreMainActivity store = (StoreMainActivity) openStore();
    androidx.recyclerview.widget.RecyclerView services = store.findViewById(R.id.lv_reservation);
    // A row's width is 0 until layout runs, so the wait needs a row that is both bound and
    // measured.
    AppDriver.idleUntil(() -> services.getChildCount() > 0 && services.getChildAt(0).getWidth() > 0);
    // Each service row must span the full width of the list, not just the width of its content.
    assertEquals(services.getWidth(), services.getChildAt(0).getWidth());
  }

  @Test
  public void theNewsTabListsTheStoresNotices() {
    StoreMainActivity store = (StoreMainActivity) openStore();
    // Calls the tab listener directly with item 3, which brings up the news list checked below.
    new app.store.StoreTabClickListener(store).onSingleClickItem(3);
    AppDriver.idleUntil(() -> Screens.texts(store).contains("New testers") && !Screens.texts(store).contains("Renovation"));
    String shown = Screens.texts(store);
    assertTrue(shown, shown.contains("New testers") && !shown.contains("Renovation"));
    Screens.tap(store, "New testers");
    String url = Screens.started(MainWebActivity.class).getStringExtra("url");
    // noticeNo=2 is the number of the tapped notice, New testers.
    assertTrue(url, url.endsWith("/store/display/news/detail?storeCode=S001&noticeNo=2"));
  }

  @Test
  public void theInfoTabShowsTheStoresIntroduction() {
    StoreMainActivity store = (StoreMainActivity) openStore();
    // Tabs are tapped by their on-screen labels, here and in the reservation test.
    Screens.tap(store, "소개");
    AppDriver.idleUntil(() -> Screens.texts(store).contains("About|"));
    assertTrue(Screens.texts(store), Screens.texts(store).contains("About|"));
    WebView page = store.findViewById(R.id.wv_store);
    // The introduction is loaded into the WebView as data with a base URL, so the shadow's last
    // such load holds its HTML.
    assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Our flagship store."));
  }

  @Test
  public void theReservationTabListsTheStoresServicesAndATapOpensItsPage() {
    StoreMainActivity store = (StoreMainActivity) openStore();
    Screens.tap(store, "예약");
    AppDriver.idleUntil(() -> Screens.texts(store).contains("Engraving|"));
    String shown = Screens.texts(store);
    assertTrue(shown, shown.contains("Skin diagnosis|") && shown.contains("Engraving|"));
    Screens.tap(store, "Engraving");
    String url = Screens.started(MainWebActivity.class).getStringExtra("url");
    assertTrue(url, url.endsWith("/store/service/detail?storeCode=S001&serviceNo=2"));
  }

  @Test
  public void theMapButtonOpensTheMapMarkedAtTheStore() {
    openStore().findViewById(R.id.map_detail_btn).performClick();
    StoreMapViewDetailActivity map = (StoreMapViewDetailActivity) Screens.open(Screens.started(StoreMapViewDetailActivity.class));
    // The map keeps its labels in a private field, read here by reflection; the first label must
    // sit at the store.
    List<?> labels = ReflectionHelpers.getField(map.kakaoMap.getLabelManager().getLayer(), "labels");
    LatLng at = ReflectionHelpers.getField(labels.get(0), "position");
    // The store's expected latitude and longitude, each compared within 1e-9 degrees.
    assertEquals(37.5637, at.getLatitude(), 1e-9);
    assertEquals(126.9838, at.getLongitude(), 1e-9);
  }

  @Test
  public void theQuickIconsDialTheStoreAndSendAGuestToSignInBeforeReserving() throws Exception {
    StoreMainActivity store = (StoreMainActivity) openStore();
    // binding holds the activity's views, so the quick icons are clicked directly.
    store.binding.lyQuickCall.performClick();
    assertEquals("tel:02-000-0001", Screens.started().getDataString());
    // This test signs no one in, so reserving sends the guest to the login page.
    store.binding.lyQuickReservation.performClick();
    Intent login = Screens.started(MainWebActivity.class);
    assertEquals(AppUrls.LOGIN_WEB_URL, login.getStringExtra("url"));
    // returnUrl is URL-encoded, so the expected path is encoded the same way with URLEncoder
    // before its ending is compared.
    assertTrue(login.getStringExtra("returnUrl"), login.getStringExtra("returnUrl").endsWith(URLEncoder.encode("/store/service/reservation?storeCode=S001", "UTF-8")));
  }

  @Test
  public void theShareAndBarcodeQuickIconsShowAndShareTheStoreOrOpenTheScanner() {
    StoreMainActivity store = (StoreMainActivity) openStore();
    for (android.view.View icon : new android.view.View[] {store.binding.lyQuickShare, store.binding.lyQuickBarcode}) {
      // Each icon must be on screen with a non-zero size, not just attached to the layout.
      assertTrue(icon.isShown() && icon.getWidth() > 0 && icon.getHeight() > 0);
    }
    store.binding.lyQuickShare.performClick();
    // Sharing starts a chooser whose EXTRA_INTENT holds the share intent itself, with the store's
    // display address as its text.
    Intent share = Screens.started().getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(AppUrls.BASE_WEB_URL + "/display?storeCode=S001", share.getStringExtra(Intent.EXTRA_TEXT));
    store.binding.lyQuickBarcode.performClick();
    Screens.started(com.alvobex.amorepacificmall.app.screen.activity.search.BarcodeScanActivity.class);
  }

  @Test
  public void aStoreLinkWithATabOpensThatStoreThroughTheGate() {
    // A web link to a store display with tab=2 is routed through the gate, not straight to the
    // store.
    NavigationUtils.moveToPage(Robolectric.buildActivity(Activity.class).setup().get(), AppUrls.BASE_WEB_URL + "/store/display?storeCode=S002&tab=2");
    Screens.open(Screens.started(StoreGateActivity.class));
    Intent store = Screens.started(StoreMainActivity.class);
    assertEquals("S002", store.getStringExtra("STORE_CODE"));
    // The tab is passed on as the string 2.
    assertEquals("2", store.getStringExtra("STORE_TAB_CODE"));
  }

  @Test
  public void scrollingTheStoreUpFadesItsHeader() {
    StoreMainActivity store = (StoreMainActivity) openStore();
    // A 500 px scroll offset fades the header out fully; the alpha is compared with zero
    // tolerance.
    store.binding.stickyLayout.onScrollOffsetChanged(500, 0);   // as the layout reports a scroll
    assertEquals(0f, store.binding.lyHeader.getAlpha(), 0f);
  }

  @Test
  public void theHomesReservationButtonOpensTheReservationTab() {
    StoreMainActivity store = (StoreMainActivity) openStore();
    store.findViewById(R.id.btn_go_reservation).performClick();
    // The wait covers any delay before the pager moves to item 2.
    AppDriver.idleUntil(() -> store.binding.mainViewpager.getCurrentItem() == 2);
    assertEquals(2, store.binding.mainViewpager.getCurrentItem());
  }

  @Test
  public void aMemberWhoCheckedInTodayIsWelcomedOnTheStoreHome() throws Exception {
    String token = server.signIn("1001");
    // Checks in over raw HTTP with the member's bearer token and the same JSON body the scanner
    // tests' QR codes carry, before the app is signed in.
    HttpURLConnection checkIn = (HttpURLConnection) new URL(server.url() + "oop/v1/check-in/doCheckIn").openConnection();
    checkIn.setRequestMethod("POST");
    checkIn.setDoOutput(true);
    checkIn.setRequestProperty("Authorization", "Bearer " + token);
    checkIn.getOutputStream().write("{\"checkInSn\":1,\"storeCode\":\"S001\"}".getBytes("UTF-8"));
    // getResponseCode completes the request; 200 shows the stub accepted the check-in.
    assertEquals(200, checkIn.getResponseCode());
    // The app is then signed in with that same token, so the store home sees the member who
    // checked in.
    new LoginHandler(Robolectric.buildActivity(Activity.class).setup().get()).setLogin("1001", token, "N", "N");
    Screens.settle();

    StoreMainActivity store = (StoreMainActivity) openStore();
    AppDriver.idleUntil(() -> Screens.texts(store).contains("첫 체크인을 환영합니다."));
    assertTrue(Screens.texts(store), Screens.texts(store).contains("첫 체크인을 환영합니다."));
    assertEquals(android.view.View.VISIBLE, store.binding.ivCheckInStatus.getVisibility());
  }

  @Test
  public void theModeSwitchsMallEntryLeavesTheStore() {
    StoreMainActivity store = (StoreMainActivity) openStore();
    store.binding.ivSelect.performClick();
    // go_mall is the mall entry in the mode switch dialog; picking it closes the store screen.
    ShadowDialog.getLatestDialog().findViewById(R.id.go_mall).performClick();
    assertTrue(store.isFinishing());
  }
}
