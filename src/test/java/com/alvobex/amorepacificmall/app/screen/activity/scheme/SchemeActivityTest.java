/*
 * Feeds apmall and https deep links into the app as an outside sender would and follows where they
 * lead. The link helper resolves each URI through the package manager, so the manifest decides the
 * target. AppDriver.follow then starts it and walks on to the named screen. The cases are a tab
 * target, a link with no target, the camera search target and a link carrying an authKey.
 */
package com.alvobex.amorepacificmall.app.screen.activity.scheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import com.alvobex.amorepacificmall.AppDriver;
import com.alvobex.amorepacificmall.app.screen.activity.main.component.MainActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubs.server.MallStubServer;

/** An apmall:// link from outside goes through SchemeActivity and the intro to its place in the app. */
@RunWith(RobolectricTestRunner.class)
public class SchemeActivityTest {
  /**
   * A per-test rule, unlike the class rules in the other files, because JUnit builds a new test
   * object for each test.
   */
  @Rule public final MallStubServer server = MallStubServer.rule();
  private final AppDriver driver = new AppDriver();

  private Intent link(String url) {
    // what a browser or a message sends; the manifest's filter resolves it to SchemeActivity
    Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE);
    // resolveActivity with flags 0 returns the activity the manifest's filters pick, and its
    // activityInfo gives the explicit class set next; if no filter matches, the result is null and
    // reading activityInfo throws.
    android.content.pm.ActivityInfo to = driver.app.getPackageManager().resolveActivity(view, 0).activityInfo;
    view.setClassName(to.packageName, to.name);
    return view;
  }

  @Test
  public void aTabLinkOpensTheMainScreenOnThatTab() throws Exception {
    MainActivity main = (MainActivity) driver.follow(
        link("apmall://open?targetUrl=https://www.shop.example/display/rank"), "MainActivity");

    // The current pager page's title must be Ranking, matching the display/rank path in the
    // target.
    assertEquals("Ranking", main.getPagerAdapter().getPageTitle(main.binding.mainViewpager.getCurrentItem()));
  }

  @Test
  public void aLinkWithNoTargetOpensNothingAndLeavesNoScreen() {
    // Built directly rather than followed, so the test can see the scheme screen itself finishing
    // while nothing else is started.
    Activity scheme = Robolectric.buildActivity(SchemeActivity.class, link("apmall://open")).setup().get();

    assertTrue(scheme.isFinishing());
    assertNull(shadowOf(driver.app).getNextStartedActivity());
  }

  @Test
  public void theCameraSearchLinkOpensTheScanner() throws Exception {
    driver.follow(link("apmall://open?targetUrl=apmall://searchCam"), "MainActivity");

    Intent next = shadowOf(driver.app).getNextStartedActivity();
    // The null check sits inside the condition so that a missing intent fails with its printed
    // value instead of throwing.
    assertTrue(String.valueOf(next), next != null && next.getComponent().getClassName().endsWith("BarcodeScanActivity"));
  }

  @Test
  public void aLinkWithAnAuthKeySignsInThroughTheWebToAppScreen() throws Exception {
    // The target URL is encoded so that its own query, authKey=key-1, stays a single parameter of
    // the outer link.
    Activity auth = driver.follow(link("https://www.shop.example/app?targetUrl="
        + Uri.encode("https://www.shop.example/my/page?authKey=key-1")), "AuthWeb2AppActivity");

    // The key travels as PARAM_POST_DATA, and the url extra ends at the web-to-app login path.
    assertEquals("key-1", auth.getIntent().getStringExtra("PARAM_POST_DATA"));
    assertTrue(auth.getIntent().getStringExtra("url").endsWith("/auth/login/web2app/"));
  }
}
