/*
 * Records the pairs the GA interpreter builds. gaHits adds a provider whose interpreter wraps the
 * stock one, and each test then sends a screen view or a click and reads the recorded hits and
 * ScreenTracker.lastUpdatedScreen.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Pair;

import com.elvelia.and.base.tracker.AmoreTracker;
import com.elvelia.and.base.tracker.interpreter.TrackerInterpreter;
import com.elvelia.and.base.tracker.model.GADataModel;
import com.elvelia.and.base.tracker.provider.GATrackerProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A screen view reaches the tracker as a GA "screenview" hit under the screen's name, and becomes the context of later clicks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScreenTrackerTest {
  /**
   * The returned list is live. It starts empty and fills as the wrapped interpreter turns models
   * into hits after this call.
   */
  private static List<Pair<String, Map<String, String>>> gaHits() {
    List<Pair<String, Map<String, String>>> hits = new ArrayList<>();
    AmoreTracker.init(RuntimeEnvironment.getApplication(), false).addTrackerProvider(new GATrackerProvider(0, false) {
      @Override
      public TrackerInterpreter<Pair<String, Map<String, String>>> createInterpreter() {
        TrackerInterpreter<Pair<String, Map<String, String>>> ga = super.createInterpreter();
        return (GADataModel model) -> {
          // Delegating to the stock interpreter means the recorded pair is exactly the one it
          // builds. Its second element holds the hit parameters the assertions read, such as &t
          // and &ec.
          Pair<String, Map<String, String>> hit = ga.doAction(model);
          hits.add(hit);
          return hit;
        };
      }
    });
    return hits;
  }

  @Test
  public void screenViewIsTrackedAsPageView() {
    List<Pair<String, Map<String, String>>> hits = gaHits();

    ScreenTracker.sendScreenView("MAIN", "etc");

    // Reading the last hit, not the first, keeps the test independent of any hits recorded before
    // the screen view.
    assertEquals("MAIN", hits.get(hits.size() - 1).first);
    assertEquals("screenview", hits.get(hits.size() - 1).second.get("&t"));
    assertEquals("MAIN", ScreenTracker.lastUpdatedScreen.getString("screen_name"));
    assertTrue(ScreenTracker.lastUpdatedScreen.containsKey("screen_group"));
  }

  @Test
  public void aClickBeforeAnyScreenViewIsStillTracked() {
    List<Pair<String, Map<String, String>>> hits = gaHits();
    // Clears the static screen context so the click is sent with no screen view before it.
    ScreenTracker.lastUpdatedScreen = null;

    EventTracker.sendApClick("MAIN", "main_banner", "click");

    // Exactly one hit must come out: the click, whose second argument becomes the event category.
    assertEquals(1, hits.size());
    assertEquals("main_banner", hits.get(0).second.get("&ec"));
  }
}
