/*
 * Tests the home tab's popular-brand corner: a signed-in like reaches the server's brand list, the
 * corner's view model flow loses collectors when the corner scrolls out or the screen is destroyed
 * and regains them when it is back, and a like with the server stopped shows the server-error
 * dialog while the home stays open. Every test starts from the helper that signs in as "1001",
 * opens the home and scrolls until the brand like button is shown.
 */
package com.alvobex.amorepacificmall.app.screen.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.alvobex.amorepacificmall.AppDriver;
import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.MainScreen;
import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BrandLikeTest {
  private final MainScreen main = new MainScreen();

  @After
  public void stop() {
    main.stop();
  }

  private MainScreen homeAtThePopularBrands() {
    main.signIn("1001").open("main");
    RecyclerView list = ((HomeTabFragmentNew) main.activity.getViewFragment()).binding.listView;
    assertTrue(AppDriver.idleUntil(() -> { // the corners come in as their answers do
      // Scrolling inside the wait matters because each corner that arrives lengthens the list and
      // moves the target position.
      list.scrollToPosition(list.getAdapter().getItemCount() - 2); // the last corner, above the footer
      View like = main.activity.findViewById(R.id.brand_info_like);
      return like != null && like.isShown();
    }));
    return main;
  }

  @Test
  public void aBrandLikeShowsItsToastAndTheServerListsIt() throws Exception {
    homeAtThePopularBrands().tap(R.id.brand_info_like);
    assertTrue(main.texts().toString(), AppDriver.idleUntil(() -> main.texts().contains("좋아요한 브랜드에 담았어요.")));
    // The server's brand list, read back as JSON text, has to name the liked brand.
    assertTrue(main.get("display/v2.1/M01/like/my-like/brands").contains("\"brandName\":\"Dasom\""));
  }

  /** The popular brands' like-result collectors stop when the corner leaves the window and start again when it is back. */
  @Test
  public void thePopularBrandsCollectLikesOnlyWhileShown() throws Exception {
    homeAtThePopularBrands();
    RecyclerView list = ((HomeTabFragmentNew) main.activity.getViewFragment()).binding.listView;
    View row = main.activity.findViewById(R.id.brand_info_like);
    while (row.getParent() != list) row = (View) row.getParent();
    app.home.view.PopularBrandViewHolder holder = (app.home.view.PopularBrandViewHolder) list.getChildViewHolder(row);
    java.lang.reflect.Field field = ValnoRenViewModel.class.getDeclaredField("mutableLikeBrandData");
    field.setAccessible(true);
    // The private flow is read by reflection from the holder's view model; its subscription count
    // is the number of active collectors.
    kotlinx.coroutines.flow.MutableStateFlow<?> likes = (kotlinx.coroutines.flow.MutableStateFlow<?>) field.get(holder.getValnoRenViewModel());
    // The count while the corner is shown is the baseline for the checks below.
    int shown = likes.getSubscriptionCount().getValue();
    list.scrollToPosition(0);  // scrolled away
    assertTrue(AppDriver.idleUntil(() -> likes.getSubscriptionCount().getValue() < shown));
    list.scrollToPosition(list.getAdapter().getItemCount() - 2);  // and back
    assertTrue(AppDriver.idleUntil(() -> likes.getSubscriptionCount().getValue() == shown));
    // Pausing, stopping and destroying the screen must also drop the collectors below the
    // baseline.
    main.controller.pause().stop().destroy();  // the screen closed
    main.controller = null;
    assertTrue(AppDriver.idleUntil(() -> likes.getSubscriptionCount().getValue() < shown));
  }

  @Test
  public void aBrandLikeWithTheServerGoneShowsTheServerErrorAndTheHomeStays() {
    // Robolectric doesn't create the manifest's content providers: started here as the platform does
    Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.alvobex.amorepacificmall.firebaseinitprovider");
    try {
      // The server is stopped only after the home has loaded, so just the like request fails.
      homeAtThePopularBrands().server.stop();
      main.tap(R.id.brand_info_like);
      assertTrue(AppDriver.idleUntil(() -> ShadowDialog.getLatestDialog() != null && MainScreen.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
          .contains(main.activity.getString(R.string.network_error_server_error_title))));
      // The error is shown as a dialog and the home activity is not finishing.
      assertFalse(main.activity.isFinishing());
    } finally {
      // The default FirebaseApp is process-wide, so it is deleted here to let a later test
      // initialize it again.
      FirebaseApp.getInstance().delete();
    }
  }
}
