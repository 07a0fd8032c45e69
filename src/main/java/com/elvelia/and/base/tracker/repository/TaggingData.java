package com.elvelia.and.base.tracker.repository;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One queued tagging record: the JSON a provider sent, waiting to be uploaded.
 */
@Entity(tableName = "tagging_table")
public class TaggingData {
    @PrimaryKey(autoGenerate = true)
    public int id;

    @NonNull
    @ColumnInfo(name = "content")
    public String content;
}
