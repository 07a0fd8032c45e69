/*
 * Implements TaggingDao over a RoomDatabase. Writes go through the insertion adapter, the deletion
 * adapter or the shared delete-by-id statement, each inside a transaction that is committed only
 * if no exception occurs first. Reads run one query each and map the cursor rows to TaggingData or
 * a count. All three write helpers are built once in the constructor and share the same database.
 */
package com.elvelia.and.base.tracker.repository;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TaggingDao_Impl implements TaggingDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TaggingData> __insertionAdapterOfTaggingData;

  private final EntityDeletionOrUpdateAdapter<TaggingData> __deletionAdapterOfTaggingData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDataById;

  public TaggingDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTaggingData = new InsertionAdapter(__db);
    this.__deletionAdapterOfTaggingData = new DeletionAdapter(__db);
    this.__preparedStmtOfDeleteDataById = new DeleteByIdStatement(__db);
  }

  /**
   * All given rows go in one transaction, so if any row fails, for example on a duplicate id, none
   * of them are kept.
   */
  @Override
  public void insert(final TaggingData... TaggingData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTaggingData.insert(TaggingData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each listed entity by id in one transaction; ids that are not present simply match no
   * row.
   */
  @Override
  public void deleteDataList(final List<TaggingData> dataList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTaggingData.handleMultiple(dataList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The shared statement is acquired and bound before the transaction, and it is released in
   * finally so it is handed back even when the delete throws.
   */
  @Override
  public void deleteDataById(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDataById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDataById.release(_stmt);
    }
  }

  @Override
  public List<TaggingData> getTaggingDataListByLimit(final int limitRow) {
    // Returns at most limitRow rows. A limit of 0 gives an empty list, and under SQLite rules a
    // negative limit returns every row. With no ORDER BY, SQLite decides which rows come back.
    final String _sql = "SELECT * from tagging_table limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limitRow);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name and throw if the result lacks either column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfJsonObjectString = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final List<TaggingData> _result = new ArrayList<TaggingData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TaggingData _item;
        _item = new TaggingData();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfJsonObjectString)) {
          _item.content = null;
        } else {
          _item.content = _cursor.getString(_cursorIndexOfJsonObjectString);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getTaggingRowCount() {
    final String _sql = "SELECT count(*) from tagging_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) yields a single row, so the 0 branch only covers an empty cursor.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
