/*
 * Implements the RecentDataDao operations over a history table on top of Room. Inserts and updates
 * go through the two entity adapters. The three delete methods each acquire a shared compiled
 * statement, bind their argument, run it inside a transaction and release it. Each read acquires a
 * pooled RoomSQLiteQuery, binds at most one argument, opens a cursor through DBUtil, and copies
 * rows into new SearchHistoryItem objects by column name. All helpers are built once in the
 * constructor from the same RoomDatabase, and every database method runs synchronously on the
 * calling thread.
 */
package app.history3;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;
import com.alvobex.amorepacificmall.data.room.entity.SearchHistoryItem;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class HistoryDaoImpl implements RecentDataDao {
    /**
     * The database that every method checks, queries and wraps in transactions. The adapters and
     * statements below are all built against this same instance, so they share its connections and
     * transaction state.
     */
    public final RoomDatabase __db;
    /**
     * Binds an item into the INSERT used by insert(). The one instance is reused for every call
     * rather than rebuilt.
     */
    public final InsertionAdapter __insertionAdapterOfSearchHistoryItem;
    /**
     * Binds an item into the UPDATE keyed on id used by update().
     */
    public final UpdateAdapter __updateAdapterOfSearchHistoryItem;

    /**
     * The delete statements are shared compiled objects, one per delete method. Each call acquires
     * its statement, binds it and releases it within the same call, so none of them is held
     * between calls.
     */
    public final DeleteByIdStatement __deleteByIdStatement;
    public final DeleteAllStatement __deleteAllStatement;

    public final DeleteByTypeStatement __deleteByTypeStatement;

    /**
     * Creates each adapter and statement exactly once. Every DAO method after this reuses them
     * instead of building new ones per call.
     */
    public HistoryDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfSearchHistoryItem = new InsertionAdapter(roomDatabase);
        this.__updateAdapterOfSearchHistoryItem = new UpdateAdapter(roomDatabase);
        this.__deleteByIdStatement = new DeleteByIdStatement(roomDatabase);
        this.__deleteAllStatement = new DeleteAllStatement(roomDatabase);

        this.__deleteByTypeStatement = new DeleteByTypeStatement(roomDatabase);
    }

    @Override
    public long insert(SearchHistoryItem recordSearch) {
        // Throws if called inside a Room suspending transaction, because this blocking call must
        // not run there. The check comes before any transaction is opened.
        this.__db.assertNotSuspendingTransaction();
        // The insert gets its own transaction, which nests into any transaction already open. If
        // insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction rolls
        // the insert back.
        this.__db.beginTransaction();
        try {
            // Returns the row id that the database assigned to the new row. An item with id 0 is
            // inserted with a NULL id because of the adapter's nullif. Under OR ABORT, a
            // constraint violation throws here instead of replacing a row.
            long insertAndReturnId = this.__insertionAdapterOfSearchHistoryItem.insertAndReturnId(recordSearch);
            this.__db.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void update(SearchHistoryItem recordSearch) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Binds all nine columns plus the id for the WHERE clause. If no row has that id,
            // nothing changes and no error is raised. The count of updated rows returned by handle
            // is discarded, so callers cannot tell whether a row matched.
            this.__updateAdapterOfSearchHistoryItem.handle(recordSearch);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
    @Override
    public void delete(int id) {
        this.__db.assertNotSuspendingTransaction();
        // The statement is acquired and bound before the transaction opens. It is released in
        // finally, after endTransaction, so it goes back to the shared pool even when the delete
        // throws.
        SupportSQLiteStatement __stmt = this.__deleteByIdStatement.acquire();
        // The int id fills the single placeholder. An id with no matching row deletes nothing and
        // does not fail.
        __stmt.bindLong(1, id);
        this.__db.beginTransaction();
        try {
            // The number of deleted rows is ignored here, so the method gives no sign of whether
            // the id existed.
            __stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__deleteByIdStatement.release(__stmt);
        }
    }

    @Override
    public void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        // There is nothing to bind, because the statement takes no arguments and removes every row
        // of history whatever its type. As in delete, release happens after endTransaction inside
        // finally.
        SupportSQLiteStatement __stmt = this.__deleteAllStatement.acquire();
        this.__db.beginTransaction();
        try {
            __stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__deleteAllStatement.release(__stmt);
        }
    }



    @Override
    public void deleteTypeAll(String type) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement __stmt = this.__deleteByTypeStatement.acquire();
        // A null type is bound as SQL NULL. Since type=NULL is never true, deleteTypeAll(null)
        // removes nothing, not even rows whose type column is NULL.
        if (type == null) {
            __stmt.bindNull(1);
        } else {
            __stmt.bindString(1, type);
        }
        this.__db.beginTransaction();
        try {
            // All rows of the type go in one statement inside one transaction, so a failure
            // removes none of them.
            __stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__deleteByTypeStatement.release(__stmt);
        }
    }




    @Override
    public List<SearchHistoryItem> getAllData() {
        // Pooled query with zero arguments. It yields at most the 100 newest rows by timestamp, so
        // older rows stay in the table but never appear in this list.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM history ORDER BY timestamp DESC LIMIT 100", 0);
        this.__db.assertNotSuspendingTransaction();
        // Passing false returns the cursor as it is rather than first copying it into memory, and
        // null means no cancellation signal. The cursor must be closed before the query object is
        // released.
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Column positions are looked up once by name before the loop. A column missing from
            // the result throws here rather than silently reading the wrong index.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfKeyWord = CursorUtil.getColumnIndexOrThrow(_cursor, "keyWord");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
            int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
            int _cursorIndexOfPsn = CursorUtil.getColumnIndexOrThrow(_cursor, "psn");
            int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            // Sized to the row count, which is at most 100. An empty table yields an empty list,
            // never null.
            List<SearchHistoryItem> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                SearchHistoryItem _item = new SearchHistoryItem();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                // Each text column keeps SQL NULL as Java null by checking isNull first. Only id
                // and timestamp are read as primitives without a null check.
                _item.setKeyWord(_cursor.isNull(_cursorIndexOfKeyWord) ? null : _cursor.getString(_cursorIndexOfKeyWord));
                _item.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
                _item.setImgUrl(_cursor.isNull(_cursorIndexOfImgUrl) ? null : _cursor.getString(_cursorIndexOfImgUrl));
                _item.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
                _item.setMsg(_cursor.isNull(_cursorIndexOfMsg) ? null : _cursor.getString(_cursorIndexOfMsg));
                _item.setPid(_cursor.isNull(_cursorIndexOfPid) ? null : _cursor.getString(_cursorIndexOfPid));
                _item.setPsn(_cursor.isNull(_cursorIndexOfPsn) ? null : _cursor.getString(_cursorIndexOfPsn));
                _item.setTimestamp(_cursor.getLong(_cursorIndexOfTimestamp));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and then releasing the query both happen in finally, so both run
            // even when mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }


    @Override
    public List<SearchHistoryItem> getAllDataByType(String type) {
        // Uses the same mapping as getAllData but keeps only rows of the given type, still newest
        // first and capped at 100.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM history WHERE type=? ORDER BY timestamp DESC LIMIT 100", 1);
        // A null type binds NULL, which type= never matches, so the result is an empty list rather
        // than the rows with no type.
        if (type == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, type);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfKeyWord = CursorUtil.getColumnIndexOrThrow(_cursor, "keyWord");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
            int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
            int _cursorIndexOfPsn = CursorUtil.getColumnIndexOrThrow(_cursor, "psn");
            int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            List<SearchHistoryItem> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                SearchHistoryItem _item = new SearchHistoryItem();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setKeyWord(_cursor.isNull(_cursorIndexOfKeyWord) ? null : _cursor.getString(_cursorIndexOfKeyWord));
                _item.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
                _item.setImgUrl(_cursor.isNull(_cursorIndexOfImgUrl) ? null : _cursor.getString(_cursorIndexOfImgUrl));
                _item.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
                _item.setMsg(_cursor.isNull(_cursorIndexOfMsg) ? null : _cursor.getString(_cursorIndexOfMsg));
                _item.setPid(_cursor.isNull(_cursorIndexOfPid) ? null : _cursor.getString(_cursorIndexOfPid));
                _item.setPsn(_cursor.isNull(_cursorIndexOfPsn) ? null : _cursor.getString(_cursorIndexOfPsn));
                _item.setTimestamp(_cursor.getLong(_cursorIndexOfTimestamp));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
    @Override
    public SearchHistoryItem getData(int id) {
        // Looks up a single row by integer id, bound as a long. This is the same query and mapping
        // as getDataById(int).
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM history WHERE id=?", 1);
        _statement.bindLong(1, id);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfKeyWord = CursorUtil.getColumnIndexOrThrow(_cursor, "keyWord");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
            int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
            int _cursorIndexOfPsn = CursorUtil.getColumnIndexOrThrow(_cursor, "psn");
            int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            SearchHistoryItem _result = null;
            // Only the first row is mapped. When no row has this id, moveToFirst is false and the
            // method returns null instead of throwing.
            if (_cursor.moveToFirst()) {
                _result = new SearchHistoryItem();
                _result.setId(_cursor.getInt(_cursorIndexOfId));
                _result.setKeyWord(_cursor.isNull(_cursorIndexOfKeyWord) ? null : _cursor.getString(_cursorIndexOfKeyWord));
                _result.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
                _result.setImgUrl(_cursor.isNull(_cursorIndexOfImgUrl) ? null : _cursor.getString(_cursorIndexOfImgUrl));
                _result.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
                _result.setMsg(_cursor.isNull(_cursorIndexOfMsg) ? null : _cursor.getString(_cursorIndexOfMsg));
                _result.setPid(_cursor.isNull(_cursorIndexOfPid) ? null : _cursor.getString(_cursorIndexOfPid));
                _result.setPsn(_cursor.isNull(_cursorIndexOfPsn) ? null : _cursor.getString(_cursorIndexOfPsn));
                _result.setTimestamp(_cursor.getLong(_cursorIndexOfTimestamp));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }


    @Override
    public SearchHistoryItem getDataById(String id) {
        // Only the first matching row is mapped. If several rows share this pid, which one comes
        // back is not defined, because the query has no ORDER BY. Returns null when nothing
        // matches, including when id is null.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM history WHERE pid=?", 1);
        // Binding NULL is why a null id finds nothing: the comparison pid=NULL is never true in
        // SQL.
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfKeyWord = CursorUtil.getColumnIndexOrThrow(_cursor, "keyWord");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
            int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
            int _cursorIndexOfPsn = CursorUtil.getColumnIndexOrThrow(_cursor, "psn");
            int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            SearchHistoryItem _result = null;
            if (_cursor.moveToFirst()) {
                _result = new SearchHistoryItem();
                _result.setId(_cursor.getInt(_cursorIndexOfId));
                _result.setKeyWord(_cursor.isNull(_cursorIndexOfKeyWord) ? null : _cursor.getString(_cursorIndexOfKeyWord));
                _result.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
                _result.setImgUrl(_cursor.isNull(_cursorIndexOfImgUrl) ? null : _cursor.getString(_cursorIndexOfImgUrl));
                _result.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
                _result.setMsg(_cursor.isNull(_cursorIndexOfMsg) ? null : _cursor.getString(_cursorIndexOfMsg));
                _result.setPid(_cursor.isNull(_cursorIndexOfPid) ? null : _cursor.getString(_cursorIndexOfPid));
                _result.setPsn(_cursor.isNull(_cursorIndexOfPsn) ? null : _cursor.getString(_cursorIndexOfPsn));
                _result.setTimestamp(_cursor.getLong(_cursorIndexOfTimestamp));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }


    @Override
    public SearchHistoryItem getDataByKey(String key) {
        // Exact match, not the prefix match of getDataByKeyRecent. As with pid, if several rows
        // share a keyWord, which one is returned is not defined. Returns null when nothing matches
        // or key is null.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM history WHERE keyWord=?", 1);
        // As with pid, a null key binds NULL and keyWord=NULL matches no row.
        if (key == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, key);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfKeyWord = CursorUtil.getColumnIndexOrThrow(_cursor, "keyWord");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
            int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
            int _cursorIndexOfPsn = CursorUtil.getColumnIndexOrThrow(_cursor, "psn");
            int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            SearchHistoryItem _result = null;
            if (_cursor.moveToFirst()) {
                _result = new SearchHistoryItem();
                _result.setId(_cursor.getInt(_cursorIndexOfId));
                _result.setKeyWord(_cursor.isNull(_cursorIndexOfKeyWord) ? null : _cursor.getString(_cursorIndexOfKeyWord));
                _result.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
                _result.setImgUrl(_cursor.isNull(_cursorIndexOfImgUrl) ? null : _cursor.getString(_cursorIndexOfImgUrl));
                _result.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
                _result.setMsg(_cursor.isNull(_cursorIndexOfMsg) ? null : _cursor.getString(_cursorIndexOfMsg));
                _result.setPid(_cursor.isNull(_cursorIndexOfPid) ? null : _cursor.getString(_cursorIndexOfPid));
                _result.setPsn(_cursor.isNull(_cursorIndexOfPsn) ? null : _cursor.getString(_cursorIndexOfPsn));
                _result.setTimestamp(_cursor.getLong(_cursorIndexOfTimestamp));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<SearchHistoryItem> getDataByKeyRecent(String key) {
        // This is a prefix match, because the bound key is joined with '%'. For example, key cre
        // matches keyWord cream, crest and cre itself, and LIMIT 2 keeps only the two newest of
        // those. Any '%' or '_' inside key also acts as a wildcard, and SQLite LIKE ignores ASCII
        // letter case by default.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM history WHERE keyWord LIKE ? || '%'  ORDER BY timestamp DESC LIMIT 2", 1);
        // With a null key, NULL || '%' is NULL, LIKE NULL matches nothing, and the list comes back
        // empty. An empty key becomes just '%', which matches every non-null keyWord and returns
        // the two newest rows.
        if (key == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, key);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfKeyWord = CursorUtil.getColumnIndexOrThrow(_cursor, "keyWord");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
            int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
            int _cursorIndexOfPsn = CursorUtil.getColumnIndexOrThrow(_cursor, "psn");
            int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            // The list holds zero, one or two items, newest first.
            List<SearchHistoryItem> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                SearchHistoryItem _item = new SearchHistoryItem();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setKeyWord(_cursor.isNull(_cursorIndexOfKeyWord) ? null : _cursor.getString(_cursorIndexOfKeyWord));
                _item.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
                _item.setImgUrl(_cursor.isNull(_cursorIndexOfImgUrl) ? null : _cursor.getString(_cursorIndexOfImgUrl));
                _item.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
                _item.setMsg(_cursor.isNull(_cursorIndexOfMsg) ? null : _cursor.getString(_cursorIndexOfMsg));
                _item.setPid(_cursor.isNull(_cursorIndexOfPid) ? null : _cursor.getString(_cursorIndexOfPid));
                _item.setPsn(_cursor.isNull(_cursorIndexOfPsn) ? null : _cursor.getString(_cursorIndexOfPsn));
                _item.setTimestamp(_cursor.getLong(_cursorIndexOfTimestamp));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<SearchHistoryItem> getRecentDataByType(String type) {
        // Works like getAllDataByType but caps the result at 4 rows. With six rows of one type at
        // timestamps 10 to 60, it returns those at 60, 50, 40 and 30, in that order.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM history WHERE type=? ORDER BY timestamp DESC LIMIT 4", 1);
        // A null type matches nothing here as well, giving an empty list.
        if (type == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, type);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfKeyWord = CursorUtil.getColumnIndexOrThrow(_cursor, "keyWord");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
            int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
            int _cursorIndexOfPsn = CursorUtil.getColumnIndexOrThrow(_cursor, "psn");
            int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            List<SearchHistoryItem> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                SearchHistoryItem _item = new SearchHistoryItem();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setKeyWord(_cursor.isNull(_cursorIndexOfKeyWord) ? null : _cursor.getString(_cursorIndexOfKeyWord));
                _item.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
                _item.setImgUrl(_cursor.isNull(_cursorIndexOfImgUrl) ? null : _cursor.getString(_cursorIndexOfImgUrl));
                _item.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
                _item.setMsg(_cursor.isNull(_cursorIndexOfMsg) ? null : _cursor.getString(_cursorIndexOfMsg));
                _item.setPid(_cursor.isNull(_cursorIndexOfPid) ? null : _cursor.getString(_cursorIndexOfPid));
                _item.setPsn(_cursor.isNull(_cursorIndexOfPsn) ? null : _cursor.getString(_cursorIndexOfPsn));
                _item.setTimestamp(_cursor.getLong(_cursorIndexOfTimestamp));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public SearchHistoryItem getRecentProduct(String type) {
        // Returns only the newest row of the given type, or null when the type has no rows or type
        // is null. If two rows tie on the newest timestamp, which one is returned is not defined.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM history WHERE type=? ORDER BY timestamp DESC LIMIT 1", 1);
        if (type == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, type);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfKeyWord = CursorUtil.getColumnIndexOrThrow(_cursor, "keyWord");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
            int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
            int _cursorIndexOfPsn = CursorUtil.getColumnIndexOrThrow(_cursor, "psn");
            int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            SearchHistoryItem _result = null;
            if (_cursor.moveToFirst()) {
                _result = new SearchHistoryItem();
                _result.setId(_cursor.getInt(_cursorIndexOfId));
                _result.setKeyWord(_cursor.isNull(_cursorIndexOfKeyWord) ? null : _cursor.getString(_cursorIndexOfKeyWord));
                _result.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
                _result.setImgUrl(_cursor.isNull(_cursorIndexOfImgUrl) ? null : _cursor.getString(_cursorIndexOfImgUrl));
                _result.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
                _result.setMsg(_cursor.isNull(_cursorIndexOfMsg) ? null : _cursor.getString(_cursorIndexOfMsg));
                _result.setPid(_cursor.isNull(_cursorIndexOfPid) ? null : _cursor.getString(_cursorIndexOfPid));
                _result.setPsn(_cursor.isNull(_cursorIndexOfPsn) ? null : _cursor.getString(_cursorIndexOfPsn));
                _result.setTimestamp(_cursor.getLong(_cursorIndexOfTimestamp));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public SearchHistoryItem getDataById(int id) {
        // Runs the same query, binding and single-row mapping as getData, returning null for an
        // unknown id.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM history WHERE id=?", 1);
        _statement.bindLong(1, id);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfKeyWord = CursorUtil.getColumnIndexOrThrow(_cursor, "keyWord");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
            int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
            int _cursorIndexOfPsn = CursorUtil.getColumnIndexOrThrow(_cursor, "psn");
            int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            SearchHistoryItem _result = null;
            if (_cursor.moveToFirst()) {
                _result = new SearchHistoryItem();
                _result.setId(_cursor.getInt(_cursorIndexOfId));
                _result.setKeyWord(_cursor.isNull(_cursorIndexOfKeyWord) ? null : _cursor.getString(_cursorIndexOfKeyWord));
                _result.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
                _result.setImgUrl(_cursor.isNull(_cursorIndexOfImgUrl) ? null : _cursor.getString(_cursorIndexOfImgUrl));
                _result.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
                _result.setMsg(_cursor.isNull(_cursorIndexOfMsg) ? null : _cursor.getString(_cursorIndexOfMsg));
                _result.setPid(_cursor.isNull(_cursorIndexOfPid) ? null : _cursor.getString(_cursorIndexOfPid));
                _result.setPsn(_cursor.isNull(_cursorIndexOfPsn) ? null : _cursor.getString(_cursorIndexOfPsn));
                _result.setTimestamp(_cursor.getLong(_cursorIndexOfTimestamp));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reports that no type converters are needed, since every column is read directly as a String,
     * int or long.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
