/*
 * Hosts four tabs by swapping their fragments into one container, driven by the bottom navigation
 * bar, and shows a call-log options menu only on the call-log tab. onCreate sets things up in a
 * fixed order: preferences, contacts observer, call-log database worker, fragment init, tab
 * listener, and last the saved tab, whose selection runs the listener. The menu is rebuilt from
 * two flags, bNeedHideMainMenu and allCallsMenuItemVisible, so every change to them calls
 * invalidateOptionsMenu. Delete items from the menu go through a confirmation dialog, then
 * processDelete, which refreshes both the call-log fragment and the menu.
 */
package com.zenlalin.knowncalls

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import android.provider.Settings
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView

class MainActivity: AppCompatActivity() {

    /**
     * A single instance passed to three fragments; the contacts observer refreshes its cache
     * whenever contacts change.
     */
    private val contactsWorker = ContactsWorker()

    private lateinit var prefs: BlockerPreference
    private lateinit var callLogDatabaseWorker: CallLogDatabaseWorker

    /**
     * Each fragment is created once per activity, so switching tabs reuses the same instances and
     * their init state.
     */
    private val fragmentMain = MainFragment()
    private val fragmentSms = SmsFragment()
    private val fragmentInfo = InfoFragment()
    private val fragmentCallLog = CallManagementFragment()
    private val fragmentCallLogSettings = CallLogSettings()

    /**
     * Assigned in onCreate and unregistered in onDestroy.
     */
    private lateinit var contactObserver: ContactContentObserver

    /**
     * True while only blocked calls are shown, so the menu offers the all_calls item to switch
     * back. When false it offers only_blocked_calls instead.
     */
    private var allCallsMenuItemVisible = false

    /**
     * Starts true so the menu stays empty until the call-log tab is selected.
     */
    private var bNeedHideMainMenu = true
    private var countNumberInCallLog = 0

    override fun onDestroy() {
        super.onDestroy()
        contentResolver.unregisterContentObserver(contactObserver)
    }

    /**
     * Without READ_CONTACTS this does nothing, so no change notifications arrive until it runs
     * while the permission is held.
     */
    fun registerContactContentObserver() {
        if (checkSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            val uri = ContactsContract.Contacts.CONTENT_URI
            contentResolver.registerContentObserver(uri, true, contactObserver)
        }
    }

    override fun onPause() {
        super.onPause()
        val bottomNav = findViewById<BottomNavigationView>(R.id.bottom_navigation)
        // Stored here and restored as the selected tab at the end of onCreate.
        prefs.setCurrentTabId(bottomNav.selectedItemId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        prefs = BlockerPreference(applicationContext)
        allCallsMenuItemVisible = prefs.isNeedShowOnlyBlockedCalls()
        supportActionBar?.subtitle = resources.getString(R.string.header_app_name)

        val handler = Handler(Looper.getMainLooper())
        // The callback refreshes the shared ContactsWorker cache from the content resolver; the
        // handler is bound to the main looper.
        contactObserver = ContactContentObserver(handler) {
            contactsWorker.updateCache(contentResolver)
        }

        // Must come after contactObserver is assigned, because registration passes that observer.
        registerContactContentObserver()

        callLogDatabaseWorker = CallLogDatabaseWorker(applicationContext)

        // The fragments share this ContactsWorker, whose cache the observer keeps current.
        fragmentMain.init(contactsWorker)
        fragmentSms.init(contactsWorker)
        fragmentCallLog.init(contactsWorker)

        // Returning true marks the tapped item as selected; any other item id returns false and
        // leaves the selection unchanged.
        findViewById<BottomNavigationView>(R.id.bottom_navigation).setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.call -> {
                    hideMainMenu()
                    replaceFragment(fragmentMain)
                    return@setOnItemSelectedListener true
                }
                R.id.sms -> {
                    hideMainMenu()
                    replaceFragment(fragmentSms)
                    return@setOnItemSelectedListener true
                }
                R.id.information -> {
                    hideMainMenu()
                    replaceFragment(fragmentInfo)
                    return@setOnItemSelectedListener true
                }
                R.id.call_log -> {
                    showMainMenu()
                    replaceFragment(fragmentCallLog)

                    return@setOnItemSelectedListener true
                }
            }
            false
        }

        // Setting selectedItemId runs the listener above, which shows the saved tab's fragment and
        // sets the menu flag. The call tab is used when nothing is saved.
        findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId =
            prefs.getCurrentTabId(R.id.call)
    }

    /**
     * Skips the transaction when the fragment is already on screen. Nothing is added to the back
     * stack, so Back does not step through earlier tabs.
     */
    public fun replaceFragment(fragment: Fragment) {
        if (!fragment.isVisible) {
            val fragmentManager = supportFragmentManager
            fragmentManager.beginTransaction()
                .apply {
                    replace(R.id.fragmentContainerView, fragment)
                    setReorderingAllowed(true)
                    commit()
                }
        }
    }

    /**
     * Offers a button that opens this app's system settings page so permissions can be granted
     * there; tapping the list item does nothing.
     */
    fun buildPermissionsAlertDialog() {
        val items =
            arrayOf<CharSequence>(resources.getString(R.string.message_goto_settings))

        val ad = AlertDialog.Builder(this)
            .setTitle(getString(R.string.title_need_permission))
            .setPositiveButton(R.string.btn_goto_settings) { _, _ ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", packageName, null)
                intent.data = uri
                startActivity(intent)
            }
            .setItems(items) { _, _ -> }
            .create()

        // The positive button can only be fetched once the dialog is showing, so its colour is set
        // in the show listener.
        ad.setOnShowListener {
            val btnPositive: Button = ad.getButton(DialogInterface.BUTTON_POSITIVE)
            val textColor = ContextCompat.getColor(applicationContext, R.color.colorHeaderText)
            btnPositive.setTextColor(textColor)
        }

        ad.show()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater: MenuInflater = menuInflater
        inflater.inflate(R.menu.call_log_menu, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Clearing is not permanent: invalidateOptionsMenu calls onCreateOptionsMenu again, which
        // restores the items before this runs.
        if (bNeedHideMainMenu) {
            menu.clear()

        } else {
            // Exactly one of the two filter items is visible, so the menu acts as a toggle.
            menu.findItem(R.id.only_blocked_calls).isVisible = !allCallsMenuItemVisible
            menu.findItem(R.id.all_calls).isVisible = allCallsMenuItemVisible

            updateVisibleMenuItem(menu)
        }

        return super.onPrepareOptionsMenu(menu)
    }

    private fun updateVisibleMenuItem(menu: Menu) {
        // Each keep-N item is shown only when the log holds more than N entries, so keeping would
        // delete something. For example, 150 entries show keep_100 and keep_10 but hide keep_1000;
        // exactly 100 shows only keep_10.
        val countCallLog = callLogDatabaseWorker.getSizeCallLog()
        countNumberInCallLog = countCallLog

        val visibleKeep1000 = countCallLog > 1000

        val visibleKeep100 = countCallLog > 100

        val visibleKeep10 = countCallLog > 10

        val itemDelete1000 = menu.findItem(R.id.keep_1000)
        itemDelete1000.isVisible = visibleKeep1000
        val itemDelete100 = menu.findItem(R.id.keep_100)
        itemDelete100.isVisible = visibleKeep100
        val itemDelete10 = menu.findItem(R.id.keep_10)
        itemDelete10.isVisible = visibleKeep10
    }

    /**
     * Setting the flag alone has no effect until invalidateOptionsMenu makes onPrepareOptionsMenu
     * run again.
     */
    private fun hideMainMenu() {
        bNeedHideMainMenu = true
        invalidateOptionsMenu()
    }

    private fun showMainMenu() {
        bNeedHideMainMenu = false
        invalidateOptionsMenu()
    }

    /**
     * The dialog cannot be dismissed by tapping outside it. Only the Delete button calls
     * processDelete with the chosen menu id.
     */
    private fun showConfirmationDialog(idButton: Int) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.title_accept_delete_dialog)

        builder.setMessage(R.string.message_accept_delete_dialog)

        builder.setPositiveButton(R.string.delete_button_in_delete_dialog) { dialog, which ->
            processDelete(idButton)
            dialog.dismiss()
        }

        builder.setNegativeButton(R.string.cancel_button_in_delete_dialog) { dialog, which ->
            dialog.dismiss()

        }

        builder.setCancelable(false)

        builder.show()
    }

    /**
     * Ids other than the four listed delete nothing, but the refresh below still runs.
     */
    private fun processDelete(idButton: Int) {
        when (idButton) {
            R.id.delete_all -> {
                callLogDatabaseWorker.deleteAllData()
            }
            R.id.keep_10 -> {
                callLogDatabaseWorker.deleteExceptLast(10)
            }
            R.id.keep_100 -> {
                callLogDatabaseWorker.deleteExceptLast(100)
            }
            R.id.keep_1000 -> {
                callLogDatabaseWorker.deleteExceptLast(1000)
            }
        }
        // The list and the keep N items show the log as it is after the delete.
        fragmentCallLog.updateCallLog()
        invalidateOptionsMenu()
    }

    /**
     * Each filter toggle updates the flag, the stored preference and the fragment together, so the
     * menu, the saved setting and the list stay in step.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.all_calls -> {
                allCallsMenuItemVisible = false

                prefs.setNeedShowOnlyBlockedCalls(false)
                fragmentCallLog.setNeedShowOnlyBlockedCalls(false)
                invalidateOptionsMenu()
                return true

            }
            R.id.only_blocked_calls -> {
                allCallsMenuItemVisible = true

                prefs.setNeedShowOnlyBlockedCalls(true)
                fragmentCallLog.setNeedShowOnlyBlockedCalls(true)
                invalidateOptionsMenu()
                return true
            }
            R.id.settings_call_log -> {
                // The settings screen is not a bottom tab; bNeedHideMainMenu is left unchanged, so
                // the call-log menu stays visible over it.
                replaceFragment(fragmentCallLogSettings)
                return true
            }
            R.id.delete_all, R.id.keep_10, R.id.keep_100, R.id.keep_1000 -> {
                showConfirmationDialog(item.itemId)
                return true

            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }
}
