package com.alvobex.amorepacificmall.app.screen.activity.main.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import analytics.tracking.AppsFlyerAttributionListener;
import android.app.Instrumentation;
import android.content.Intent;
import android.view.View;
import androidx.test.platform.app.InstrumentationRegistry;
import app.config.AppUrls;
import com.alvobex.amorepacificmall.AppDriver;
import com.alvobex.amorepacificmall.app.screen.activity.Screens;
import com.alvobex.amorepacificmall.app.screen.activity.webview.BrixPipWebActivity;
import java.util.Map;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubs.server.MallStubServer;

/** What other screens and SDKs hand the main screen after the start: the floating live window and links. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenEventsTest {
  @Rule public final MallStubServer server = MallStubServer.rule();
  private final AppDriver driver = new AppDriver();
  private MainActivity main;

  @Before
  public void startAndCloseTheNoticePopup() throws Exception {
    // an earlier test's main screen stays subscribed to the bus, and its home's live stays here: a new process has neither
    app.data.Disposables.clear();
    MainMenuBuilder.checkOnAirLiveData = null;
    main = (MainActivity) driver.follow(driver.launcher(), "MainActivity");
    // the home behind the popup shows the broadcast on air before the popup is closed
    assertTrue(driver.idleUntil(() -> Screens.find(main.getWindow().getDecorView(), "Winter glow live") != null));
    assertTrue(AppDriver.click(main.getWindow().getDecorView(), "activity_notice_popup_close"));
  }

  /** The floating live window's close mark, once the window shows over the main screen. */
  private View liveWindowClose() throws Exception {
    assertTrue("no floating live window", driver.idleUntil(() -> Screens.find(main.getWindow().getDecorView(), "✕") != null));
    return Screens.find(main.getWindow().getDecorView(), "✕");
  }

  @Test
  public void theBroadcastOnAirFloatsOverTheMainScreenUntilItsCloseMarkIsTapped() throws Exception {
    liveWindowClose().performClick();
    assertTrue(driver.idleUntil(() -> Screens.find(main.getWindow().getDecorView(), "✕") == null));

    // the closed window stays closed when the main screen comes back
    Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
    instrumentation.callActivityOnPause(main);
    instrumentation.callActivityOnResume(main);
    AppDriver.idle(1000);
    assertNull(Screens.find(main.getWindow().getDecorView(), "✕"));
  }

  @Test
  public void aPageTheLivePlayerLeavesForOpensFromTheMainScreen() throws Exception {
    ((View) liveWindowClose().getParent()).performClick();
    Intent player = Screens.started(BrixPipWebActivity.class);
    assertTrue(player.getStringExtra("url").endsWith("/display/live"));
    BrixPipWebActivity pip = Robolectric.buildActivity(BrixPipWebActivity.class, player).setup().get();

    // the player page follows a link to a product, as its web view asks the screen before loading it
    assertTrue(pip.shouldHandleUrl(pip, AppUrls.BASE_WEB_URL + "/product/detail?onlineProdSn=101"));
    assertTrue(driver.idleUntil(() -> {
      Intent page = Screens.started();
      return page != null && String.valueOf(page.getStringExtra("url")).endsWith("/product/detail?onlineProdSn=101");
    }));
  }

  @Test
  public void aDeferredLinkOfTheFirstLaunchOpensItsPlace() throws Exception {
    // as the AppsFlyer SDK reports the install that came through a campaign link
    new AppsFlyerAttributionListener().onConversionDataSuccess(Map.of("af_status", "Non-organic", "is_first_launch", "true",
        "af_dp", "apmall://open?targetUrl=https://www.shop.example/display/rank"));

    driver.idleUntil(() -> "Ranking".equals(String.valueOf(main.getPagerAdapter().getPageTitle(main.binding.mainViewpager.getCurrentItem()))));
    assertEquals("Ranking", String.valueOf(main.getPagerAdapter().getPageTitle(main.binding.mainViewpager.getCurrentItem())));
  }
}
