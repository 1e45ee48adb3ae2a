/*
 * Loads every phone number and display name from the contacts provider into an in-memory map. The
 * map is keyed by the normalized number, so a lookup matches no matter how the number was
 * formatted.
 */
package com.zenlalin.knowncalls

import android.content.ContentResolver
import android.provider.ContactsContract
import android.telephony.PhoneNumberUtils

/** A cache of the contacts' phone numbers and display names. */
class ContactsWorker {

    private var namesByNumber: Map<String, String> = emptyMap()

    /** Reloads the cache from the contacts provider. */
    fun updateCache(contentResolver: ContentResolver) {
        val phones = ContactsContract.CommonDataKinds.Phone.CONTENT_URI
        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
        )
        val names = mutableMapOf<String, String>()
        contentResolver.query(phones, projection, null, null, null)?.use { cursor ->
            while (cursor.moveToNext()) {
                // Rows without a number are skipped, and a missing name falls back to the number.
                // When two rows share a normalized number, the later row overwrites the earlier
                // one.
                val number = cursor.getString(0) ?: continue
                names[normalize(number)] = cursor.getString(1) ?: number
            }
        }
        // The map is swapped in only after the loop, so lookups never see it half built. A null
        // cursor leaves the cache empty.
        namesByNumber = names
    }

    /** The display name of the contact with this number, or null when it is not in the contacts. */
    fun getContactName(number: String): String? = namesByNumber[normalize(number)]

    private fun normalize(number: String): String = PhoneNumberUtils.normalizeNumber(number)
}
