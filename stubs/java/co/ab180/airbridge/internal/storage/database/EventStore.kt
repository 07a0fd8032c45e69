package co.ab180.airbridge.internal.storage.database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** Stand-in for the Airbridge SDK's internal EventDatabaseHelper: the "event" table of events not yet sent. */
internal class EventDatabaseHelper(context: Context) : SQLiteOpenHelper(context, "airbridge-events.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE event (id INTEGER PRIMARY KEY AUTOINCREMENT, category INTEGER NOT NULL, timestamp INTEGER NOT NULL, payload TEXT NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
}

/** One stored event: its category code, when it happened and its JSON. */
internal class StoredEvent(val id: Long, val category: Int, val timestamp: Long, val payload: String)

/** Stand-in for the Airbridge SDK's internal EventStore: keeps the events until they are sent. */
internal interface EventStore {
    fun add(category: Int, timestamp: Long, payload: String)
    fun pending(): List<StoredEvent>
    fun remove(id: Long)
}

/** Stand-in (see EventStore): over the event table. */
internal class EventStoreImpl(private val helper: EventDatabaseHelper) : EventStore {
    @Synchronized
    override fun add(category: Int, timestamp: Long, payload: String) {
        helper.writableDatabase.insert("event", null, ContentValues().apply {
            put("category", category)
            put("timestamp", timestamp)
            put("payload", payload)
        })
    }

    @Synchronized
    override fun pending(): List<StoredEvent> =
        helper.writableDatabase.query("event", null, null, null, null, null, "id").use { c ->
            generateSequence { if (c.moveToNext()) StoredEvent(c.getLong(0), c.getInt(1), c.getLong(2), c.getString(3)) else null }.toList()
        }

    @Synchronized
    override fun remove(id: Long) {
        helper.writableDatabase.delete("event", "id = ?", arrayOf(id.toString()))
    }
}
