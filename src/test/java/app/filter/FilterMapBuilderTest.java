/*
 * Builds search and category request maps with FilterMapBuilder, first with defaults and then
 * after setFilterData applies a sort filter, a brand filter and one filter with an unrecognized
 * key. The assertions pin the defaults (RANKING, limit 30, empty brandSns, no categorySn for -1)
 * and how selections become parameters.
 */
package app.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.alvobex.amorepacificmall.api.response.filter.ProdFilter;
import com.alvobex.amorepacificmall.api.response.filter.ProdSubFilter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The sort and filter parameters the search and category lists send with each product request. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FilterMapBuilderTest {

  /**
   * Passes one string as all three text arguments, so a sub-filter's value is easy to read back
   * from the map.
   */
  private static ProdSubFilter sub(String value, boolean selected) {
    return new ProdSubFilter(value, value, value, selected);
  }

  @Test
  public void searchMapSendsRankingAndTheKeywordUntilFiltersAreChosen() {
    FilterMapBuilder builder = new FilterMapBuilder();
    Map<String, String> first = builder.getSearchProductFilterMap(-1, 0, false, "toner");
    assertEquals("RANKING", first.get("sort"));
    assertEquals("toner", first.get("keyword"));
    assertEquals("0", first.get("offset"));
    assertEquals("30", first.get("limit"));
    assertEquals("false", first.get("pacificShop"));
    assertEquals("", first.get("brandSns"));
    assertFalse(first.containsKey("categorySn"));

    List<ProdFilter> custom = new ArrayList<>();
    // Its key mySkin is none the builder maps, so it is handed to the callback, not added to the
    // map.
    ProdFilter unknown = new ProdFilter("My skin", "mySkin", new ArrayList<>(), true);
    // The selected sort value becomes sort, and selected brands join in list order: 11 and 33 give
    // "11,33".
    builder.setFilterData(Arrays.asList(
        new ProdFilter("Sort", "sortType", Arrays.asList(sub("RANKING", false), sub("LowPrice", true)), false),
        new ProdFilter("Brand", "brandSns", Arrays.asList(sub("11", true), sub("22", false), sub("33", true)), true),
        unknown), custom::add);

    // Category 7 is now sent, and a null keyword is sent as an empty string.
    Map<String, String> chosen = builder.getSearchProductFilterMap(7, 30, true, null);
    assertEquals("LowPrice", chosen.get("sort"));
    assertEquals("11,33", chosen.get("brandSns"));
    assertEquals("7", chosen.get("categorySn"));
    assertEquals("30", chosen.get("offset"));
    assertEquals("true", chosen.get("pacificShop"));
    assertEquals("", chosen.get("keyword"));
    assertEquals(1, custom.size());
    assertSame(unknown, custom.get(0));
  }

  @Test
  public void categoryMapFallsBackToTheShoppingTypeThenBestselling() {
    FilterMapBuilder builder = new FilterMapBuilder();
    assertEquals("NewProd", builder.getCategoryProductFilterMap(3, 0, false, "NewProd").get("sortType"));
    // With no shopping type the sort falls back to Bestselling; category maps carry no limit.
    assertEquals("Bestselling", builder.getCategoryProductFilterMap(3, 0, false, null).get("sortType"));
    assertFalse(builder.getCategoryProductFilterMap(3, 0, false, null).containsKey("limit"));
  }
}
