/*
 * Checks the call log tab end to end. Rows are inserted straight into the database as the
 * screening code would write them; the app is then launched and read through AppDriver. The tests
 * cover ordering and contact names, the blocked-only filter and its persistence, trimming after
 * confirmation, and the settings switch. FakeContacts supplies the contacts for name lookups.
 */
package com.zenlalin.knowncalls

import android.Manifest
import android.content.ContentValues
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CallLogTest {

    private val application = RuntimeEnvironment.getApplication()
    /**
     * A second helper opens the same database file, so the rows inserted here are exactly what the
     * app reads.
     */
    private val database = CallLogDatabaseWorker(application)

    /** Logs calls as the screening part of the app does: number, time and whether blocked. */
    private fun logCalls(vararg calls: CallLogEntry) {
        val db = database.writableDatabase
        for (call in calls) {
            // Booleans go in through ContentValues and are stored as 1 or 0, matching the filter
            // in getCallLog.
            db.insert(CallLogDatabaseWorker.TABLE_CALLS, null, ContentValues().apply {
                put(CallLogDatabaseWorker.COLUMN_NUMBER, call.number)
                put(CallLogDatabaseWorker.COLUMN_TIME, call.time)
                put(CallLogDatabaseWorker.COLUMN_BLOCKED, call.blocked)
            })
        }
    }

    private fun openCallLog() = AppDriver().apply { tapTab(R.id.call_log) }

    private fun shownCount(app: AppDriver) = app.view<RecyclerView>(R.id.call_log_list).adapter!!.itemCount

    private fun rowText(app: AppDriver, position: Int, id: Int) =
        app.row(R.id.call_log_list, position).findViewById<TextView>(id).text.toString()

    @Test
    fun callLogListsCallsNewestFirstWithContactNames() {
        FakeContacts.register("+1 555 0100" to "Alice")
        shadowOf(application).grantPermissions(Manifest.permission.READ_CONTACTS)
        // Times 1000 and 2000 put the blocked, unnamed call at row 0 and Alice's call at row 1.
        logCalls(CallLogEntry("+1 555 0100", 1_000, false), CallLogEntry("+1 555 0199", 2_000, true))
        val app = openCallLog()
        assertEquals(2, shownCount(app))
        assertEquals("+1 555 0199", rowText(app, 0, R.id.call_number))
        assertEquals("Blocked", rowText(app, 0, R.id.call_status))
        assertEquals(View.GONE, app.row(R.id.call_log_list, 0).findViewById<View>(R.id.call_name).visibility)
        assertEquals("Alice", rowText(app, 1, R.id.call_name))
        // The log's menu items show on this tab only; the check after switching to the calls tab
        // expects an empty menu.
        assertTrue(app.menu().findItem(R.id.settings_call_log).isVisible)

        app.tapTab(R.id.call)
        assertEquals(0, app.menu().size())
    }

    @Test
    fun filterSwitchesTheListAndIsKept() {
        // One blocked call among three, so the filter shows 1 row and clearing it shows 3.
        logCalls(CallLogEntry("100", 1, true), CallLogEntry("200", 2, false), CallLogEntry("300", 3, false))
        val app = openCallLog()
        assertFalse(app.menu().findItem(R.id.all_calls).isVisible)
        app.tapMenuItem(R.id.only_blocked_calls)
        assertEquals(1, shownCount(app))
        // The menu offers only the filter choice that is not active.
        assertFalse(app.menu().findItem(R.id.only_blocked_calls).isVisible)

        app.restart()
        // After a relaunch the stored filter still applies, so only the blocked call shows.
        assertEquals(1, shownCount(app))
        app.tapMenuItem(R.id.all_calls)
        assertEquals(3, shownCount(app))
        assertTrue(app.menu().findItem(R.id.only_blocked_calls).isVisible)
    }

    @Test
    fun trimmingAsksFirstAndKeepsTheNewestCalls() {
        // 150 calls numbered 0 to 149 with times equal to their index, so call 149 is the newest.
        logCalls(*Array(150) { CallLogEntry("$it", it.toLong(), false) })
        val app = openCallLog()
        assertTrue(app.menu().findItem(R.id.keep_10).isVisible)
        assertTrue(app.menu().findItem(R.id.keep_100).isVisible)
        // Only keep options below the current count are offered: 10 and 100 for 150 rows, but not
        // 1000.
        assertFalse(app.menu().findItem(R.id.keep_1000).isVisible)

        app.tapMenuItem(R.id.keep_10)
        app.tapDialogButton(DialogInterface.BUTTON_NEGATIVE)
        // Cancelling the confirmation leaves all 150 rows in place.
        assertEquals(150, database.getSizeCallLog())

        app.tapMenuItem(R.id.keep_10)
        app.tapDialogButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals(10, database.getSizeCallLog())
        assertEquals(10, shownCount(app))
        // The ten calls kept are 140 to 149, with the newest first; at 10 rows the keep-10 option
        // disappears.
        assertEquals("149", rowText(app, 0, R.id.call_number))
        assertFalse(app.menu().findItem(R.id.keep_10).isVisible)

        app.tapMenuItem(R.id.delete_all)
        app.tapDialogButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals(0, database.getSizeCallLog())
        // Deleting everything empties the table, and the empty label appears.
        assertEquals(View.VISIBLE, app.view<View>(R.id.call_log_empty).visibility)
    }

    @Test
    fun settingsItemOpensTheLogSwitchWhichIsKept() {
        val app = openCallLog()
        app.tapMenuItem(R.id.settings_call_log)
        assertTrue(app.shownFragment() is CallLogSettings)
        val logSwitch = app.view<SwitchCompat>(R.id.call_log_enabled_switch)
        assertTrue(logSwitch.isChecked)
        // Turns the log off. The restart then checks the stored value rather than the switch's
        // in-memory state.
        logSwitch.performClick()

        app.restart()
        app.tapMenuItem(R.id.settings_call_log)
        assertFalse(app.view<SwitchCompat>(R.id.call_log_enabled_switch).isChecked)
    }
}
