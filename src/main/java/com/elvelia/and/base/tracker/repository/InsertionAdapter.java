/*
 * Inserts TaggingData rows into tagging_table. The nullif(?, 0) turns an id of 0 into NULL so
 * SQLite assigns the next autoincrement id. A nonzero id is kept as given, and a duplicate aborts
 * the insert. A null content is bound as NULL.
 */
package com.elvelia.and.base.tracker.repository;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class InsertionAdapter extends EntityInsertionAdapter<TaggingData> {
    public InsertionAdapter(RoomDatabase roomDatabase) {
      super(roomDatabase);
    }

    @Override
    public String createQuery() {
      return "INSERT OR ABORT INTO `tagging_table` (`id`,`content`) VALUES (nullif(?, 0),?)";
    }

    @Override
    public void bind(final SupportSQLiteStatement statement, final TaggingData value) {
      statement.bindLong(1, value.id);
      if (value.content == null) {
        statement.bindNull(2);
      } else {
        statement.bindString(2, value.content);
      }
    }
  }
