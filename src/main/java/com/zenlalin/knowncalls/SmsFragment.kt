package com.zenlalin.knowncalls

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenlalin.knowncalls.databinding.FragmentSmsBinding

/** The SMS tab: which messages are muted, and its missing permissions. */
class SmsFragment : PermissionFragment() {

    private var binding: FragmentSmsBinding? = null

    override val permissions =
        listOf(Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_CONTACTS)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentSmsBinding.inflate(inflater, container, false)
        this.binding = binding
        bindFlag(binding.muteIncomingMessagesSwitch, BlockerPreference.MUTE_INCOMING_MESSAGES)
        bindFlag(binding.muteMessagesNotInFavoritesSwitch, BlockerPreference.MUTE_MESSAGES_NOT_IN_FAVORITES)
        bindFlag(binding.applyCallsSettingsToSmsSwitch, BlockerPreference.APPLY_CALLS_SETTINGS_TO_SMS)
        binding.helpButtonSms.setOnClickListener { showHelp(R.string.help_sms) }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPermissionsChanged() {
        val binding = binding ?: return
        showMissingPermissions(binding.smsPermission, binding.smsPermissionsTextview)
    }
}
