/*
 * Tests the new-products tab and the PacificShopTabFragment tab. The tab tests run through
 * MainTabs and the stub server, while two tests build one view by hand: a NewProductPagerAdapter
 * page for an empty group, and a SmoothScrollLayout in a bare activity. opened taps the view
 * showing a text and returns the intent that tap started. The shop tests sign in with the second
 * signIn argument true or false and check both the listed products and the requests sent.
 */
package app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.alvobex.amorepacificmall.AppDriver;
import android.view.View;
import android.widget.FrameLayout;
import app.event.pager.NewProductPagerAdapter;
import app.section.ProductSection;
import app.sale.model.Product;
import com.alvobex.amorepacificmall.app.screen.view.scroll.SmoothScrollLayout;
import app.main.popup.MainTabs;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The new products tab and the employee-only Pacific shop tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NewProductFragmentTest {

  @Test
  public void newTabShowsTheMonthsNewProductsByBrand() {
    try (MainTabs tabs = new MainTabs()) {
      android.view.View tab = tabs.open("new").getView();
      // Waits for both the product and the category heading, since the sections may fill in at
      // different times.
      AppDriver.idleUntil(() -> MainTabs.texts(tab).containsAll(List.of("Daybreak Serum", "Skin care")));
      List<String> shown = MainTabs.texts(tab);
      assertTrue(shown.contains("Daybreak Serum"));
      assertTrue(shown.contains("Skin care"));  // new products by category
    }
  }

  @Test
  public void tappingANewProductInTheGridOrTheSectionsOpensItsPage() {
    try (MainTabs tabs = new MainTabs()) {
      NewProductFragment tab = (NewProductFragment) tabs.open("new");
      // Each opened call waits for its text, taps it and takes the next intent. The expected URLs
      // and category number come from the stub data.
      assertTrue(opened(tabs, tab.getBinding().productRecyclerview, "Daybreak Serum").getStringExtra("url").endsWith("/product/detail?onlineProdSn=101"));
      assertEquals(10L, opened(tabs, tab.getBinding().productRecyclerview, "Skin care").getLongExtra("categorySn", 0)); // the category's "more" row
      assertTrue(opened(tabs, tab.getBinding().listView, "Water Night Mask").getStringExtra("url").endsWith("?onlineProdSn=103")); // the month's banner
      assertTrue(opened(tabs, tab.getBinding().listView, "Matte Finish Powder").getStringExtra("url").endsWith("?onlineProdSn=107")); // low prices
    }
  }

  @Test
  public void aMonthsGroupWithoutProductsStillShowsItsPage() {
    ProductSection group = new ProductSection();
    // An empty image and an empty product list leave the adapter nothing to load or lay out for
    // this group.
    group.img = "";
    group.products = List.of();
    FrameLayout pager = new FrameLayout(RuntimeEnvironment.getApplication());
    new NewProductPagerAdapter(RuntimeEnvironment.getApplication(), List.of(group)).instantiateItem(pager, 0);
    // instantiateItem adds the page to the container, so one child means the group still got a
    // page.
    assertEquals(1, pager.getChildCount());
  }

  @Test
  public void theProductStripScrollsOnItsOwnWhenItsProductsComeAfterItIsShown() {
    // setup() takes the activity through create, start and resume, so the strip sits in a live
    // window.
    android.app.Activity screen = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
    SmoothScrollLayout strip = new SmoothScrollLayout(screen);
    screen.setContentView(strip);
    Product product = new Product();
    product.imgUrl = "";
    product.brandName = "Sulwhasoo";
    // The data is set after the strip is already in the window, which is the case the test name
    // describes. Five copies of one product give it several items to show.
    strip.setData(List.of(product, product, product, product, product));
    AppDriver.idle(1000);
    // No touch is made, so any positive offset means the strip scrolled by itself during the idle
    // second.
    assertTrue(strip.recyclerView.computeHorizontalScrollOffset() > 0);
  }

  /** Taps the row under list that shows this text, as a person would, and gives the screen it started. */
  private static android.content.Intent opened(MainTabs tabs, View list, String text) {
    AppDriver.idleUntil(() -> MainTabs.find(list, text) != null);
    View v = MainTabs.find(list, text);
    while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
    v.performClick();
    // getNextStartedActivity returns and removes the oldest intent not yet read, so each call in a
    // test gets the intent from its own tap.
    return shadowOf(tabs.app).getNextStartedActivity();
  }

  @Test
  public void pacificShopListsTheProductsForAnEmployeeByCategory() {
    // The second signIn argument is true here and false in the last test, and the two shop tests
    // differ on that argument.
    try (MainTabs tabs = new MainTabs().signIn("1002", true)) {
      PacificShopTabFragment shop = (PacificShopTabFragment) tabs.open("pacificShop");
      AppDriver.idleUntil(() -> MainTabs.texts(shop.getView()).contains("Ginseng Cream"));
      List<String> shown = MainTabs.texts(shop.getView());
      assertTrue(shown.toString(), shown.contains("Ginseng Cream"));
      // The request log must hold the pacific product-list GET, showing the products came from the
      // server.
      assertTrue(tabs.server.requests.stream().anyMatch(r -> r.startsWith("GET /display/v2/M01/online-products/pacific")));

      MainTabs.find(shop.getView(), "Body").performClick();  // a category tab shows only its products
      // The wait needs Body's product present and the earlier product gone, so it sees the Body
      // list.
      AppDriver.idleUntil(() -> MainTabs.texts(shop.getView()).contains("Green Tea Body Lotion") && !MainTabs.texts(shop.getView()).contains("Ginseng Cream"));
      shown = MainTabs.texts(shop.getView());
      assertTrue(shown.contains("Green Tea Body Lotion"));
      assertFalse(shown.contains("Ginseng Cream"));
    }
  }

  @Test
  public void pacificShopShowsANonEmployeeNoProductsAndKeepsTheSession() {
    try (MainTabs tabs = new MainTabs().signIn("1001", false)) {
      android.view.View tab = tabs.open("pacificShop").getView();
      // Product empty is the text the tab shows when it has no products to list.
      AppDriver.idleUntil(() -> MainTabs.texts(tab).contains("Product empty"));
      List<String> shown = MainTabs.texts(tab);
      assertTrue(shown.toString(), shown.contains("Product empty"));
      assertFalse(shown.contains("Ginseng Cream"));
      // The is_login preference must still be true, so showing no products did not end the
      // session.
      assertTrue(app.prefs.PrefHelper.getBooleanPref(tabs.app, "is_login", false));
    }
  }
}
