/*
 * Concrete Room database backing HistoryDatabase, built on a single `history` table. The open
 * helper creates the schema at version 1 and records an identity hash in Room's master table. On
 * each open it checks the live table against the expected columns. clearAllTables empties the
 * table inside a transaction and then compacts the file. searchDao hands out one lazily created
 * DAO per database object.
 */
package com.alvobex.amorepacificmall.data.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.history3.HistoryDaoImpl;
import app.history3.RecentDataDao;

public final class HistoryDatabase_Impl extends HistoryDatabase
{
  /**
   * volatile makes a fully built DAO visible to other threads once the field is set. The unlocked
   * first check in searchDao relies on this.
   */
  public volatile HistoryDaoImpl _searchDao;

  @Override
  public void clearAllTables()
  {
    // Room rejects calls on the main thread here unless the database was built to allow
    // main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `history`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally, so a failed DELETE is rolled back rather than left open.
      super.endTransaction();
      // The checkpoint writes the WAL contents into the main file. VACUUM runs only outside an
      // enclosing transaction, because SQLite cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so invalidation observers are notified only for changes
    // to `history`.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "history");
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate declares schema version 1. createAllTables builds `history` and writes the
    // identity hash that Room checks against the expected hash on later opens.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `keyWord` TEXT, `type` TEXT, `imgUrl` TEXT, `title` TEXT, `msg` TEXT, `pid` TEXT, `psn` TEXT, `timestamp` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd93281708bbb2f09ee61260bbb99eda9')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Dropping the table happens on a destructive migration. Registered callbacks are then
        // told about it.
        _db.execSQL("DROP TABLE IF EXISTS `history`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored before the invalidation tracker is initialized, because the
        // tracker runs its setup against this connection.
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
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The arguments to TableInfo.Column are name, type, not-null, primary-key position,
        // default value and origin. Only id is part of the key (position 1), and id and timestamp
        // are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsHistory = new HashMap<String, TableInfo.Column>(9);
        _columnsHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsHistory.put("keyWord", new TableInfo.Column("keyWord", "TEXT", false, 0, null, 1));
        _columnsHistory.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsHistory.put("imgUrl", new TableInfo.Column("imgUrl", "TEXT", false, 0, null, 1));
        _columnsHistory.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsHistory.put("msg", new TableInfo.Column("msg", "TEXT", false, 0, null, 1));
        _columnsHistory.put("pid", new TableInfo.Column("pid", "TEXT", false, 0, null, 1));
        _columnsHistory.put("psn", new TableInfo.Column("psn", "TEXT", false, 0, null, 1));
        _columnsHistory.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistory = new TableInfo("history", _columnsHistory, _foreignKeysHistory, _indicesHistory);
        final TableInfo _existingHistory = TableInfo.read(_db, "history");
        // Any difference in columns, foreign keys or indices fails validation. The message shows
        // the expected and found schemas, and Room does not open the database.
        if (! _infoHistory.equals(_existingHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "history(com.alvobex.amorepacificmall.data.room.entity.HistoryEntity).\n"
                  + " Expected:\n" + _infoHistory + "\n"
                  + " Found:\n" + _existingHistory);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d93281708bbb2f09ee61260bbb99eda9", "fa3deb31d358f19960a4c49ce4c2ed82");
    // The helper configuration uses the database name and the RoomOpenHelper as its callback. The
    // factory from the Room configuration creates the actual SQLite helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openHelper).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteBuilder);
    return _helper;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Returns an empty list because no automatic migrations are declared.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The converters the DAO needs are registered under the DAO interface, so Room can check that
    // they were supplied.
    _typeConvertersMap.put(RecentDataDao.class, HistoryDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public RecentDataDao searchDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists. The second check
    // inside the lock stops two threads from each creating one.
    if (_searchDao != null) {
      return _searchDao;
    } else {
      synchronized(this) {
        if(_searchDao == null) {
          _searchDao = new HistoryDaoImpl(this);
        }
        return _searchDao;
      }
    }
  }
}
