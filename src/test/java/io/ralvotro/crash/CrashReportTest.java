package io.ralvotro.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import app.di.ImqaSetup;
import io.ralvotro.core.logs.CustomKeyCollector;
import io.ralvotro.core.logs.CustomLogCollector;
import io.ralvotro.crash.common.Sender;
import io.ralvotro.crash.report.ErrorReport;
import io.ralvotro.mpm.event.IMQAOnClickListener;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.server.MallStubServer;

/** A crash, caught as an uncaught exception on its thread, reaches the crash server with its resources; a native dump rides along. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CrashReportTest {
  @Test
  public void uncaughtExceptionIsSentWithItsResources() throws Exception {
    MallStubServer s = MallStubServer.start();
    try {
      Application app = RuntimeEnvironment.getApplication();
      ImqaSetup.initApplicationExtension(app);
      CustomKeyCollector.log("member", "M1");
      CustomLogCollector.log("cart opened");
      View button = new View(app);
      button.setOnClickListener(IMQAOnClickListener.newInstance(v -> { }, 42));
      button.performClick();

      Thread worker = new Thread(() -> { throw new IllegalStateException("boom"); }, "worker");
      worker.setUncaughtExceptionHandler((thread, e) -> {
        try {
          Sender.sendException(new ErrorReport(thread, e), s.url() + "client/send/exception");
        } catch (Exception x) {
          throw new AssertionError(x);
        }
      });
      worker.start();
      worker.join();
      for (int i = 0; i < 100 && s.crashReports.isEmpty(); i++) Thread.sleep(50);

      JsonObject report = s.crashReports.get(0);
      assertEquals("worker", report.get("thread_name").getAsString());
      assertEquals("java.lang.IllegalStateException", report.get("exception_name").getAsString());
      assertTrue(report.get("callstack").getAsString().contains("boom"));
      assertEquals("M1", report.getAsJsonArray("custom_key").get(0).getAsJsonObject().get("member").getAsString());
      assertEquals("cart opened", report.getAsJsonArray("custom_log").get(0).getAsString());
      JsonArray path = report.getAsJsonArray("event_path");
      JsonObject event = path.get(path.size() - 1).getAsJsonObject();
      assertEquals("onClick", event.get("methodname").getAsString());
      assertEquals(42, event.get("linenum").getAsInt());
      assertTrue(report.getAsJsonArray("all_stack").toString().contains("\"thread_name\":\"worker\""));
      assertEquals("YOUR_IMQA_PROJECT_KEY", report.getAsJsonObject("session").get("project_key").getAsString());
    } finally {
      s.stop();
    }
  }

  @Test
  public void nativeDumpGoesInTheReportAndIsDeleted() throws Exception {
    MallStubServer s = MallStubServer.start();
    try {
      Application app = RuntimeEnvironment.getApplication();
      ImqaSetup.initApplicationExtension(app);
      File dump = new File(app.getFilesDir(), "native.dmp");
      Files.write(dump.toPath(), new byte[] {1, 2, 3});
      Sender.sendExceptionWithNative(new ErrorReport(Thread.currentThread(), new RuntimeException("signal 11")),
          s.url() + "client/send/exception/native", dump.getPath());
      for (int i = 0; i < 100 && s.crashReports.isEmpty(); i++) Thread.sleep(50);

      assertEquals("AQID", s.crashReports.get(0).get("native_data").getAsString());
      assertFalse(dump.exists());
    } finally {
      s.stop();
    }
  }
}
