/*
 * Drives the gift tab through MainScreen to like and unlike the first top-gift product, checking
 * the toast, the heart drawable and the stub server's own like list, and checks that a guest's tap
 * opens the login web page and sends no like request. JUnit makes a new instance per test, so each
 * test gets its own MainScreen, which is stopped after it.
 */
package com.alvobex.amorepacificmall.app.screen.gift;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.alvobex.amorepacificmall.AppDriver;
import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.MainScreen;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GiftLikeTest {
  private final MainScreen main = new MainScreen();

  @After
  public void stop() {
    main.stop();
  }

  private ImageView heartOfFirstTopGift() {
    RecyclerView list = ((GiftTabFragmentNew) main.activity.getViewFragment()).binding.topGiftRecyclerView;
    // Rows come in only after the server answers, so this waits for at least one laid-out row and
    // fails the test if none shows up.
    assertTrue(AppDriver.idleUntil(() -> list.getChildCount() > 0));
    return list.getChildAt(0).findViewById(R.id.iv_like);
  }

  private boolean heartShows(int drawable) {
    // Robolectric's drawable shadow records the resource id it was created from, which tells the
    // liked heart from the plain one.
    return shadowOf(heartOfFirstTopGift().getDrawable()).getCreatedFromResId() == drawable;
  }

  private boolean liked() {
    try {
      // Reads the signed-in user's liked products from the server, so the check rests on server
      // state rather than on the screen.
      return main.get("display/v2.1/M01/like/my-like/online-products").contains("Matte Finish Powder");
    } catch (java.io.IOException e) {
      // The IOException is rethrown unchecked so this can run inside the lambdas given to
      // idleUntil.
      throw new AssertionError(e);
    }
  }

  @Test
  public void aLikeShowsItsToastAndTheServerListsIt() throws Exception {
    main.signIn("1001").open("giftRecommend");
    heartOfFirstTopGift().performClick();
    assertTrue(main.texts().toString(), AppDriver.idleUntil(() -> main.texts().contains("좋아요한 상품에 담았어요.")));
    assertTrue(AppDriver.idleUntil(() -> heartShows(R.drawable.ic_heart_sel))); // a person taps again once the heart shows it
    assertTrue(liked());
    heartOfFirstTopGift().performClick();
    // After the second tap the server list and the heart both have to be back to not liked.
    assertTrue(AppDriver.idleUntil(() -> !liked() && heartShows(R.drawable.ic_heart)));
  }

  @Test
  public void aGuestsLikeOpensTheLoginPage() {
    main.open("giftRecommend");
    heartOfFirstTopGift().performClick();
    org.robolectric.shadows.ShadowApplication app = shadowOf(org.robolectric.RuntimeEnvironment.getApplication());
    assertTrue(AppDriver.idleUntil(() -> app.peekNextStartedActivity() != null));
    android.content.Intent next = app.getNextStartedActivity();
    assertTrue(next.getComponent().getClassName().endsWith("MainWebActivity"));
    // No request path containing "/like/" may have been sent for the guest.
    assertFalse(main.server.requests.toString().contains("/like/"));
  }
}
