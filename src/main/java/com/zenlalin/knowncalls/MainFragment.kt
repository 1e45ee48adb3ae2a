/*
 * Binds three blocking switches to their stored flags and works out the tab's status from them and
 * from the two permissions it needs. Filtering shows as on only when either contact-based switch
 * is set and no permission is missing; the screen-on switch plays no part. Every switch change and
 * every resume recompute the status through onPermissionsChanged.
 */
package com.zenlalin.knowncalls

import android.Manifest
import android.view.View
import com.zenlalin.knowncalls.databinding.FragmentMainBinding

/** The calls tab: which calls are blocked, whether filtering is on, and its missing permissions. */
class MainFragment : PermissionFragment<FragmentMainBinding>(FragmentMainBinding::inflate) {

    override val permissions =
        listOf(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE)

    override fun onBindingCreated(binding: FragmentMainBinding) {
        bindFlag(binding.notInContactSwitch, BlockerPreference.BLOCK_NOT_IN_CONTACTS)
        bindFlag(binding.blockCallNotIntFavoritesSwitch, BlockerPreference.BLOCK_NOT_IN_FAVORITES)
        bindFlag(binding.blockScreenOnSwitch, BlockerPreference.BLOCK_SCREEN_ON)
        binding.helpButtonPhone.setOnClickListener { showHelp(R.string.help_phone) }
    }

    override fun onPermissionsChanged() {
        // Returns when there are no views, for example when a permission result arrives after the
        // view is gone.
        val binding = binding ?: return
        val missing = showMissingPermissions(binding.permission, binding.permissionsTextview)

        val blocking = binding.notInContactSwitch.isChecked ||
            binding.blockCallNotIntFavoritesSwitch.isChecked
        val noBlockVisibility = if (blocking) View.GONE else View.VISIBLE
        binding.noBlockInfoTextview.visibility = noBlockVisibility
        binding.noBlockInfoDescriptionTextview.visibility = noBlockVisibility

        binding.appStatus.setText(
            if (blocking && missing.isEmpty()) R.string.app_status_on else R.string.app_status_off
        )
        // Missing permissions come first. With READ_PHONE_STATE missing, the text names that
        // permission even though a switch is on.
        binding.appStatusDescription.text = when {
            missing.isNotEmpty() -> getString(
                R.string.app_status_no_permission_description,
                missing.joinToString { getString(PermissionRecyclerViewAdapter.permissionName(it)) }
            )
            !blocking -> getString(R.string.app_status_no_option_description)
            else -> getString(R.string.app_status_on_description)
        }
    }
}
