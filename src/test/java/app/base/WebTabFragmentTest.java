package app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.home3.MenuItem2;
import app.main.popup.MainTabs;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A menu the tab adapter has no screen for is a web tab showing the menu's page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WebTabFragmentTest {

  @Test
  public void aLinkMenuOpensItsPageInAWebTab() {
    try (MainTabs tabs = new MainTabs()) {
      MenuItem2 beauty = new MenuItem2();
      beauty.displayMenuId = "Beauty1";
      beauty.menuTitle = "Beauty";
      beauty.linkDisplayUrl = "/display/beauty";
      tabs.extraMenus.add(beauty);
      BaseMainTabFragment tab = tabs.open("Beauty1");
      assertEquals(WebTabFragment.class, tab.getClass());
      String url = shadowOf(((WebTabFragment) tab).getBinding().mainTabWebView).getLastLoadedUrl();
      assertTrue(url, url.endsWith("/display/beauty"));
    }
  }
}
