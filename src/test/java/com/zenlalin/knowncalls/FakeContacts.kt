/*
 * Stands in for the contacts provider: register fills a shared map and installs the provider under
 * the contacts authority. After that, every query, whatever its URI or filter, bumps a counter and
 * returns one row per registered pair.
 */
package com.zenlalin.knowncalls

import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import org.robolectric.Robolectric

/** Plays Android's contacts provider in tests: the phone numbers of [contacts], counting queries. */
class FakeContacts : ContentProvider() {

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?,
                       selectionArgs: Array<String>?, sortOrder: String?): MatrixCursor {
        queries++
        return MatrixCursor(projection).apply { contacts.forEach { addRow(arrayOf(it.key, it.value)) } }
    }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?,
                        selectionArgs: Array<String>?) = 0

    companion object {
        var contacts = mapOf<String, String>()
        var queries = 0

        fun register(vararg numbersAndNames: Pair<String, String>) {
            contacts = numbersAndNames.toMap()
            queries = 0
            // Registering under ContactsContract.AUTHORITY routes the app's contacts queries to
            // this provider.
            Robolectric.setupContentProvider(FakeContacts::class.java, ContactsContract.AUTHORITY)
        }
    }
}
