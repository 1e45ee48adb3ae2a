/*
 * Checks the calls tab's status, its permission list and the contacts cache through AppDriver.
 * Permissions are granted or denied on the Robolectric application before launch, and the tab
 * reads them on resume. FakeContacts counts provider queries, which shows when the cache reloads.
 */
package com.zenlalin.knowncalls

import android.Manifest
import android.content.DialogInterface
import android.provider.ContactsContract
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CallsTabTest {

    private val application = RuntimeEnvironment.getApplication()

    private fun text(app: AppDriver, id: Int) = app.view<TextView>(id).text.toString()

    @Test
    fun blockSwitchIsKeptAndTurnsFilteringOnOnlyWithThePermissions() {
        shadowOf(application).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE)
        val app = AppDriver()
        // With both permissions granted but no blocking switch on, the status reads off and the
        // no-block hint shows.
        assertEquals(View.VISIBLE, app.view<View>(R.id.no_block_info_textview).visibility)
        assertEquals(application.getString(R.string.app_status_off), text(app, R.id.app_status))
        assertEquals(View.GONE, app.view<View>(R.id.permission).visibility)

        // Turning on one contact switch while both permissions are granted switches the status on
        // and hides the hint.
        app.view<SwitchCompat>(R.id.not_in_contact_switch).performClick()
        assertEquals(application.getString(R.string.app_status_on), text(app, R.id.app_status))
        assertEquals(View.GONE, app.view<View>(R.id.no_block_info_description_textview).visibility)

        // READ_PHONE_STATE is denied before the restart. The switch stays on from its stored flag,
        // but the status turns off and names the missing permission.
        shadowOf(application).denyPermissions(Manifest.permission.READ_PHONE_STATE)
        app.restart()
        assertTrue(app.view<SwitchCompat>(R.id.not_in_contact_switch).isChecked)
        assertEquals(application.getString(R.string.app_status_off), text(app, R.id.app_status))
        assertTrue(text(app, R.id.app_status_description).contains(application.getString(R.string.permission_read_phone_state)))
        assertEquals(1, app.view<RecyclerView>(R.id.permission).adapter!!.itemCount)
    }

    @Test
    fun refusedPermissionOffersTheAppSettings() {
        val app = AppDriver()
        // With nothing granted, row 0 exists. Refusing it brings up the dialog, whose positive
        // button opens this app's details page in the settings.
        app.tapRow(R.id.permission, 0)
        app.answerPermissionRequest(granted = false)
        app.tapDialogButton(DialogInterface.BUTTON_POSITIVE)
        val intent = shadowOf(app.activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.action)
        assertEquals("package:com.zenlalin.knowncalls", intent.dataString)
    }

    @Test
    fun grantedContactsFillTheCacheAndContactChangesRefreshIt() {
        FakeContacts.register("+1 555 0100" to "Alice")
        val app = AppDriver()
        // Without READ_CONTACTS, launching the app makes no contacts query.
        assertEquals(0, FakeContacts.queries)
        app.tapRow(R.id.permission, 0)
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(app.activity).lastRequestedPermission.requestedPermissions[0])
        // The grant reloads the cache once. READ_PHONE_STATE is still missing, which leaves one
        // row.
        app.answerPermissionRequest(granted = true)
        assertEquals(1, FakeContacts.queries)
        assertEquals(1, app.view<RecyclerView>(R.id.permission).adapter!!.itemCount)

        // A contacts change reaches the observer registered after the grant and reloads the cache
        // a second time.
        application.contentResolver.notifyChange(ContactsContract.Contacts.CONTENT_URI, null)
        AppDriver.idle()
        assertEquals(2, FakeContacts.queries)
    }
}
