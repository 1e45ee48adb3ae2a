/*
 * Keeps the call log in one SQLite table, which the helper creates on first open, and turns its
 * rows into CallLogEntry values. The list and the trim share one order: time descending, then id
 * descending. So among calls with equal times the later insert comes first, and deleteExceptLast
 * keeps exactly the rows that the list shows at the top.
 */
package com.zenlalin.knowncalls

import android.content.Context
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** A logged call: the caller's number, when it came (ms since the epoch) and whether it was blocked. */
data class CallLogEntry(val number: String, val time: Long, val blocked: Boolean)

/**
 * The call log database. The part of the app that screens calls writes its rows; this class counts,
 * reads and trims them.
 */
class CallLogDatabaseWorker(context: Context) :
    SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        // blocked is an integer column holding 0 or 1, so getCallLog filters it with the string
        // "1" and reads any nonzero value as true.
        db.execSQL(
            "CREATE TABLE $TABLE_CALLS (" +
                "$COLUMN_ID INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "$COLUMN_NUMBER TEXT NOT NULL, " +
                "$COLUMN_TIME INTEGER NOT NULL, " +
                "$COLUMN_BLOCKED INTEGER NOT NULL DEFAULT 0)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /**
     * Counts the rows with a COUNT query instead of loading them, then narrows the Long result to
     * Int.
     */
    fun getSizeCallLog(): Int = DatabaseUtils.queryNumEntries(readableDatabase, TABLE_CALLS).toInt()

    /** The logged calls, newest first; only the blocked ones when onlyBlocked is set. */
    fun getCallLog(onlyBlocked: Boolean): List<CallLogEntry> {
        val selection = if (onlyBlocked) "$COLUMN_BLOCKED = ?" else null
        val args = if (onlyBlocked) arrayOf("1") else null
        val calls = mutableListOf<CallLogEntry>()
        readableDatabase.query(
            TABLE_CALLS, arrayOf(COLUMN_NUMBER, COLUMN_TIME, COLUMN_BLOCKED), selection, args,
            null, null, NEWEST_FIRST
        ).use { cursor ->
            while (cursor.moveToNext()) {
                // The column indexes follow the projection order: number, time, blocked.
                calls += CallLogEntry(cursor.getString(0), cursor.getLong(1), cursor.getInt(2) != 0)
            }
        }
        return calls
    }

    fun deleteAllData() {
        writableDatabase.delete(TABLE_CALLS, null, null)
    }

    /** Deletes all but the count newest calls. */
    fun deleteExceptLast(count: Int) {
        // The subquery picks the ids of the count newest rows, and every other row is deleted.
        // With 150 rows and count 10, the 140 oldest go; a count at or above the row count deletes
        // nothing.
        writableDatabase.execSQL(
            "DELETE FROM $TABLE_CALLS WHERE $COLUMN_ID NOT IN " +
                "(SELECT $COLUMN_ID FROM $TABLE_CALLS ORDER BY $NEWEST_FIRST LIMIT ?)",
            arrayOf<Any>(count)
        )
    }

    companion object {
        private const val DATABASE_NAME = "call_log.db"
        private const val DATABASE_VERSION = 1
        const val TABLE_CALLS = "calls"
        private const val COLUMN_ID = "_id"
        const val COLUMN_NUMBER = "number"
        const val COLUMN_TIME = "time"
        const val COLUMN_BLOCKED = "blocked"
        private const val NEWEST_FIRST = "$COLUMN_TIME DESC, $COLUMN_ID DESC"
    }
}
