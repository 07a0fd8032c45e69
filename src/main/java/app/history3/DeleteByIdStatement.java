/*
 * A Room shared statement that deletes one history row by id. HistoryDaoImpl.delete binds the id
 * to its single placeholder.
 */
package app.history3;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByIdStatement extends SharedSQLiteStatement {
    public DeleteByIdStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM history WHERE id=?";
    }
}
