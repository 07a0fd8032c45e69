/*
 * Tests the events tab and the closed-events screen it opens, through MainTabs against the stub
 * server. Each test polls with AppDriver.idleUntil until the expected titles show, then checks
 * that only the matching events appear: open events in the tab, each stage's testers in the pager,
 * and closed events on the closed screen.
 */
package app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.alvobex.amorepacificmall.AppDriver;
import android.app.Activity;
import android.view.View;
import app.main.popup.MainTabs;
import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.activity.event.EventFinishActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The events tab: this month's events, the beauty testers by stage, and the closed events screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ModuleListFragmentTest {

  @Test
  public void eventsTabShowsTheOpenEventsOnly() {
    try (MainTabs tabs = new MainTabs()) {
      ModuleListFragment events = (ModuleListFragment) tabs.open("event");
      AppDriver.idleUntil(() -> MainTabs.texts(events.getView()).containsAll(List.of("Spring sale", "Serum week")));
      List<String> shown = MainTabs.texts(events.getView());
      assertTrue(shown.contains("Spring sale"));
      assertTrue(shown.contains("Serum week"));
      // Cushion festival is one of the closed events listed in the last test, so its absence here
      // shows the tab leaves closed events out.
      assertFalse(shown.contains("Cushion festival"));
    }
  }

  @Test
  public void aStageTabShowsTheTestersInThatStage() {
    try (MainTabs tabs = new MainTabs()) {
      View tab = tabs.open("event").getView();
      // Choosing a stage changes which testers the pager shows. Each wait needs the new title
      // present and the old one gone, so the checks never read the previous stage.
      tab.findViewById(R.id.rb_announcement_of_winning).performClick();
      View pager = tab.findViewById(R.id.vp_beauty_experience);
      AppDriver.idleUntil(() -> MainTabs.texts(pager).contains("Cushion testers") && !MainTabs.texts(pager).contains("Serum testers"));
      assertTrue(MainTabs.texts(pager).contains("Cushion testers"));
      assertFalse(MainTabs.texts(pager).contains("Serum testers"));
      // Switching back to recruiting must swap the two titles again, so the check covers both
      // directions.
      tab.findViewById(R.id.rb_recruiting).performClick();
      AppDriver.idleUntil(() -> MainTabs.texts(pager).contains("Serum testers") && !MainTabs.texts(pager).contains("Cushion testers"));
      assertTrue(MainTabs.texts(pager).contains("Serum testers"));
      assertFalse(MainTabs.texts(pager).contains("Cushion testers"));
    }
  }

  @Test
  public void theClosedEventsButtonListsTheClosedEvents() {
    try (MainTabs tabs = new MainTabs()) {
      ModuleListFragment events = (ModuleListFragment) tabs.open("event");
      AppDriver.idleUntil(() -> {
        // The button sits after the last item, so each poll scrolls to the end until the button's
        // view has been created.
        events.getBinding().listView.scrollToPosition(events.getBinding().listView.getAdapter().getItemCount() - 1);
        return events.getView().findViewById(R.id.finish_event_btn) != null;
      });
      View button = events.getView().findViewById(R.id.finish_event_btn);
      assertNotNull(button);
      button.performClick();
      // nextScreen returns the activity that the click started.
      Activity closed = tabs.nextScreen();
      assertEquals(EventFinishActivity.class, closed.getClass());
      AppDriver.idleUntil(() -> MainTabs.texts(closed.getWindow().getDecorView()).containsAll(List.of("Cushion festival", "Lip mask day")));
      List<String> shown = MainTabs.texts(closed.getWindow().getDecorView());
      assertTrue(shown.contains("Cushion festival"));
      assertTrue(shown.contains("Lip mask day"));
      // Spring sale is an open event in the first test, so it must not be listed here.
      assertFalse(shown.contains("Spring sale"));
    }
  }
}
