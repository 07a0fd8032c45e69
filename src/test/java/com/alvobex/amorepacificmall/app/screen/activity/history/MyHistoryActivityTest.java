package com.alvobex.amorepacificmall.app.screen.activity.history;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import app.history2.HistoryRepository;
import com.alvobex.amorepacificmall.app.screen.activity.Screens;
import com.alvobex.amorepacificmall.utils.NavigationUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stubs.server.MallStubServer;

/** My history, opened from the bottom bar's history button. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyHistoryActivityTest {
  private MallStubServer server;

  @Before
  public void startServer() {
    server = MallStubServer.start();
    System.setProperty(MallStubServer.URL_PROPERTY, server.url());
  }

  @After
  public void stopServer() {
    server.stop();
  }

  @Test
  public void showsTheKeywordsSearchedBefore() {
    new HistoryRepository(RuntimeEnvironment.getApplication()).insertSearchData("green tea");
    Screens.settle();
    Activity history = Screens.open(a -> NavigationUtils.moveToFavorite(a, 0));
    String shown = Screens.texts(history);
    assertTrue(shown, shown.contains("green tea"));
  }
}
