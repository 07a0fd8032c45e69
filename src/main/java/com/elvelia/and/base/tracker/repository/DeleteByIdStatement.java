/*
 * Reusable shared SQL statement that deletes one tagging_table row; the caller binds the row id to
 * its single placeholder before executing it.
 */
package com.elvelia.and.base.tracker.repository;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByIdStatement extends SharedSQLiteStatement {
    public DeleteByIdStatement(RoomDatabase database) {
      super(database);
    }

    @Override
    public String createQuery() {
      final String query = "Delete from tagging_table where id = ?";
      return query;
    }
  }
