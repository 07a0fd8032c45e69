/*
 * Concrete Room database for tagging_table. It builds the SQLite open helper, whose delegate
 * creates, drops, opens and validates the schema at version 1. It also sets up invalidation
 * tracking for the single table and hands out a lazily created TaggingDao_Impl. In onOpen the
 * delegate stores the opened database and starts invalidation tracking before any registered
 * callbacks see it.
 */
package com.elvelia.and.base.tracker.repository;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TaggingDatabase_Impl extends TaggingDatabase {
  private volatile TaggingDao _taggingDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1 is passed to the delegate, and the two trailing strings are hashes that
    // RoomOpenHelper checks against the value stored in room_master_table to tell whether the file
    // matches this schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // AUTOINCREMENT keeps ids rising and never reuses the id of a deleted row; this is what
        // lets InsertionAdapter's nullif(?, 0) leave the choice to SQLite. Because content is NOT
        // NULL, inserting a null content fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tagging_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores this schema's identity hash so that a later open can detect a schema change.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e2fc90b66f77dab44e5a0896b97a2de2')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs on destructive migration: it drops the table, then tells every registered callback
        // through onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `tagging_table`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public final void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database reference and invalidation tracker are set before the callbacks run, so a
        // callback's onOpen already sees an initialized database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected table shape: id INTEGER not null at primary key position 1, content
        // TEXT not null, and no foreign keys or indices. It compares this with the table actually
        // in the file, and any difference fails validation with both shapes in the message.
        final HashMap<String, TableInfo.Column> _columnsTaggingTable = new HashMap<String, TableInfo.Column>(2);
        _columnsTaggingTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaggingTable.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaggingTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTaggingTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTaggingTable = new TableInfo("tagging_table", _columnsTaggingTable, _foreignKeysTaggingTable, _indicesTaggingTable);
        final TableInfo _existingTaggingTable = TableInfo.read(_db, "tagging_table");
        if (! _infoTaggingTable.equals(_existingTaggingTable)) {
          return new RoomOpenHelper.ValidationResult(false, "tagging_table(com.elvelia.and.base.tracker.repository.TaggingData).\n"
                  + " Expected:\n" + _infoTaggingTable + "\n"
                  + " Found:\n" + _existingTaggingTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e2fc90b66f77dab44e5a0896b97a2de2", "58642437c8f6dd0d5432487f66ec51db");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tagging_table");
  }

  @Override
  public void clearAllTables() {
    // Must not run on the main thread. Rows are deleted inside a transaction; afterwards a full
    // WAL checkpoint runs, and a VACUUM follows only when no outer transaction is open, since
    // SQLite rejects VACUUM inside a transaction.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tagging_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TaggingDao.class, TaggingDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public TaggingDao taggingDao() {
    // Creates the DAO lazily using double-checked locking on the volatile field, so every caller
    // shares one instance.
    if (_taggingDao != null) {
      return _taggingDao;
    } else {
      synchronized(this) {
        if(_taggingDao == null) {
          _taggingDao = new TaggingDao_Impl(this);
        }
        return _taggingDao;
      }
    }
  }
}
