/*
 * Binds three SMS switches to their stored flags and lists which of RECEIVE_SMS and READ_CONTACTS
 * are still missing. Unlike the calls tab it has no status text, so its refresh only updates that
 * list.
 */
package com.zenlalin.knowncalls

import android.Manifest
import com.zenlalin.knowncalls.databinding.FragmentSmsBinding

/** The SMS tab: which messages are muted, and its missing permissions. */
class SmsFragment : PermissionFragment<FragmentSmsBinding>(FragmentSmsBinding::inflate) {

    override val permissions =
        listOf(Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_CONTACTS)

    override fun onBindingCreated(binding: FragmentSmsBinding) {
        bindFlag(binding.muteIncomingMessagesSwitch, BlockerPreference.MUTE_INCOMING_MESSAGES)
        bindFlag(binding.muteMessagesNotInFavoritesSwitch, BlockerPreference.MUTE_MESSAGES_NOT_IN_FAVORITES)
        bindFlag(binding.applyCallsSettingsToSmsSwitch, BlockerPreference.APPLY_CALLS_SETTINGS_TO_SMS)
        binding.helpButtonSms.setOnClickListener { showHelp(R.string.help_sms) }
    }

    override fun onPermissionsChanged() {
        // Returns when the tab has no views, as happens after onDestroyView.
        val binding = binding ?: return
        showMissingPermissions(binding.smsPermission, binding.smsPermissionsTextview)
    }
}
