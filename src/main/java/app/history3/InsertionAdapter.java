/*
 * Gives Room the INSERT statement for history rows and binds a SearchHistoryItem into it.
 * HistoryDaoImpl.insert runs it inside a transaction. Placeholders 1 to 9 follow the column list
 * in order, so the SQL text and bind must be changed together.
 */
package app.history3;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;
import com.alvobex.amorepacificmall.data.room.entity.SearchHistoryItem;

public final class InsertionAdapter extends EntityInsertionAdapter<SearchHistoryItem> {
    public InsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an item still at id 0 is written without a
        // fixed key. OR ABORT makes a constraint violation throw and undoes only this statement.
        return "INSERT OR ABORT INTO `history` (`id`,`keyWord`,`type`,`imgUrl`,`title`,`msg`,`pid`,`psn`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
    }



    @Override
    public void bind(final SupportSQLiteStatement statement, final SearchHistoryItem entity) {
        // id and timestamp are primitives and are bound directly. Each of the seven text fields
        // binds NULL when absent, because bindString does not accept null.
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
        // The timestamp is stored as given. The read queries order by this value, so it decides
        // which rows the newest-first queries return.
        statement.bindLong(9, entity.getTimestamp());
    }
}
