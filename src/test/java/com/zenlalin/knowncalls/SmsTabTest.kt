/*
 * Checks the SMS tab: it shows SmsFragment with two permission rows, and one tap on the
 * apply-calls-settings switch stays on after a restart while the mute switch stays off. The help
 * button must open a dialog.
 */
package com.zenlalin.knowncalls

import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SmsTabTest {

    @Test
    fun smsTabKeepsItsSwitchesAndShowsHelp() {
        val app = AppDriver()
        app.tapTab(R.id.sms)
        assertTrue(app.shownFragment() is SmsFragment)
        assertEquals(2, app.view<RecyclerView>(R.id.sms_permission).adapter!!.itemCount)

        app.view<SwitchCompat>(R.id.apply_calls_settings_to_sms_switch).performClick()
        app.restart()
        assertTrue(app.view<SwitchCompat>(R.id.apply_calls_settings_to_sms_switch).isChecked)
        assertEquals(false, app.view<SwitchCompat>(R.id.mute_incoming_messages_switch).isChecked)

        app.view<android.view.View>(R.id.help_button_sms).performClick()
        // Idling runs the work the click posted, so the dialog exists before it is checked.
        AppDriver.idle()
        assertTrue(app.dialog().isShowing)
    }
}
