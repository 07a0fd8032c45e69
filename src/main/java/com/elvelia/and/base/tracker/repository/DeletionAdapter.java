/*
 * Deletes TaggingData entities from tagging_table by primary key. bind() puts only the entity's id
 * into the single placeholder, so content plays no part in matching.
 */
package com.elvelia.and.base.tracker.repository;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeletionAdapter extends EntityDeletionOrUpdateAdapter<TaggingData> {
    public DeletionAdapter(RoomDatabase roomDatabase) {
      super(roomDatabase);
    }

    @Override
    public String createQuery() {
      return "DELETE FROM `tagging_table` WHERE `id` = ?";
    }

    @Override
    public void bind(final SupportSQLiteStatement statement, final TaggingData value) {
      statement.bindLong(1, value.id);
    }
  }
