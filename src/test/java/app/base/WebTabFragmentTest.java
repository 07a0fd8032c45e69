/*
 * Opens the main screen from the launcher, taps the "Serum week" tab in the tab strip, and waits
 * until the shown fragment is a WebTabFragment whose web view last loaded the menu's relative link
 * resolved against the web host. It then checks that the pager's current page has the same title,
 * so the tap moved the pager as well as loading the page.
 */
package app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;
import app.config.AppUrls;
import com.alvobex.amorepacificmall.AppDriver;
import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.activity.main.component.MainActivity;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubs.server.MallStubServer;

/** A menu the tab adapter has no screen for is a web tab showing the menu's page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WebTabFragmentTest {
  /**
   * One stub server, started as a class rule, answers the app's requests for every test in this
   * class.
   */
  @ClassRule public static final MallStubServer server = MallStubServer.rule();

  @Test
  public void theIntrosLinkMenuOpensItsPageInAWebTab() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = (MainActivity) driver.follow(driver.launcher(), "MainActivity");
    // The strip's first child holds one view per tab, and each is read as a TextView to match its
    // title.
    ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.main_tabs)).getChildAt(0);
    for (int i = 0; i < tabs.getChildCount(); i++) {
      if ("Serum week".equals(((TextView) tabs.getChildAt(i)).getText().toString())) tabs.getChildAt(i).performClick();
    }
    // the menu's relative link, taken against the web host
    String page = AppUrls.BASE_WEB_URL + "/display/event_detail?planDisplaySn=2";
    // The fragment swap and the page load follow the click asynchronously, so both are polled
    // together until they hold.
    assertTrue(driver.idleUntil(() -> main.getViewFragment() instanceof WebTabFragment
        && page.equals(shadowOf(((WebTabFragment) main.getViewFragment()).getBinding().mainTabWebView).getLastLoadedUrl())));
    assertEquals("Serum week", String.valueOf(main.getPagerAdapter().getPageTitle(main.binding.mainViewpager.getCurrentItem())));
  }
}
