/*
 * A Room shared statement that empties the whole history table. HistoryDaoImpl.deleteAll acquires
 * it, runs it and releases it.
 */
package app.history3;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllStatement extends SharedSQLiteStatement {
    public DeleteAllStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM history";
    }
}
