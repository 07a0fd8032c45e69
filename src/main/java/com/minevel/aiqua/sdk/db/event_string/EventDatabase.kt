package com.minevel.aiqua.sdk.db.event_string

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import org.json.JSONObject

/**
 * The events waiting to be uploaded, as JSON text in the order they were logged. They stay until
 * an upload that carried them succeeds and [removeEvent] takes them out.
 */
class EventDatabase(context: Context) :
    SQLiteOpenHelper(context.applicationContext, "aiqua_events.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE events (id INTEGER PRIMARY KEY AUTOINCREMENT, time INTEGER, event TEXT NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    @Synchronized
    fun addEvent(event: JSONObject, timestamp: Long) {
        writableDatabase.insert("events", null, ContentValues().apply {
            put("time", timestamp)
            put("event", event.toString())
        })
    }

    /** Takes an uploaded event out of the queue. */
    @Synchronized
    fun removeEvent(event: String) {
        writableDatabase.delete("events", "event = ?", arrayOf(event))
    }

    val eventCount: Int
        @Synchronized get() = readableDatabase.rawQuery("SELECT COUNT(*) FROM events", null).use {
            if (it.moveToFirst()) it.getInt(0) else 0
        }

    val events: List<String>
        @Synchronized get() {
            val list = ArrayList<String>()
            writableDatabase.rawQuery("SELECT event FROM events ORDER BY id", null).use {
                while (it.moveToNext()) list.add(it.getString(0))
            }
            return list
        }
}
