package com.alvobex.amorepacificmall.app.screen.home;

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
public class BrandLikeTest {
  private final MainScreen main = new MainScreen();

  @After
  public void stop() {
    main.stop();
  }

  @Test
  public void aBrandLikeShowsItsToastAndTheServerListsIt() throws Exception {
    main.signIn("1001").open("main");
    RecyclerView list = ((HomeTabFragmentNew) main.activity.getViewFragment()).binding.listView;
    list.scrollToPosition(list.getAdapter().getItemCount() - 1); // the popular brands
    main.idle(1000).tap(R.id.brand_info_like);
    assertTrue(main.texts().toString(), new AppDriver().idleUntil(() -> main.texts().contains("좋아요한 브랜드에 담았어요.")));
    assertTrue(main.get("display/v2.1/M01/like/my-like/brands").contains("\"brandName\":\"Dasom\""));
  }
}
