/*
 * Shows each permission string as a row with its readable name. A tap reports the permission
 * itself, so the owner can request exactly that one. The companion's permissionName also supplies
 * the names used in status texts.
 */
package com.zenlalin.knowncalls

import android.Manifest
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** Lists permissions by their readable names; tapping one hands it to onPermissionClick. */
class PermissionRecyclerViewAdapter(
    private val permissions: List<String>,
    private val onPermissionClick: (String) -> Unit
) : RecyclerView.Adapter<PermissionRecyclerViewAdapter.ViewHolder>() {

    class ViewHolder(val name: TextView) : RecyclerView.ViewHolder(name)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.permission_item, parent, false) as TextView
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val permission = permissions[position]
        holder.name.setText(permissionName(permission))
        // The listener captures this row's permission, so a recycled holder is rebound to its new
        // permission.
        holder.name.setOnClickListener { onPermissionClick(permission) }
    }

    override fun getItemCount(): Int = permissions.size

    companion object {
        /**
         * Maps the two listed permissions to their labels. Any other permission, such as
         * RECEIVE_SMS, gets the SMS label.
         */
        fun permissionName(permission: String): Int = when (permission) {
            Manifest.permission.READ_CONTACTS -> R.string.permission_read_contacts
            Manifest.permission.READ_PHONE_STATE -> R.string.permission_read_phone_state
            else -> R.string.permission_receive_sms
        }
    }
}
