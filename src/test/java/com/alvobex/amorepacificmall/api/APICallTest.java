/*
 * Tests the API call queue against a fresh stub server: in-order runs, calls added from several
 * threads at once, maintenance, token refresh and an expired token. Each test gets a new
 * MainScreen, whose constructor points the app at its server and ends the queued calls left by
 * earlier tests, plus a plain Activity as the calls' context. stop closes the screen and the
 * server after each test.
 */
package com.alvobex.amorepacificmall.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.alvobex.amorepacificmall.AppDriver;
import android.app.Activity;
import android.content.Intent;
import app.api.ApiCallQueue;
import app.api.ApiCallback;
import app.api.call.ProductLikeCall;
import app.model2.ApiResult;
import app.util2.TokenManager;
import com.alvobex.amorepacificmall.app.screen.MainScreen;
import com.alvobex.amorepacificmall.app.screen.view.dialog.MaintenanceActivity;
import com.alvobex.amorepacificmall.common.GlobalVariable;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class APICallTest {
  private final MainScreen main = new MainScreen();
  private final Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
  /**
   * Callback results in the order they arrive, such as "104 true" or "101 failed".
   */
  private final List<String> heard = new ArrayList<>();

  @After
  public void stop() {
    main.stop();
  }

  /**
   * A like call for one product number; its callbacks record the number with the result, or with
   * "failed".
   */
  private ProductLikeCall like(long sn) {
    return new ProductLikeCall(screen, sn, new ApiCallback<ApiResult>() {
      @Override public void onResponse(ApiResult r) { heard.add(sn + " " + r.result); }
      @Override public void onFailure() { heard.add(sn + " failed"); }
    });
  }

  @Test
  public void theQueueRunsItsCallsInOrder() {
    main.signIn("1001");
    ApiCallQueue.getInstance().addCall(like(104));
    ApiCallQueue.getInstance().addCall(like(101));
    // A single runNext starts the queue, so both answers can arrive only if the queue moves on by
    // itself after the first call.
    ApiCallQueue.getInstance().runNext();
    AppDriver.idleUntil(() -> heard.size() == 2);
    assertEquals(List.of("104 true", "101 true"), heard);
    // The server must also have seen 104's request before 101's, not only the app's callbacks in
    // that order.
    assertTrue(main.server.requests.indexOf("POST /display/v2/M01/like/online-products/104")
        < main.server.requests.indexOf("POST /display/v2/M01/like/online-products/101"));
  }

  @Test
  public void callsQueuedFromSeveralThreadsAtOnceAllRun() throws Exception {
    // as the screens' repositories queue their calls, each from an IO thread
    List<Thread> adders = new ArrayList<>();
    int[] ran = new int[1];
    for (int t = 0; t < 4; t++) {
      adders.add(new Thread(() -> {
        for (int i = 0; i < 5000; i++) {
          ApiCallQueue.getInstance().addCall(new APICall(screen, false) {
            @Override public void run() {
              ran[0]++;
              // Each call reports itself done with RUNNEXT, which the single runNext below needs
              // to reach all of them.
              callDone(ResultType.ACTION_RESULT_RUNNEXT);
            }
          });
        }
      }));
    }
    for (Thread t : adders) t.start();
    // Joined before running, so all 4 × 5000 = 20000 calls are queued first.
    for (Thread t : adders) t.join();
    ApiCallQueue.getInstance().runNext();
    AppDriver.idleUntil(() -> ran[0] == 20000);
    assertEquals(20000, ran[0]);
  }

  @Test
  public void maintenanceOpensItsScreenAndDropsTheQueuedCalls() {
    main.signIn("1001");
    main.server.setMaintenance(true);
    ApiCallQueue.getInstance().addCall(like(104));
    ApiCallQueue.getInstance().addCall(like(101));
    ApiCallQueue.getInstance().runNext();
    // Waits both for a callback and for a started screen; peek leaves the intent in place for the
    // next line to take.
    AppDriver.idleUntil(() -> !heard.isEmpty() && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(MaintenanceActivity.class.getName(), next.getComponent().getClassName());
    assertEquals("The mall is being updated.", next.getStringExtra("msg"));
    // Only the first call is answered, as a failure; the second is dropped without a callback and
    // the queue ends empty.
    assertEquals(List.of("104 failed"), heard);
    assertEquals(0, ApiCallQueue.getInstance().getCount());
  }

  @Test
  public void aTokenRefreshStoresTheNewTokenFromTheCookies() throws Exception {
    main.signIn("1001");
    boolean[] done = new boolean[1];
    TokenManager.refreshAccessToken(screen, new TokenManager.RefreshCallback() {
      @Override public void onSuccess() { done[0] = true; }
      @Override public void onFailure() { }
    });
    AppDriver.idleUntil(() -> done[0]);
    assertTrue(done[0]);
    String old = main.token;
    // main.token is replaced before the get below, so that request uses the refreshed token.
    main.token = GlobalVariable.getAccessToken();
    assertFalse(old.equals(main.token));
    // The server must tie the new token to member 1001.
    assertTrue(main.get("token/member").contains("\"memberSn\":\"1001\""));
  }

  @Test
  public void anExpiredTokenShowsTheTokenDialogWhoseOkOpensTheLogin() {
    TokenManager.tokenDialog = null; // one an earlier test left up would stand in for this one
    main.signIn("1001");
    GlobalVariable.setAccessToken("expired"); // a token the server no longer knows: it answers 401
    main.open("giftRecommend");
    androidx.recyclerview.widget.RecyclerView gifts =
        ((com.alvobex.amorepacificmall.app.screen.gift.GiftTabFragmentNew) main.activity.getViewFragment()).binding.topGiftRecyclerView;
    AppDriver.idleUntil(() -> gifts.getChildCount() > 0);
    // Liking the first gift sends a call with the expired token.
    gifts.getChildAt(0).findViewById(com.alvobex.amorepacificmall.R.id.iv_like).performClick();
    AppDriver.idleUntil(() -> TokenManager.tokenDialog != null && TokenManager.tokenDialog.isShowing());

    assertTrue(TokenManager.tokenDialog.isShowing());
    assertTrue(MainScreen.texts(TokenManager.tokenDialog.getWindow().getDecorView()).contains("Token fail msg"));
    assertFalse(app.prefs.PrefHelper.getBooleanPref(screen, "is_login", false)); // the session is ended
    TokenManager.tokenDialog.findViewById(com.alvobex.amorepacificmall.R.id.bt_right).performClick();
    Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertTrue(login.getComponent().getClassName().endsWith(".MainWebActivity"));
    // The login URL may sit under any extra key; only its value is checked.
    assertTrue(login.getExtras().keySet().stream().anyMatch(k -> app.config.AppUrls.LOGIN_WEB_URL.equals(login.getExtras().get(k))));
  }
}
