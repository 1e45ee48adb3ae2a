/*
 * Turns ContentObserver's onChange into a plain callback, so the owner decides what a contacts
 * change triggers.
 */
package com.zenlalin.knowncalls

import android.database.ContentObserver
import android.os.Handler

/** Runs onContactsChanged on the handler's thread whenever the observed contacts change. */
class ContactContentObserver(handler: Handler, private val onContactsChanged: () -> Unit) :
    ContentObserver(handler) {

    override fun onChange(selfChange: Boolean) {
        onContactsChanged()
    }
}
