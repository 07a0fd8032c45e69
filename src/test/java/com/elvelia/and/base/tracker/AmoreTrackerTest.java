/*
 * Checks the tracking pipeline from an event builder to the local tagging table and on to an HTTP
 * endpoint. Each test initializes the tracker, adds a provider, sends one event, and then polls
 * the table, with each query run on a new single-thread executor. The second test starts a JDK
 * HttpServer on a free loopback port and points the mall.server.url system property at it. It
 * expects the queued row to be posted under /backlog and then removed from the table.
 */
package com.elvelia.and.base.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.elvelia.and.base.tracker.builder.GeneralEventBuilder;
import com.elvelia.and.base.tracker.provider.GATrackerProvider;
import com.elvelia.and.base.tracker.repository.TaggingData;
import com.elvelia.and.base.tracker.repository.TaggingDatabase;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import com.sun.net.httpserver.HttpServer;
import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A tracked event goes through the GA provider's interpreter into the tagging queue, which the tagging server empties. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AmoreTrackerTest {
  /** The tagging queue is one database for the whole run; a test starts with it empty. */
  @Before
  public void emptyTaggingQueue() throws Exception {
    // The database work runs on another thread, and get() blocks until it finishes, so each test
    // starts with an empty table.
    java.util.concurrent.Executors.newSingleThreadExecutor().submit(
        () -> TaggingDatabase.getDatabase(org.robolectric.RuntimeEnvironment.getApplication()).clearAllTables()).get();
  }

  @Test
  public void trackedEventIsSentAndQueued() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // Each test calls init again and adds the provider to the instance that init returns.
    AmoreTracker.init(app, false).addTrackerProvider(new GATrackerProvider(0, true));

    AmoreTracker.getInstance().sendTrackingData(new GeneralEventBuilder()
        .setTitle("검색").setCategory("search").setAction("click").setLabel("lipstick").build());

    String queued = "";
    // Polls up to 100 times at 50 ms intervals, about five seconds, and stops once the first row's
    // content mentions the label.
    for (int i = 0; i < 100 && !queued.contains("lipstick"); i++) {
      Thread.sleep(50);
      List<TaggingData> rows = Executors.newSingleThreadExecutor()
          .submit(() -> TaggingDatabase.getDatabase(app).taggingDao().getTaggingDataListByLimit(10)).get();
      // Reading only the first of up to ten rows works because the table was emptied and this test
      // queues a single event.
      queued = rows.isEmpty() ? "" : rows.get(0).content;
    }
    assertTrue(queued, queued.contains("\"t\":\"event\""));
    assertTrue(queued, queued.contains("\"ec\":\"search\""));
    assertTrue(queued, queued.contains("\"ea\":\"click\""));
    assertTrue(queued, queued.contains("\"el\":\"lipstick\""));
    // Only the presence of a cid key is checked, not its value.
    assertTrue(queued, queued.contains("\"cid\":\""));
  }

  @Test
  public void queuedRecordLeavesOnceTheServerTookIt() throws Exception {
    BlockingQueue<String> received = new ArrayBlockingQueue<>(10);
    // Port 0 lets the system pick a free port; the actual port is read back from getAddress.
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", exchange -> {
      // Each request is recorded as its path, a space, then its body. The reply is a 200 with no
      // body, as length -1 declares.
      received.add(exchange.getRequestURI().getPath() + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
      exchange.sendResponseHeaders(200, -1);
      exchange.close();
    });
    server.start();
    // The property is cleared in the finally block so that later tests don't send to this server
    // after it is stopped.
    System.setProperty("mall.server.url", "http://127.0.0.1:" + server.getAddress().getPort());
    try {
      Application app = RuntimeEnvironment.getApplication();
      AmoreTracker.init(app, false).addTrackerProvider(new GATrackerProvider(0, true));
      AmoreTracker.getInstance().sendTrackingData(new GeneralEventBuilder().setCategory("cart").setAction("add").setLabel("cushion").build());

      String upload = null;
      // Up to 50 polls of 100 ms each; uploads that don't mention cushion are passed over.
      for (int i = 0; i < 50 && (upload == null || !upload.contains("cushion")); i++) upload = received.poll(100, TimeUnit.MILLISECONDS);
      // The body after the path starts with '[', so the queued records are sent as a JSON array.
      assertTrue(upload, upload.startsWith("/backlog ["));
      assertTrue(upload, upload.contains("\"el\":\"cushion\""));
      int left = -1;
      // left starts at -1 so the loop runs. It ends when the count reaches 0 or after 50 tries of
      // 50 ms.
      for (int i = 0; i < 50 && left != 0; i++) {
        Thread.sleep(50);
        left = Executors.newSingleThreadExecutor()
            .submit(() -> TaggingDatabase.getDatabase(app).taggingDao().getTaggingRowCount()).get();
      }
      assertEquals(0, left);
    } finally {
      System.clearProperty("mall.server.url");
      server.stop(0);
    }
  }
}
