/*
 * Exercises RecentDataDao on the Room database file s_history_db: search keywords, brand entries
 * and product entries share one table keyed by type and are read back newest first by timestamp.
 * The tests check persistence across close and reopen, type-scoped and full deletes, update by id,
 * lookups by id, product id and keyword, and that recent products are capped at four.
 */
package app.history3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.room.Room;

import com.alvobex.amorepacificmall.data.room.HistoryDatabase;
import com.alvobex.amorepacificmall.data.room.entity.SearchHistoryItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The history table of s_history_db, opened as HistoryRepository opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HistoryDaoImplTest {

  /**
   * Opening by the same file name lets a second open read what the first wrote; main-thread
   * queries are allowed because the test calls the DAO directly.
   */
  private static HistoryDatabase open() {
    return Room.databaseBuilder(RuntimeEnvironment.getApplication(), HistoryDatabase.class, "s_history_db")
        .allowMainThreadQueries().build();
  }

  private static SearchHistoryItem at(SearchHistoryItem item, long timestamp) {
    item.setTimestamp(timestamp);
    return item;
  }

  /**
   * Each row prints as type:text, using the keyword, or the msg when no keyword is set.
   */
  private static List<String> texts(List<SearchHistoryItem> items) {
    List<String> out = new ArrayList<>();
    for (SearchHistoryItem item : items) out.add(item.getType() + ":" + (item.getKeyWord() != null ? item.getKeyWord() : item.getMsg()));
    return out;
  }

  @Test
  public void keywordsPersistAcrossReopenNewestFirstAndDeleteAllSearchKeepsViews() {
    HistoryDatabase db = open();
    // The one-argument item is a search keyword of type S; the six-argument one below is type B
    // with its name in msg.
    db.searchDao().insert(at(new SearchHistoryItem("toner"), 1000));
    db.searchDao().insert(at(new SearchHistoryItem("Brand", "B01", "Brand name", "", "img", "B"), 2000));
    db.searchDao().insert(at(new SearchHistoryItem("cushion"), 3000));
    db.close();

    RecentDataDao dao = open().searchDao();
    assertEquals(List.of("S:cushion", "S:toner"), texts(dao.getAllDataByType("S")));
    assertEquals(List.of("S:cushion", "B:Brand name", "S:toner"), texts(dao.getAllData()));
    // A null type matches no row.
    assertEquals(0, dao.getAllDataByType(null).size());

    dao.deleteTypeAll("S");
    assertEquals(List.of("B:Brand name"), texts(dao.getAllData()));
    dao.deleteAll();
    assertEquals(0, dao.getAllData().size());
  }

  @Test
  public void updateReplacesTheRowWithTheSameIdAndLookupsFindIt() {
    RecentDataDao dao = open().searchDao();
    SearchHistoryItem product = at(new SearchHistoryItem("Brand", "P100", "Cream", "77", "img", "P"), 1000);
    int id = (int) dao.insert(product);
    // The returned row id is set on the object so update replaces that row instead of adding one.
    product.setId(id);
    product.setTimestamp(5000);
    dao.update(product);

    assertEquals(1, dao.getAllData().size());
    assertEquals(5000, dao.getDataById("P100").getTimestamp());
    assertEquals("Cream", dao.getDataById(id).getMsg());
    assertEquals("P100", dao.getRecentProduct("P").getPid());
    // Cream is the msg, not a keyword, so the keyword lookup finds nothing.
    assertNull(dao.getDataByKey("Cream"));

    dao.delete(id);
    assertNull(dao.getData(id));
  }

  @Test
  public void recentProductsAreTheFourNewest() {
    RecentDataDao dao = open().searchDao();
    for (int i = 1; i <= 6; i++) dao.insert(at(new SearchHistoryItem("Brand", "P" + i, "item" + i, "" + i, "img", "P"), i * 1000L));
    // Timestamps 1000 to 6000 make P6 the newest, and only four rows come back.
    assertEquals(List.of("P:item6", "P:item5", "P:item4", "P:item3"), texts(dao.getRecentDataByType("P")));
  }
}
