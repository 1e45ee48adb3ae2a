/*
 * Shows one switch bound to the call-log-enabled setting. The switch starts at the stored value,
 * and every toggle writes straight back through BlockerPreference, so the choice survives a
 * relaunch.
 */
package com.zenlalin.knowncalls

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment

/** The call log's settings: whether calls are written to the log. */
class CallLogSettings : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_call_log_settings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val prefs = BlockerPreference(requireContext())
        val switch = view.findViewById<SwitchCompat>(R.id.call_log_enabled_switch)
        // Set before the listener is attached, so showing the stored value does not write it back.
        switch.isChecked = prefs.isCallLogEnabled()
        switch.setOnCheckedChangeListener { _, isChecked -> prefs.setCallLogEnabled(isChecked) }
    }
}
