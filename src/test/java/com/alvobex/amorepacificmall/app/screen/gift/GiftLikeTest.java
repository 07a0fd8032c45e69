package com.alvobex.amorepacificmall.app.screen.gift;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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

  private final AppDriver driver = new AppDriver();

  private void tapHeartOfFirstTopGift() {
    RecyclerView list = ((GiftTabFragmentNew) main.activity.getViewFragment()).binding.topGiftRecyclerView;
    list.getChildAt(0).findViewById(R.id.iv_like).performClick();
  }

  private boolean liked() {
    try {
      return main.get("display/v2.1/M01/like/my-like/online-products").contains("Matte Finish Powder");
    } catch (java.io.IOException e) {
      throw new AssertionError(e);
    }
  }

  @Test
  public void aLikeShowsItsToastAndTheServerListsIt() throws Exception {
    main.signIn("1001").open("giftRecommend");
    tapHeartOfFirstTopGift();
    assertTrue(main.texts().toString(), driver.idleUntil(() -> main.texts().contains("좋아요한 상품에 담았어요.")));
    assertTrue(driver.idleUntil(this::liked));
    tapHeartOfFirstTopGift();
    assertTrue(driver.idleUntil(() -> !liked()));
  }

  @Test
  public void aGuestsLikeOpensTheLoginPage() {
    main.open("giftRecommend");
    tapHeartOfFirstTopGift();
    main.idle(1000);
    android.content.Intent next = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertTrue(next.getComponent().getClassName().endsWith("MainWebActivity"));
    assertFalse(main.server.requests.toString().contains("/like/"));
  }
}
