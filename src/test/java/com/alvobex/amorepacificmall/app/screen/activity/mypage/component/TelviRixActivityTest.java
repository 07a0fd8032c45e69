/*
 * Robolectric tests of my page and the newer pouch activity against one stub server shared by the
 * whole class. A test signs in either through the login web page's scheme URL or directly with
 * LoginHandler.setLogin and a token from server.signIn. NavigationUtils then asks for my page, and
 * startNext builds whatever activity the app asked to start from the recorded intent. Checks read
 * visible texts joined with '|' through shown, or read particular views, after waiting for the
 * server's data to render.
 */
package com.alvobex.amorepacificmall.app.screen.activity.mypage.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.alvobex.amorepacificmall.R;
import app.config.AppUrls;
import com.alvobex.amorepacificmall.app.screen.activity.Screens;
import app.filechooser.LoginHandler;
import com.alvobex.amorepacificmall.utils.NavigationUtils;

import com.alvobex.amorepacificmall.AppDriver;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.server.MallStubServer;

/** Signing in on the login page, then opening my page: the member's name, level, points and orders come from the server. */
@RunWith(RobolectricTestRunner.class)
public class TelviRixActivityTest {
  /**
   * A ClassRule keeps one stub server for all tests in the class instead of one per test.
   */
  @ClassRule public static final MallStubServer server = MallStubServer.rule();

  private static Activity startNext(Application app) throws Exception {
    Intent intent = shadowOf(app).getNextStartedActivity();
    // Robolectric records startActivity calls instead of running them. This takes the next
    // recorded intent, loads its component class by name and builds and sets up that activity with
    // the same intent, so its extras arrive. If nothing was started, the intent is null and this
    // throws.
    return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
  }

  /**
   * Visible texts are joined in layout order, each followed by '|', so a test can match a label
   * and its neighbouring value as one substring, such as "|Mall상품 2건|배송완료|".
   */
  private static String shown(Activity a) {
    StringBuilder out = new StringBuilder();
    texts(a.getWindow().getDecorView(), out);
    return out.toString();
  }

  private static void texts(View v, StringBuilder out) {
    // A view that is not visible stops the walk for its whole subtree, so texts inside hidden
    // parents never appear.
    if (v.getVisibility() != View.VISIBLE) return;
    if (v instanceof TextView) out.append(((TextView) v).getText()).append('|');
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
  }

  @Test
  public void myPageShowsTheSignedInMember() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // moveToLoginPage records the start of the web login screen; startNext builds it so the test
    // can reach its web view.
    NavigationUtils.moveToLoginPage(app);
    WebView page = startNext(app).findViewById(R.id.webMainWebView);
    // the login page ends by sending the app its scheme with the issued token
    shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
        "shopapp://setlogin?member_sn=1001&access_token=" + server.signIn("1001") + "&is_auto_login=Y&is_employee=N");
    // Feeding the scheme URL to the web view client directly hands the app the login result. The
    // cart merge request is a sign-in effect the stub can record, so the test waits for it before
    // opening my page.
    AppDriver.idleUntil(() -> server.requests.contains("POST /order/v1/carts/merge"));

    NavigationUtils.moveToTelviRix(app, true);
    Activity myPage = startNext(app);
    assertEquals(TelviRixActivity.class, myPage.getClass());
    // Both the order summary and the points are waited for, since either may render first.
    AppDriver.idleUntil(() -> shown(myPage).contains("|Mall상품 2건|배송완료|리뷰작성하기|") && shown(myPage).contains("|1,200P|"));
    String shown = shown(myPage);
    assertTrue(shown, shown.contains("|Hana Kim님|"));
    assertTrue(shown, shown.contains("|GOLD|"));
    assertTrue(shown, shown.contains("|1,200P|"));
    assertTrue(shown, shown.contains("|Mall상품 2건|배송완료|리뷰작성하기|"));
  }

  @Test
  public void theBarcodeButtonShowsTheMembersPointsAndCardBarcode() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // The throwaway activity only gives LoginHandler a context; setLogin stores member 1001 with
    // the stub's token.
    new LoginHandler(Robolectric.buildActivity(Activity.class).setup().get()).setLogin("1001", server.signIn("1001"), "N", "N");
    NavigationUtils.moveToTelviRix(app, true);
    Activity myPage = startNext(app);
    AppDriver.idleUntil(() -> shown(myPage).contains("|1,200P|")); // the member's points have come
    myPage.findViewById(R.id.iv_barcode).performClick();
    // Idling the main looper runs what the click posted, so the barcode view is drawn before its
    // texts are read.
    shadowOf(Looper.getMainLooper()).idle();
    String shown = shown(myPage);
    assertTrue(shown, shown.contains("|1,200P|") && shown.contains("|9000 001|"));
  }

  @Test
  public void thePacificPointRowShowsTheMembersAvailableSavedAndUsedPoints() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    new LoginHandler(Robolectric.buildActivity(Activity.class).setup().get()).setLogin("1001", server.signIn("1001"), "N", "N");
    NavigationUtils.moveToTelviRix(app, true);
    Activity myPage = startNext(app);
    // The points row fills three values from one member: 5,000P available, 8,000P saved and 3,000P
    // used, so available plus used equals saved (5,000 + 3,000 = 8,000).
    myPage.findViewById(R.id.ly_my_ppoint).performClick();
    // The used value is the one waited on, as the sign that the points response has been applied.
    AppDriver.idleUntil(() -> "3,000P".contentEquals(((TextView) myPage.findViewById(R.id.tv_usedPoint)).getText()));
    assertEquals("5,000P", ((TextView) myPage.findViewById(R.id.tv_avaliPoint)).getText().toString());
    assertEquals("8,000P", ((TextView) myPage.findViewById(R.id.tv_savePoint)).getText().toString());
    assertEquals("3,000P", ((TextView) myPage.findViewById(R.id.tv_usedPoint)).getText().toString());
  }

  @Test
  public void theDepositAccountRowOpensTheDepositAccountPage() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    new LoginHandler(Robolectric.buildActivity(Activity.class).setup().get()).setLogin("1001", server.signIn("1001"), "N", "N");
    NavigationUtils.moveToTelviRix(app, true);
    startNext(app).findViewById(R.id.ly_mng_deposit).performClick();
    // The deposit row starts a web screen whose url extra is exactly the deposit management URL.
    assertEquals(AppUrls.MENU_URL_DEPOSIT_MANAGEMENT, shadowOf(app).getNextStartedActivity().getStringExtra("url"));
  }

  @Test
  public void theOpenNewPouchShowsTheProfilePageANewIntentAsksFor() {
    Application app = RuntimeEnvironment.getApplication();
    new LoginHandler(Robolectric.buildActivity(Activity.class).setup().get()).setLogin("1001", server.signIn("1001"), "N", "N");
    // The pouch activity is built directly and then handed a new intent, which tests what it does
    // with one while it is already running.
    ActivityController<TelviRixActivityNew> pouch = Robolectric.buildActivity(TelviRixActivityNew.class, new Intent(app, TelviRixActivityNew.class)).setup();
    shadowOf(Looper.getMainLooper()).idle();
    String page = server.url() + "community/profile/home?profileSn=7";
    // Position 1 and a profile URL in the new intent must move the pager to page 1 and load that
    // URL in the profile fragment's web view.
    pouch.newIntent(new Intent(app, TelviRixActivityNew.class).putExtra("PARAM_POUCH_POSITION", 1).putExtra("PARAM_POUCH_PROFILE_URL", page));
    AppDriver.idleUntil(() -> page.equals(shadowOf(pouch.get().myProfileFragment.getBinding().mainTabWebView).getLastLoadedUrl()));
    assertEquals(page, shadowOf(pouch.get().myProfileFragment.getBinding().mainTabWebView).getLastLoadedUrl());
    assertEquals(1, pouch.get().binding.viewPager.getCurrentItem());
  }

  @Test
  public void theOftenBoughtTabListsTheProductsOfTheMembersOrders() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    new LoginHandler(Robolectric.buildActivity(Activity.class).setup().get()).setLogin("1001", server.signIn("1001"), "N", "N");
    NavigationUtils.moveToTelviRix(app, true);
    Activity myPage = startNext(app);
    // Screens.tap finds the tab by its shown label.
    Screens.tap(myPage, "자주 구매한 상품");
    // The wait ends only when one expected product shows and an excluded one is absent, so a
    // half-loaded list cannot pass.
    AppDriver.idleUntil(() -> Screens.texts(myPage).contains("Water Night Mask") && !Screens.texts(myPage).contains("Green Tea Serum"));
    String shown = Screens.texts(myPage);
    assertTrue(shown, shown.contains("Daybreak Serum") && shown.contains("Water Night Mask") && !shown.contains("Green Tea Serum"));
  }

  @Test
  public void theProfilePageOfTheNewPouchComesBackAfterARotation() {
    Application app = RuntimeEnvironment.getApplication();
    String profile = server.url() + "my/profile";
    ActivityController<TelviRixActivityNew> pouch = Robolectric.buildActivity(TelviRixActivityNew.class,
        new Intent(app, TelviRixActivityNew.class).putExtra("PARAM_POUCH_POSITION", 1).putExtra("PARAM_POUCH_PROFILE_URL", profile)).setup();
    // recreate destroys and rebuilds the activity the way a configuration change does.
    pouch.recreate(); // the system rebuilds the pager's pages from their saved state
    // The web view is looked up again after recreate, since the old one belonged to the destroyed
    // instance.
    WebView page = pouch.get().findViewById(R.id.main_tab_web_view);
    AppDriver.idleUntil(() -> profile.equals(shadowOf(page).getLastLoadedUrl()));
    assertEquals(profile, shadowOf(page).getLastLoadedUrl());
  }
}
