/*
 * A Room shared statement that deletes every history row of one type. HistoryDaoImpl.deleteTypeAll
 * binds the type, and a null binding matches no row.
 */
package app.history3;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByTypeStatement extends SharedSQLiteStatement {
    public DeleteByTypeStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM history WHERE type=?";
    }
}
