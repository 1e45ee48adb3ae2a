/*
 * Covers start-up and view bindings. A first start shows the app name as the action-bar subtitle
 * and the calls tab with MainFragment, and a tab chosen before a restart is the one shown after
 * it. Each generated binding must inflate a view whose field carries the expected id.
 */
package com.zenlalin.knowncalls

import android.view.LayoutInflater
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenlalin.knowncalls.databinding.FragmentItemBinding
import com.zenlalin.knowncalls.databinding.FragmentItemListBinding
import com.zenlalin.knowncalls.databinding.FragmentMainBinding
import com.zenlalin.knowncalls.databinding.FragmentSetPasswordBinding
import com.zenlalin.knowncalls.databinding.FragmentSmsBinding
import com.zenlalin.knowncalls.databinding.FragmentWhiteListBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun firstStartShowsCallsTabAndTheLastTabComesBack() {
        val app = AppDriver()
        assertEquals(
            app.activity.getString(R.string.header_app_name),
            app.activity.supportActionBar!!.subtitle
        )
        assertEquals(R.id.call, app.view<BottomNavigationView>(R.id.bottom_navigation).selectedItemId)
        assertTrue(app.shownFragment() is MainFragment)

        // Choosing SMS and then restarting checks that the last tab is remembered rather than
        // reset to calls.
        app.tapTab(R.id.sms)
        app.restart()
        assertEquals(R.id.sms, app.view<BottomNavigationView>(R.id.bottom_navigation).selectedItemId)
        assertTrue(app.shownFragment() is SmsFragment)
    }

    @Test
    fun everyViewBindingInflatesItsLayout() {
        // One activity supplies the inflater for all six bindings.
        val inflater = LayoutInflater.from(AppDriver().activity)
        // Comparing each binding field's id with R.id catches a layout whose view id was renamed
        // or removed, since the generated binding would no longer match it.
        assertEquals(R.id.info_title, FragmentItemBinding.inflate(inflater).infoTitle.id)
        assertEquals(R.id.list, FragmentItemListBinding.inflate(inflater).list.id)
        assertEquals(R.id.permission, FragmentMainBinding.inflate(inflater).permission.id)
        assertEquals(R.id.setPasswordButton, FragmentSetPasswordBinding.inflate(inflater).setPasswordButton.id)
        assertEquals(R.id.sms_permission, FragmentSmsBinding.inflate(inflater).smsPermission.id)
        assertEquals(R.id.white_list, FragmentWhiteListBinding.inflate(inflater).whiteList.id)
    }
}
