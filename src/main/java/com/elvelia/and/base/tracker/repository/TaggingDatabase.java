/*
 * Provides one process-wide Room database for queued tagging rows, built lazily on the first
 * getDatabase() call using double-checked locking on a volatile field. The database file is named
 * tagging_table. A schema version change with no migration wipes and recreates the file, which
 * drops any queued rows.
 */
package com.elvelia.and.base.tracker.repository;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class TaggingDatabase extends RoomDatabase {
    abstract public TaggingDao taggingDao();

    private static volatile TaggingDatabase INSTANCE;

    public static TaggingDatabase getDatabase(final Context context) {
        if (INSTANCE == null) {
            synchronized (TaggingDatabase.class) {
                if (INSTANCE == null) {
                    // The application context is passed to the builder, so the singleton does not
                    // keep the caller's own context alive.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            TaggingDatabase.class, "tagging_table")
                            .fallbackToDestructiveMigration()
                            .addCallback(sRoomDatabaseCallback)
                            .build();
                }
            }
        }
        return INSTANCE;
    }

    private static RoomDatabase.Callback sRoomDatabaseCallback =
            new RoomDatabase.Callback(){
                @Override
                public void onOpen(SupportSQLiteDatabase db) {
                    super.onOpen(db);
                }
            };
}
