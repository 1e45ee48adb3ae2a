/*
 * Wraps a Robolectric ActivityController for MainActivity so that tests read as user actions.
 * Every action ends with idle, so the assertions that follow see its effects. Lookups go through
 * the current activity, which restart replaces.
 */
package com.zenlalin.knowncalls

import android.content.pm.PackageManager
import android.os.Looper
import android.view.Menu
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Drives MainActivity as a user does: starts it, taps tabs, list rows, menu items and dialogs. */
class AppDriver {

    /**
     * The activity launches when the driver is constructed, so a new AppDriver starts fresh on top
     * of whatever the test set up before it.
     */
    private var controller: ActivityController<MainActivity> = launch()

    val activity: MainActivity get() = controller.get()

    /**
     * setup drives the activity through create, start, resume and visible, and idle then lets any
     * posted work finish.
     */
    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().also { idle() }

    /** Leaves the app (pause, stop, destroy) and starts it again from the launcher. */
    fun restart() {
        // Preferences, the database and granted permissions persist across this, so restart shows
        // what survives a new launch.
        controller.pause().stop().destroy()
        controller = launch()
    }

    fun <T : View> view(id: Int): T = activity.findViewById(id)

    fun tapTab(id: Int) {
        view<View>(id).performClick()
        idle()
    }

    fun shownFragment(): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView)

    fun row(listId: Int, position: Int): View =
        view<RecyclerView>(listId).findViewHolderForAdapterPosition(position)!!.itemView

    fun tapRow(listId: Int, position: Int) {
        row(listId, position).performClick()
        idle()
    }

    /** The options menu that the action bar shows. */
    fun menu(): Menu = view<Toolbar>(androidx.appcompat.R.id.action_bar).menu

    fun tapMenuItem(id: Int) {
        menu().performIdentifierAction(id, 0)
        idle()
    }

    /**
     * Returns the most recent dialog Robolectric has seen, which is the one just opened by the
     * previous tap.
     */
    fun dialog(): AlertDialog = ShadowDialog.getLatestDialog() as AlertDialog

    fun tapDialogButton(which: Int) {
        dialog().getButton(which).performClick()
        idle()
    }

    /** Answers the last permission request as the system does after the user's choice. */
    fun answerPermissionRequest(granted: Boolean) {
        val request = shadowOf(activity).lastRequestedPermission
        // On a grant, the shadow is updated first so that later permission checks agree with the
        // result handed to the activity.
        if (granted) shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { result }
        )
        idle()
    }

    companion object {
        /** Runs what the main thread has to do, layout and drawing included. */
        fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
}
