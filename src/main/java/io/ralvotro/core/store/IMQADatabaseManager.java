package io.ralvotro.core.store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import io.ralvotro.core.CoreContext;

/**
 * The agent's own store of page render times (ms) by URL, opened by CoreContext.init when the
 * option keeps data internally; a URL with no times, or a closed store, gives 0.
 */
public class IMQADatabaseManager {
    private static final IMQADatabaseManager manager = new IMQADatabaseManager();
    private SQLiteDatabase database;

    public static IMQADatabaseManager getInstance() {
        return manager;
    }

    public void init() {
        database = new SQLiteOpenHelper(CoreContext.getInstance().getAppContext(), "imqa.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE render (url TEXT, time INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
    }

    public int getRenderAvg(String url) {
        return query("SELECT AVG(time) FROM render WHERE url = ?", url);
    }

    /** The time that 95 of 100 renders of the URL stay within. */
    public int getRenderP95(String url) {
        return query("SELECT time FROM render WHERE url = ?1 ORDER BY time LIMIT 1 OFFSET "
                + "(SELECT CAST(COUNT(*) * 0.95 AS INTEGER) FROM render WHERE url = ?1)", url);
    }

    private int query(String sql, String url) {
        if (database == null) {
            return 0;
        }
        try (Cursor cursor = database.rawQuery(sql, new String[]{url})) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }
}
