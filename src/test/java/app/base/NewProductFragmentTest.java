package app.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.main.popup.MainTabs;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The new products tab and the employee-only Pacific shop tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NewProductFragmentTest {

  @Test
  public void newTabShowsTheMonthsNewProductsByBrand() {
    try (MainTabs tabs = new MainTabs()) {
      List<String> shown = MainTabs.texts(tabs.open("new").getView());
      assertTrue(shown.contains("Daybreak Serum"));
      assertTrue(shown.contains("Skin care"));  // new products by category
    }
  }

  @Test
  public void pacificShopListsTheProductsForAnEmployeeByCategory() {
    try (MainTabs tabs = new MainTabs().signIn("1002", true)) {
      PacificShopTabFragment shop = (PacificShopTabFragment) tabs.open("pacificShop");
      List<String> shown = MainTabs.texts(shop.getView());
      assertTrue(shown.toString(), shown.contains("Ginseng Cream"));
      assertTrue(tabs.server.requests.stream().anyMatch(r -> r.startsWith("GET /display/v2/M01/online-products/pacific")));

      MainTabs.find(shop.getView(), "Body").performClick();  // a category tab shows only its products
      MainTabs.idle(1500);
      shown = MainTabs.texts(shop.getView());
      assertTrue(shown.contains("Green Tea Body Lotion"));
      assertFalse(shown.contains("Ginseng Cream"));
    }
  }

  @Test
  public void pacificShopShowsANonEmployeeNoProductsAndKeepsTheSession() {
    try (MainTabs tabs = new MainTabs().signIn("1001", false)) {
      List<String> shown = MainTabs.texts(tabs.open("pacificShop").getView());
      assertTrue(shown.toString(), shown.contains("Product empty"));
      assertFalse(shown.contains("Ginseng Cream"));
      assertTrue(app.prefs.PrefHelper.getBooleanPref(tabs.app, "is_login", false));
    }
  }
}
