/*
 * Exercises store check-in end to end under Robolectric on a 360 by 640 dp xhdpi screen, with a
 * fresh stub server for each test. Before each test the server's address goes into a system
 * property, the remembered store code is cleared and member 1001 is signed in. After each test the
 * held camera frame is cleared, the scanner's reading is paused if a scanner was opened, and the
 * server is stopped. Scanner tests grant the camera permission, open StoreCheckInActivity, hand
 * CameraSource a QR bitmap built by qr and wait for the doCheckIn POST. Other tests reach the
 * check-in complete screen through NavigationUtils or a web link and read its texts, coupon list
 * and server calls.
 */
package com.alvobex.amorepacificmall.app.screen.activity.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import com.alvobex.amorepacificmall.AppDriver;
import androidx.recyclerview.widget.RecyclerView;
import app.config.AppUrls;
import app.filechooser.LoginHandler;
import com.alvobex.amorepacificmall.app.screen.view.dialog.CheckInStoreDialogActivity;
import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.activity.Screens;
import com.alvobex.amorepacificmall.utils.NavigationUtils;
import com.alvobex.amorepacificmall.utils.barcode.camera.CameraSource;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import stubs.server.MallStubServer;

/** QR check-in at a store, the check-in complete screen and using one of its coupons. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StoreCheckInActivityTest {
  /**
   * Created in signIn and stopped in stopServer, so no recorded request carries over between
   * tests.
   */
  private MallStubServer server;
  /**
   * JUnit makes a new instance for each test, so this stays null in tests that never open the
   * scanner, and stopServer then skips the pause.
   */
  private StoreCheckInActivity scanner;

  @Before
  public void signIn() {
    server = MallStubServer.start();
    // Points the app at this test's server through MallStubServer.URL_PROPERTY before the sign-in
    // below makes any call.
    System.setProperty(MallStubServer.URL_PROPERTY, server.url());
    // The store code is held statically on StoreMainActivity and would otherwise survive from an
    // earlier test.
    StoreMainActivity.setStoreCode(null);
    new LoginHandler(Robolectric.buildActivity(Activity.class).setup().get()).setLogin("1001", server.signIn("1001"), "N", "N");
    Screens.settle();
  }

  @After
  public void stopServer() {
    // Clears the frame the tests give CameraSource, so a QR from this test never reaches the next
    // one.
    CameraSource.hold(null);
    if (scanner != null) scanner.barcodeReader.pauseScanning();   // its camera outlives the test
    server.stop();
  }

  /**
   * Renders text as a 400 by 400 QR bitmap: each module the encoder set becomes a black pixel and
   * every other pixel is white.
   */
  private static Bitmap qr(String text) throws Exception {
    BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
    Bitmap b = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
    // BitMatrix.get takes x and then y, in the same order as setPixel, so the image is not
    // transposed.
    for (int x = 0; x < 400; x++) for (int y = 0; y < 400; y++) b.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
    return b;
  }

  @Test
  public void aScannedStoreQrRecordsTheVisitAndTheCompleteScreenShowsItsCoupons() throws Exception {
    // Granted before the scanner opens, so it gets its camera.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    scanner = (StoreCheckInActivity) Screens.open(a -> NavigationUtils.moveToCheckIn(a, false));
    // The payload names check-in serial 1 at store S001, the store the successful check-ins in
    // these tests use.
    CameraSource.hold(qr("{\"checkInSn\":1,\"storeCode\":\"S001\"}"));
    AppDriver.idleUntil(() -> server.requests.contains("POST /oop/v1/check-in/doCheckIn"));
    assertTrue(server.requests.toString(), server.requests.contains("POST /oop/v1/check-in/doCheckIn"));

    // The check-in started the complete screen; the test opens it from that captured intent.
    Activity complete = Screens.open(Screens.started(StoreCheckInCompleteActivity.class));
    // Waits for C002, the later of the two coupons checked below, and only then reads the texts
    // once.
    AppDriver.idleUntil(() -> Screens.texts(complete).contains("C002|"));
    String shown = Screens.texts(complete);
    assertTrue(shown, shown.contains("1번째 방문") && shown.contains("C001|") && shown.contains("C002|"));
  }

  @Test
  public void theStoresCheckInLinkChecksInOrTellsOfAnUnknownStore() {
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    // A web link to the completed page is routed to the native complete screen for the store in
    // its query.
    NavigationUtils.moveToPage(host, AppUrls.BASE_WEB_URL + "/store/checkIn/completed?checkInSn=1&storeCode=S001");
    Activity complete = Screens.open(Screens.started(StoreCheckInCompleteActivity.class));
    AppDriver.idleUntil(() -> Screens.texts(complete).contains("1번째 방문"));
    assertTrue(Screens.texts(complete).contains("1번째 방문"));

    // With S999 in the same link, the app starts the dialog activity with a message in its msg
    // extra instead of the complete screen.
    NavigationUtils.moveToPage(host, AppUrls.BASE_WEB_URL + "/store/checkIn/completed?checkInSn=1&storeCode=S999");
    assertEquals("체크인 일련번호가 유효하지 않습니다.", Screens.started(CheckInStoreDialogActivity.class).getStringExtra("msg"));
  }

  @Test
  public void aCouponConfirmedByTheClerkIsUsedAtTheServer() {
    // With true and a store code, moveToCheckIn opens the complete screen for S001 directly, with
    // no scan.
    Activity complete = Screens.open(a -> NavigationUtils.moveToCheckIn(a, true, "S001"));
    RecyclerView coupons = complete.findViewById(R.id.rv_coupon);
    AppDriver.idleUntil(() -> coupons.getChildCount() > 0);
    // The coupon selected here is the one the clerk check below acts on; the server assertion
    // expects it to be C001.
    coupons.getChildAt(0).performClick();
    Screens.settle();
    complete.findViewById(R.id.clerk_check).performClick();
    // btn_right confirms the clerk dialog.
    ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
    AppDriver.idleUntil(() -> complete.getString(R.string.store_coupon_used_text).contentEquals(((TextView) complete.findViewById(R.id.not_available_coupon)).getText()));
    // startsWith is used because the request carries a query string after the coupon id.
    assertTrue(server.requests.toString(), server.requests.stream().anyMatch(r -> r.startsWith("POST /oop/v1/coupons/C001/useCoupon?")));
    TextView used = complete.findViewById(R.id.not_available_coupon);
    assertEquals(complete.getString(R.string.store_coupon_used_text), used.getText().toString());
  }

  @Test
  public void aRowThatShowedAUsedCouponShowsTheNextCouponAsUsableWhenRecycled() {
    Activity complete = Screens.open(a -> NavigationUtils.moveToCheckIn(a, true, "S001"));
    RecyclerView coupons = complete.findViewById(R.id.rv_coupon);
    AppDriver.idleUntil(() -> coupons.getChildCount() > 1);
    app.store.CouponListAdapter adapter = (app.store.CouponListAdapter) coupons.getAdapter();
    adapter.refreshList();   // as after the clerk confirms the first coupon
    Screens.settle();
    app.store.CouponListAdapter.CouponViewHolder row = (app.store.CouponListAdapter.CouponViewHolder) coupons.findViewHolderForAdapterPosition(0);
    // The title colour of a row bound to a usable coupon serves as the reference.
    int usable = ((app.store.CouponListAdapter.CouponViewHolder) coupons.findViewHolderForAdapterPosition(1)).titleView.getCurrentTextColor();
    adapter.onBindViewHolder(row, 1);   // the used coupon's row recycled for the next coupon
    assertEquals(usable, row.titleView.getCurrentTextColor());
  }

  @Test
  public void aQrOfAnUnknownStoreShowsTheNotFoundMessageAndKeepsScanning() throws Exception {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    scanner = (StoreCheckInActivity) Screens.open(a -> NavigationUtils.moveToCheckIn(a, false));
    View notFound = scanner.findViewById(R.id.qr_not_found_msg);
    // isShown is false while the view or any parent is hidden, so it must start false and turn
    // true only after the scan.
    assertFalse(notFound.isShown());
    CameraSource.hold(qr("{\"checkInSn\":1,\"storeCode\":\"S999\"}"));
    assertTrue(AppDriver.idleUntil(notFound::isShown));   // after the server's not-found answer, for 3 s
    assertTrue(server.requests.toString(), server.requests.contains("POST /oop/v1/check-in/doCheckIn"));
    // Not finishing means the scanner stays open to read another code.
    assertFalse(scanner.isFinishing());
  }

  @Test
  public void theQrCodesCountdownShowsItsSecondsInAHalfHourTimeZone() {
    // Saves the JVM's default zone so the finally block can restore it for later tests.
    java.util.TimeZone zone = java.util.TimeZone.getDefault();
    // Asia/Kolkata is offset from UTC by 5 hours 30 minutes, so any use of the default zone in
    // turning the remaining time into text would show in the minutes field.
    java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Kolkata"));
    try {
      shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
      scanner = (StoreCheckInActivity) Screens.open(a -> NavigationUtils.moveToCheckIn(a, false));
      scanner.findViewById(R.id.check_in_change).performClick();   // shows the member's QR code with its countdown
      // Runs the main looper's pending tasks so the countdown's first text is set before it is
      // read.
      shadowOf(android.os.Looper.getMainLooper()).idle();
      assertEquals("00:03", ((TextView) scanner.findViewById(R.id.qr_image_timer)).getText().toString());
    } finally {
      java.util.TimeZone.setDefault(zone);
    }
  }

  @Test
  public void storePagesOpenTheirWebAddresses() {
    // An application context is enough to start these pages; each url extra is checked only by its
    // ending, so the base address does not matter.
    NavigationUtils.moveToStoreMyPage(RuntimeEnvironment.getApplication(), "S001");
    String url = Screens.started().getStringExtra("url");
    assertTrue(url, url.endsWith("/store/my/home?storeCode=S001"));
    NavigationUtils.moveToStoreReservationRequest(RuntimeEnvironment.getApplication(), "S001");
    url = Screens.started().getStringExtra("url");
    // In the reservation address, serviceNo=0 comes before storeCode in the query.
    assertTrue(url, url.endsWith("/store/service/reservation?serviceNo=0&storeCode=S001"));
  }

  @Test
  public void aLaterScanOfTheRightStoreChecksInAfterAnUnknownStoresQr() throws Exception {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    scanner = (StoreCheckInActivity) Screens.open(a -> NavigationUtils.moveToCheckIn(a, false));
    CameraSource.hold(qr("{\"checkInSn\":1,\"storeCode\":\"S999\"}"));
    // Waits only for the POST from the unknown store's scan, then gives the same scanner the right
    // store's QR.
    AppDriver.idleUntil(() -> server.requests.contains("POST /oop/v1/check-in/doCheckIn"));
    CameraSource.hold(qr("{\"checkInSn\":1,\"storeCode\":\"S001\"}"));
    // The scanner finishes once the second, valid check-in goes through.
    AppDriver.idleUntil(scanner::isFinishing);
    assertTrue(completeScreen(Screens.started(StoreCheckInCompleteActivity.class)).contains("1번째 방문"));
  }

  @Test
  public void aCheckInLinkAfterAVisitElsewhereShowsTheLinksStoreAndCoupons() throws Exception {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    scanner = (StoreCheckInActivity) Screens.open(a -> NavigationUtils.moveToCheckIn(a, false));
    CameraSource.hold(qr("{\"checkInSn\":1,\"storeCode\":\"S002\"}"));
    AppDriver.idleUntil(scanner::isFinishing);
    // Reads the start for the S002 visit, so the intent read at the end of the test is the one the
    // link starts.
    Screens.started(StoreCheckInCompleteActivity.class);  // the visit at S002
    NavigationUtils.moveToPage(scanner, AppUrls.BASE_WEB_URL + "/store/checkIn/completed?checkInSn=1&storeCode=S001");
    // peek leaves the intent in place, so the wait does not consume what the next line reads.
    AppDriver.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    String shown = completeScreen(Screens.started(StoreCheckInCompleteActivity.class));
    // C001 must show and C003 must not, so the coupon list is the linked store's and not one left
    // over from the S002 visit.
    assertTrue(shown, shown.contains("1번째 방문") && shown.contains("C001|") && !shown.contains("C003|"));
  }

  @Test
  public void theCompleteScreenGreetsTheMemberByName() {
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    // Opens the complete screen from a bare host; completeScreen then opens the started intent and
    // waits for the visit text.
    NavigationUtils.moveToCheckIn(host, true, "S001");
    String shown = completeScreen(Screens.started(StoreCheckInCompleteActivity.class));
    assertTrue(shown, shown.contains("Hana Kim님"));
  }

  /** Opens the check-in complete screen and gives its texts once the visit shows. */
  private static String completeScreen(android.content.Intent started) {
    Activity done = Screens.open(started);
    // Matches the visit text without its count, so any visit number will do.
    AppDriver.idleUntil(() -> Screens.texts(done).contains("번째 방문"));
    return Screens.texts(done);
  }
}
