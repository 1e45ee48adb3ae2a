/*
 * Wraps one private SharedPreferences file in typed getters and setters for the app's settings.
 * Every write ends in apply(), so it is queued to disk and returns at once, while later reads in
 * the same process already see the new value. The switch keys in the companion are public so that
 * the tabs can pass them to getFlag and setFlag. The other keys stay private behind their own
 * accessors.
 */
package com.zenlalin.knowncalls

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's settings, kept in SharedPreferences: the selected tab, the call log filter, the
 * feedback description's visibility and the flags that the tabs' switches set.
 */
class BlockerPreference(context: Context) {

    private val prefs: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * Returns defaultId until a tab has been stored, so the caller picks the first tab shown on a
     * fresh install.
     */
    fun getCurrentTabId(defaultId: Int): Int = prefs.getInt(KEY_CURRENT_TAB, defaultId)

    fun setCurrentTabId(id: Int) = prefs.edit().putInt(KEY_CURRENT_TAB, id).apply()

    fun isNeedShowOnlyBlockedCalls(): Boolean = prefs.getBoolean(KEY_ONLY_BLOCKED_CALLS, false)

    fun setNeedShowOnlyBlockedCalls(value: Boolean) = setFlag(KEY_ONLY_BLOCKED_CALLS, value)

    fun isVisibleFeedbackDescription(): Boolean = prefs.getBoolean(KEY_FEEDBACK_DESCRIPTION, false)

    fun setVisibleFeedbackDescription(value: Boolean) = setFlag(KEY_FEEDBACK_DESCRIPTION, value)

    /** A switch's flag, stored under the key that its screen names; off until it is first set. */
    fun getFlag(key: String): Boolean = prefs.getBoolean(key, false)

    fun setFlag(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    /**
     * Unlike every other flag here, the call log defaults to on when nothing has been stored yet.
     */
    fun isCallLogEnabled(): Boolean = prefs.getBoolean(KEY_CALL_LOG_ENABLED, true)

    fun setCallLogEnabled(value: Boolean) = setFlag(KEY_CALL_LOG_ENABLED, value)

    companion object {
        private const val PREFERENCES_NAME = "blocker_preferences"
        private const val KEY_CURRENT_TAB = "current_tab_id"
        private const val KEY_ONLY_BLOCKED_CALLS = "show_only_blocked_calls"
        private const val KEY_FEEDBACK_DESCRIPTION = "visible_feedback_description"
        private const val KEY_CALL_LOG_ENABLED = "call_log_enabled"

        // These are keys that the tabs hand to getFlag and setFlag. Renaming a string leaves any
        // value stored under the old key unread.
        const val BLOCK_NOT_IN_CONTACTS = "block_not_in_contacts"
        const val BLOCK_NOT_IN_FAVORITES = "block_not_in_favorites"
        const val BLOCK_SCREEN_ON = "block_screen_on"
        const val MUTE_INCOMING_MESSAGES = "mute_incoming_messages"
        const val MUTE_MESSAGES_NOT_IN_FAVORITES = "mute_messages_not_in_favorites"
        const val APPLY_CALLS_SETTINGS_TO_SMS = "apply_calls_settings_to_sms"
    }
}
