/*
 * Tests the IMQA agent after the app's own ImqaSetup has started it before each test. Each test
 * makes a render, network, web-page or file-listing event happen and then searches the text of
 * every dump file for the JSON fragment it expects. That JSON escapes slashes and embedded quotes,
 * so the fragments are written escaped too.
 */
package io.ralvotro.mpm;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import app.di.ImqaSetup;
import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.collector.CollectingThread;
import io.ralvotro.mpm.collector.DumpFileManager;
import io.ralvotro.mpm.network.webview.WebviewInterface;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/** The IMQA agent as the app starts it (ImqaSetup): what screens, calls and pages record lands in the dump file. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImqaAgentTest {
  @Before
  public void startAgent() {
    // This runs before each test, so each test starts the agent again the way the app does.
    ImqaSetup.initApplicationExtension(RuntimeEnvironment.getApplication());
  }

  private static String dump() throws Exception {
    StringBuilder all = new StringBuilder();
    // Every file in the dump directory is concatenated, so a match may come from a file written by
    // an earlier test.
    File[] files = new File(DumpFileManager.getInstance().getFilePath()).listFiles();
    for (File f : files) all.append(new String(Files.readAllBytes(f.toPath()), "UTF-8"));
    return all.toString();
  }

  @Test
  public void screenRenderIsRecorded() throws Exception {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    IMQAMpmAgent.getInstance().startRender(activity, ActivityRenderData.CREATED);
    IMQAMpmAgent.getInstance().endRender(activity, ActivityRenderData.CREATED);
    String dump = dump();
    // The expected fragment has the activity name with its slashes escaped, and the CREATED
    // lifecycle is recorded as onCreate.
    assertTrue(dump, dump.contains("\"type\":\"render\",\"activity_name\":\"android\\/app\\/Activity\",\"lifecycle_name\":\"onCreate\""));
  }

  @Test
  public void anotherProcesssFileInWritingIsNotUploaded() throws Exception {
    // A folder named app:remote is made beside the dump directory, as the dump folder of another
    // process.
    File other = new File(new File(DumpFileManager.getInstance().getFilePath()).getParentFile(), "app:remote");
    other.mkdirs();
    // The test expects the file ending 1000 to be listed and the file ending 2000, which per the
    // test name is still being written, to be left out.
    new File(other, "imqa-mpm-dump_2024101_1000").createNewFile();
    new File(other, "imqa-mpm-dump_2024101_2000").createNewFile();
    List<String> files = Arrays.asList(DumpFileManager.getFileList());
    assertTrue(files.toString(), files.contains(other + "/imqa-mpm-dump_2024101_1000"));
    assertFalse(files.toString(), files.contains(other + "/imqa-mpm-dump_2024101_2000"));
  }

  @Test
  public void networkCallIsRecorded() throws Exception {
    // Port 0 lets the system choose a free port, and a length of -1 sends the 204 response with no
    // body.
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/ping", exchange -> {
      exchange.sendResponseHeaders(204, -1);
      exchange.close();
    });
    server.start();
    try {
      OkHttpClient.Builder builder = new OkHttpClient.Builder();
      // The interceptor is added before build, so the call below passes through it.
      ImqaSetup.setNetworkInterceptor(builder);
      builder.build().newCall(new Request.Builder()
          .url("http://127.0.0.1:" + server.getAddress().getPort() + "/ping").build()).execute().close();
    } finally {
      server.stop(0);
    }
    String dump = dump();
    assertTrue(dump, dump.contains("\"host\":\"127.0.0.1\",\"status\":\"204\",\"path_name\":\"\\/ping\",\"method\":\"GET\""));
  }

  @Test
  public void pageReportThroughImqaBridgeIsRecorded() throws Exception {
    // The test waits until CollectingThread has set its active shallow dump data before the bridge
    // is called.
    com.alvobex.amorepacificmall.AppDriver.idleUntil(() -> CollectingThread.activeShallowDumpData != null);
    new WebviewInterface().send("{\"loadTime\":120}");
    // Idling the main looper runs whatever send posted to the main thread before the dump is read.
    shadowOf(Looper.getMainLooper()).idle();
    String dump = dump();
    assertTrue(dump, dump.contains("\"type\":\"webview\""));
    // The page payload is stored as a string inside the JSON, so its quotes appear escaped.
    assertTrue(dump, dump.contains("{\\\"loadTime\\\":120}"));
  }
}
