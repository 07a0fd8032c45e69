/*
 * Checks the cart badge in the main header against the cart count the test server holds. The first
 * test covers a signed-in member. The second covers a guest cart merged into the member's cart at
 * login. MainScreen drives the main screen, holds the member token, and gives access to the server
 * and its log of received requests. Each test adds items with the same POST requests the cart page
 * sends, opens a screen, and idles until the badge or the request log shows the expected result.
 */
package app.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.alvobex.amorepacificmall.AppDriver;
import android.content.Intent;
import android.webkit.WebView;
import com.alvobex.amorepacificmall.app.screen.activity.webview.MainWebActivity;
import com.alvobex.amorepacificmall.app.screen.MainScreen;
import com.alvobex.amorepacificmall.common.GlobalVariable;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CartManagerTest {
  private final MainScreen main = new MainScreen();

  @After
  public void stop() {
    // Runs after each test, pass or fail, so the main screen is stopped every time.
    main.stop();
  }

  @Test
  public void theCartBadgeShowsTheServersCount() throws Exception {
    // Signing in first puts a bearer token in main.token for the cart requests below.
    main.signIn("1001");
    for (String sn : new String[] {"101", "104"}) { // what the cart web page does on "add to cart"
      // Products 101 and 104 are added for this member, so the server's count becomes 2.
      main.request("POST", "order/v1/carts", "{\"onlineProdSn\":" + sn + "}", "Authorization", "Bearer " + main.token);
    }
    main.open("giftRecommend");
    // idleUntil returns false instead of failing when its time runs out, so the assertions after
    // it carry the check.
    AppDriver.idleUntil(() -> "2".contentEquals(main.activity.binding.mainHeaderView.mCartBadgeView.getText()));
    assertTrue(main.activity.binding.mainHeaderView.mCartBadgeView.isShown());
    assertEquals("2", main.activity.binding.mainHeaderView.mCartBadgeView.getText().toString());
    CartManager.updateCartNumber(main.activity);
    CartManager.updateCartNumber(main.activity); // within a second of the first: not sent
    // Waiting for at least two count requests and then asserting exactly two checks that the
    // repeated update added no third request.
    AppDriver.idleUntil(() -> main.server.requests.stream().filter(r -> r.startsWith("GET /order/v1/carts/count")).count() >= 2);
    assertEquals(2, main.server.requests.stream().filter(r -> r.startsWith("GET /order/v1/carts/count")).count());
  }

  @Test
  public void theGuestCartMergesOnLoginAndTheHeaderShowsTheMergedCount() throws Exception {
    // Product 101 goes into member 1001's cart through a token taken from the server directly, and
    // 103 into the guest cart keyed by the non-member cart id, so the merged count is 2.
    main.request("POST", "order/v1/carts", "{\"onlineProdSn\":101}", "Authorization", "Bearer " + main.server.signIn("1001"));
    main.request("POST", "order/v1/carts", "{\"onlineProdSn\":103}", "X-G1ECP-CartNonmemberKey", GlobalVariable.getNonmemberCartId());
    main.open("giftRecommend").tap("Footer login");
    // Tapping the footer login starts the login web screen, which the test picks up as the next
    // started activity.
    Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(MainWebActivity.class.getName(), login.getComponent().getClassName());
    // Pausing and stopping the main screen here lets it be restarted and resumed later, as on
    // returning from login.
    main.controller.pause().stop(); // under the login page
    MainWebActivity web = Robolectric.buildActivity(MainWebActivity.class, login).setup().get();
    main.idle(3000); // the member signs in on the page (the page's own cart count is over a second old)
    WebView page = web.binding.webMainWebView;
    // the login page hands the signed-in member to the app
    main.token = main.server.signIn("1001");
    // The setlogin link is handed to the web view client as if the page had loaded it, carrying
    // the member number and the new token in its query.
    shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "shopapp://setlogin?member_sn=1001&access_token="
        + main.token + "&is_auto_login=N&is_employee=N");
    // Both conditions must hold: the web screen is finishing, and the merge request has reached
    // the server.
    AppDriver.idleUntil(() -> web.isFinishing() && main.server.requests.contains("POST /order/v1/carts/merge"));
    assertTrue(main.server.requests.contains("POST /order/v1/carts/merge"));
    // The server's own count, fetched directly, is 2 after the merge, whatever the badge shows.
    assertTrue(main.get("order/v1/carts/count").contains("\"cartQty\":2"));
    assertTrue(web.isFinishing()); // back to where the login started
    // Restarting and resuming the main screen mirrors coming back from login. The badge is then
    // awaited until it shows the merged 2.
    main.controller.restart().resume();
    android.widget.TextView badge = main.activity.binding.mainHeaderView.mCartBadgeView;
    AppDriver.idleUntil(() -> "2".contentEquals(badge.getText()));
    assertEquals("2", badge.getText().toString());
  }
}
