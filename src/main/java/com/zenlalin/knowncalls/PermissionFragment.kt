/*
 * A base class for tabs that need runtime permissions. It inflates the subclass's binding, lets
 * the subclass bind its switches, and recomputes the permission state on resume, on each switch
 * change and after each request. Tapping a missing permission requests that one permission alone.
 * A refusal opens MainActivity's settings dialog; a grant of READ_CONTACTS reloads the shared
 * cache and registers MainActivity's contacts observer. init must supply the cache before any
 * result can arrive.
 */
package com.zenlalin.knowncalls

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A tab that needs permissions: it lists the missing ones, requests the one that is tapped, sends
 * the user to the settings when a request is refused and starts the contacts cache once
 * READ_CONTACTS is granted.
 */
abstract class PermissionFragment<B : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> B
) : Fragment() {

    /** The tab's views while it has them. */
    protected var binding: B? = null

    /**
     * Set by init. Because it is lateinit, a READ_CONTACTS grant that arrives before init throws.
     */
    private lateinit var contactsWorker: ContactsWorker

    private lateinit var prefs: BlockerPreference

    protected abstract val permissions: List<String>

    /**
     * Registered in a field initializer, so registration happens before the fragment starts, as
     * the Activity Result API requires.
     */
    private val requestPermission =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
            if (results.containsValue(false)) {
                (requireActivity() as MainActivity).buildPermissionsAlertDialog()
            } else if (results[Manifest.permission.READ_CONTACTS] == true) {
                // Reached only when nothing in the results was refused. Each request carries one
                // permission, so this branch means READ_CONTACTS itself was just granted.
                contactsWorker.updateCache(requireContext().contentResolver)
                (requireActivity() as MainActivity).registerContactContentObserver()
            }
            // Runs after both branches, so a newly granted permission drops out of the list at
            // once.
            onPermissionsChanged()
        }

    fun init(contactsWorker: ContactsWorker) {
        this.contactsWorker = contactsWorker
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Created in onAttach, which comes before onCreateView, so bindFlag can read it during
        // onBindingCreated.
        prefs = BlockerPreference(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = inflate(inflater, container, false)
        this.binding = binding
        // binding is assigned before onBindingCreated, so any onPermissionsChanged triggered from
        // there already finds the views.
        onBindingCreated(binding)
        return binding.root
    }

    /** Shows the stored switches on the new views and sets up their listeners. */
    protected abstract fun onBindingCreated(binding: B)

    override fun onDestroyView() {
        super.onDestroyView()
        // Set to null so that onPermissionsChanged implementations return early once the view is
        // gone.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // A permission may have been granted in the system settings meanwhile.
        onPermissionsChanged()
    }

    /** Shows this tab's state for the switches and the permissions granted now. */
    protected abstract fun onPermissionsChanged()

    private fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(requireContext(), permission) ==
            PackageManager.PERMISSION_GRANTED

    /**
     * Lists the missing permissions and returns them; the list and its title hide when none is
     * missing.
     */
    protected fun showMissingPermissions(list: RecyclerView, title: View): List<String> {
        val missing = permissions.filterNot { isGranted(it) }
        val visibility = if (missing.isEmpty()) View.GONE else View.VISIBLE
        list.visibility = visibility
        title.visibility = visibility
        // The layout manager is attached only once. The adapter, by contrast, is replaced on every
        // call with the current missing list.
        if (list.layoutManager == null) {
            list.layoutManager = LinearLayoutManager(requireContext())
        }
        list.adapter = PermissionRecyclerViewAdapter(missing) { requestPermission.launch(arrayOf(it)) }
        return missing
    }

    /** Shows the flag stored under key on the switch, and stores each change of it. */
    protected fun bindFlag(switch: SwitchCompat, key: String) {
        // Set before the listener is attached, so loading the stored value neither writes it back
        // nor triggers a refresh.
        switch.isChecked = prefs.getFlag(key)
        switch.setOnCheckedChangeListener { _, isChecked ->
            prefs.setFlag(key, isChecked)
            onPermissionsChanged()
        }
    }

    protected fun showHelp(textId: Int) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.help_title)
            .setMessage(textId)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
