package com.elvelia.and.base.tracker;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.elvelia.and.base.tracker.builder.GeneralEventBuilder;
import com.elvelia.and.base.tracker.provider.GATrackerProvider;
import com.elvelia.and.base.tracker.repository.TaggingData;
import com.elvelia.and.base.tracker.repository.TaggingDatabase;

import java.util.List;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A tracked event goes through the GA provider's interpreter, and what it sent waits in the tagging queue. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AmoreTrackerTest {
  @Test
  public void trackedEventIsSentAndQueued() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    AmoreTracker.init(app, false).addTrackerProvider(new GATrackerProvider(0, true));

    AmoreTracker.getInstance().sendTrackingData(new GeneralEventBuilder()
        .setTitle("검색").setCategory("search").setAction("click").setLabel("lipstick").build());

    String queued = "";
    for (int i = 0; i < 100 && !queued.contains("lipstick"); i++) {
      Thread.sleep(50);
      List<TaggingData> rows = Executors.newSingleThreadExecutor()
          .submit(() -> TaggingDatabase.getDatabase(app).taggingDao().getTaggingDataListByLimit(10)).get();
      queued = rows.isEmpty() ? "" : rows.get(0).content;
    }
    assertTrue(queued, queued.contains("\"t\":\"event\""));
    assertTrue(queued, queued.contains("\"ec\":\"search\""));
    assertTrue(queued, queued.contains("\"ea\":\"click\""));
    assertTrue(queued, queued.contains("\"el\":\"lipstick\""));
    assertTrue(queued, queued.contains("\"cid\":\""));
  }
}
