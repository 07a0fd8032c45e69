package com.alvobex.amorepacificmall.app;

import static org.junit.Assert.assertTrue;

import com.alvobex.amorepacificmall.AppDriver;

import com.alvobex.amorepacificmall.AppDriver;
import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.activity.setting.SettingActivity;

import com.syleza.sdk.QG;
import io.ralvotro.mpm.collector.DumpFileManager;


import com.elvelia.and.base.tracker.repository.TaggingDatabase;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.MallStubServer;

/** The app's start starts the SDKs: a screen's page view then reaches the tagging and AIQUA servers and its renders (the start's screens too) the performance monitor's server. */
@RunWith(RobolectricTestRunner.class)
public class GlobalApplicationTest {
  /** The tagging queue is one database for the whole run; a test starts with it empty. */
  @Before
  public void emptyTaggingQueue() throws Exception {
    java.util.concurrent.Executors.newSingleThreadExecutor().submit(
        () -> TaggingDatabase.getDatabase(org.robolectric.RuntimeEnvironment.getApplication()).clearAllTables()).get();
  }

  @ClassRule public static final MallStubServer server = MallStubServer.rule();

  @Test
  public void settingsScreenIsMeasuredAndTracked() throws Exception {
    // the settings screen, as the main screen's menu opens it (NavigationUtils.moveToSetting)
    Robolectric.buildActivity(SettingActivity.class).setup();
    AppDriver.idleUntil(() -> server.taggingLog.toString().contains("앱설정관리"));
    assertTrue(server.taggingLog.toString(), server.taggingLog.toString().contains("\"t\":\"screenview\",\"cid\"") && server.taggingLog.toString().contains("\"cd\":\"앱설정관리\""));

    // the monitor uploads its finished dump file when it starts the next
    DumpFileManager.getInstance().initDumpFile();
    DumpFileManager.sendFile();
    AppDriver.idleUntil(() -> server.monitorRecords.toString().contains("SettingActivity"));
    assertTrue(server.monitorRecords.toString(), server.monitorRecords.toString()
        .contains("\"type\":\"render\",\"activity_name\":\"com/alvobex/amorepacificmall/app/screen/activity/setting/SettingActivity\",\"lifecycle_name\":\"onCreate\""));
  }

  @Test
  public void aStartFromTheLauncherRecordsTheIntroAndMainScreensRenders() throws Exception {
    AppDriver driver = new AppDriver();
    driver.follow(driver.launcher(), "MainActivity");

    DumpFileManager.getInstance().initDumpFile();
    DumpFileManager.sendFile();
    String screens = "\"activity_name\":\"com/alvobex/amorepacificmall/app/screen/activity/";
    assertTrue(server.monitorRecords.toString(), driver.idleUntil(() -> server.monitorRecords.toString()
        .contains("\"type\":\"render\"," + screens + "main/component/MainActivity\",\"lifecycle_name\":\"onCreate\"")
        && server.monitorRecords.toString().contains(screens + "intro/component/IntroActivity\",\"lifecycle_name\":\"onResume\"")));
  }

  @Test
  public void theEventsTrackedInAStartReachTheAiquaServer() throws Exception {
    AppDriver driver = new AppDriver();
    driver.follow(driver.launcher(), "MainActivity");

    // the SDK uploads what it queued when the app goes to the background (and on its 30 s timer): that upload
    QG qg = QG.getInstance(driver.app);
    assertTrue(server.aiquaUploads.toString(), driver.idleUntil(() -> {
      qg.flush();
      return server.aiquaUploads.stream().anyMatch(u -> u.get("appId").getAsString().equals(driver.app.getString(R.string.aiqua_app_id))
          && u.toString().contains("{\"eventName\":\"pageview\",\"parameters\":{\"title\":\"MAIN\""));
    }));
  }
}
