/*
 * Gives Room the UPDATE statement for history rows, matched by id, and binds a SearchHistoryItem
 * into it for HistoryDaoImpl.update. Placeholders 1 to 9 set every column in the listed order, and
 * placeholder 10 selects the row.
 */
package app.history3;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;
import com.alvobex.amorepacificmall.data.room.entity.SearchHistoryItem;

public final class UpdateAdapter extends EntityDeletionOrUpdateAdapter<SearchHistoryItem> {
    public UpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        // The SET clause rewrites every column, including id set to its own value. An item with
        // null text fields therefore overwrites the stored values with NULL. OR ABORT throws on a
        // constraint violation.
        return "UPDATE OR ABORT `history` SET `id` = ?,`keyWord` = ?,`type` = ?,`imgUrl` = ?,`title` = ?,`msg` = ?,`pid` = ?,`psn` = ?,`timestamp` = ? WHERE `id` = ?";
    }



    @Override
    public void bind(final SupportSQLiteStatement statement, final SearchHistoryItem entity) {
        // Unlike insert, id is bound as it is, with no nullif. So an item with id 0 updates only a
        // row whose id is 0.
        statement.bindLong(1, entity.getId());
        if (entity.getKeyWord() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getKeyWord());
        }
        if (entity.getType() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getType());
        }
        if (entity.getImgUrl() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getImgUrl());
        }
        if (entity.getTitle() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getTitle());
        }
        if (entity.getMsg() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.getMsg());
        }
        if (entity.getPid() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.getPid());
        }
        if (entity.getPsn() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, entity.getPsn());
        }
        statement.bindLong(9, entity.getTimestamp());
        // The same id is bound again for the WHERE clause. For example, an item with id 7 updates
        // row 7 and leaves its id at 7.
        statement.bindLong(10, entity.getId());
    }
}
