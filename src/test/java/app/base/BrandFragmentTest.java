/*
 * Tests the brand tab and the brand index screen it opens, through MainTabs and the stub server's
 * data. Each test polls with AppDriver.idleUntil until the views show the expected data, then
 * asserts. brandNow finds the bound BrandNowViewHolder so the timer test can compare adapters
 * before and after a rebind, and tabTexts reads the index's tab labels in order.
 */
package app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alvobex.amorepacificmall.AppDriver;
import android.widget.RadioGroup;
import androidx.recyclerview.widget.LinearLayoutManager;
import app.main.popup.MainTabs;
import com.alvobex.amorepacificmall.R;
import com.alvobex.amorepacificmall.app.screen.activity.brand.BrandSortActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The brand tab's sections, and the brand index it opens (sections by initial, sticky headers, AP filter). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h960dp-xhdpi")
public class BrandFragmentTest {

  @Test
  public void brandTabShowsTheBrandSections() {
    try (MainTabs tabs = new MainTabs()) {
      BrandFragment brand = (BrandFragment) tabs.open("brandMain");
      AppDriver.idleUntil(() -> MainTabs.textsScrolled(brand.getBinding().listView, brand.getView()).containsAll(List.of("Ginseng science", "Water Night Mask", "Make-up", "Spring sale")));
      List<String> shown = MainTabs.textsScrolled(brand.getBinding().listView, brand.getView());
      assertTrue(shown.contains("Ginseng science"));  // brand stories
      assertTrue(shown.contains("Water Night Mask"));  // a brand's products (brand now)
      assertTrue(shown.contains("Make-up"));  // show room by category
      assertTrue(shown.contains("Spring sale"));  // events and sales
    }
  }

  /**
   * Only the RecyclerView's attached children are searched, so this returns null while that
   * section is not laid out. That is why callers poll it inside idleUntil.
   */
  private static app.dispatch.BrandNowViewHolder brandNow(androidx.recyclerview.widget.RecyclerView list) {
    for (int i = 0; i < list.getChildCount(); i++) {
      if (list.getChildViewHolder(list.getChildAt(i)) instanceof app.dispatch.BrandNowViewHolder) return (app.dispatch.BrandNowViewHolder) list.getChildViewHolder(list.getChildAt(i));
    }
    return null;
  }

  /** The trending brands' timer of a section bound again stops; the new binding's timer ticks. */
  @Test
  public void theBrandNowTimerOfAnEarlierBindingStops() {
    try (MainTabs tabs = new MainTabs()) {
      BrandFragment brand = (BrandFragment) tabs.open("brandMain");
      androidx.recyclerview.widget.RecyclerView list = brand.getBinding().listView;
      // The wait ends only once the holder's adapter has a toggleTask, so first is an adapter
      // whose timer has been set up.
      AppDriver.idleUntil(() -> brandNow(list) != null && brandNow(list).adapter != null && brandNow(list).adapter.toggleTask != null);
      app.dispatch.BrandTrendNowAdapter first = brandNow(list).adapter;
      // notifyDataSetChanged rebinds the visible holders, and the wait below expects the brand-now
      // holder to get a different adapter from it.
      list.getAdapter().notifyDataSetChanged();
      AppDriver.idleUntil(() -> brandNow(list) != null && brandNow(list).adapter != first && brandNow(list).adapter.toggleTask != null);
      assertFalse(first.toggleTask.cancel());  // false: cancelled already
      assertTrue(brandNow(list).adapter.toggleTask.cancel());  // the shown one still ticks
    }
  }

  @Test
  public void theBrandIndexGroupsTheBrandsByInitial() {
    try (MainTabs tabs = new MainTabs()) {
      tabs.open("brandMain").getView().findViewById(R.id.brand_all_button).performClick();
      BrandSortActivity index = (BrandSortActivity) tabs.nextScreen();
      // Four tabs means the index's sections have been built, which the assertions below depend
      // on.
      AppDriver.idleUntil(() -> index.binding.rbBrandTab.getChildCount() == 4);
      // One tab a Korean initial, then "#" for the other names; each tab's tag is its section's start.
      assertEquals(List.of("전체", "ㄱ", "ㄴ", "#"), tabTexts(index.binding.rbBrandTab));
      BrandSortActivity.BrandSortAdapter adapter = index.brandAdapter;
      assertEquals(adapter.getHeaderId(0), adapter.getHeaderId(1));  // 가온, 가인 share the ㄱ header
      assertTrue(adapter.getHeaderId(1) != adapter.getHeaderId(2));
      // Position 2 is the first brand after the two that share the first header.
      assertEquals("나리", adapter.getItem(2).brandName);

      // Child 3 is the last tab, "#". Clicking it should scroll the list to that tab's section.
      index.binding.rbBrandTab.getChildAt(3).performClick();
      // 300 ms lets the scroll settle before the first visible position is read.
      MainTabs.idle(300);
      int first = ((LinearLayoutManager) index.binding.recyclerview.getLayoutManager()).findFirstVisibleItemPosition();
      // The first visible item must be one less than the tab's tag. For example, a tag of 3
      // expects item 2 at the top.
      assertEquals((int) (Integer) index.binding.rbBrandTab.getChildAt(3).getTag() - 1, first);

      // Toggling cbOnlyAp filters the index. The wait needs the kept brand present and the dropped
      // one gone, so it sees the filtered list.
      index.binding.cbOnlyAp.performClick();
      AppDriver.idleUntil(() -> MainTabs.texts(index.binding.recyclerview).contains("가인") && !MainTabs.texts(index.binding.recyclerview).contains("가온"));
      List<String> shown = MainTabs.texts(index.binding.recyclerview);
      assertTrue(shown.contains("가인"));
      assertTrue(!shown.contains("가온") && !shown.contains("Norang"));
    }
  }

  private static List<String> tabTexts(RadioGroup group) {
    List<String> out = new ArrayList<>();
    // Labels are read in child order, the order the tabs appear in the group.
    for (int i = 0; i < group.getChildCount(); i++) out.add(((android.widget.RadioButton) group.getChildAt(i)).getText().toString());
    return out;
  }
}
