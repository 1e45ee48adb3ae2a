/*
 * Lists the logged calls from CallLogDatabaseWorker and labels each one with the contact name from
 * the shared ContactsWorker cache, marked blocked or allowed. The filter starts from the stored
 * preference when the view is created; setNeedShowOnlyBlockedCalls can change it later and reloads
 * the list. init must supply the cache before the view is created, because onViewCreated and every
 * row bind read it. Each reload queries the database again and installs a new adapter.
 */
package com.zenlalin.knowncalls

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** The call log tab: the logged calls, newest first, with the contacts' names. */
class CallManagementFragment : Fragment() {

    /**
     * Set by init. Because the field is lateinit, reading it before init throws.
     */
    private lateinit var contactsWorker: ContactsWorker

    /**
     * Lazy, so requireContext runs only once the fragment is attached. The helper is given the
     * application context, not the activity.
     */
    private val callLogDatabaseWorker by lazy {
        CallLogDatabaseWorker(requireContext().applicationContext)
    }

    private var needShowOnlyBlockedCalls = false

    fun init(contactsWorker: ContactsWorker) {
        this.contactsWorker = contactsWorker
    }

    /**
     * Changes the filter for this instance and reloads the list. It does not write the preference.
     */
    fun setNeedShowOnlyBlockedCalls(flag: Boolean) {
        needShowOnlyBlockedCalls = flag
        updateCallLog()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_call_log, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val context = requireContext()
        needShowOnlyBlockedCalls = BlockerPreference(context).isNeedShowOnlyBlockedCalls()
        // Without READ_CONTACTS the cache is not reloaded here, so rows get names only if the
        // cache was filled before.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            contactsWorker.updateCache(context.contentResolver)
        }
        view.findViewById<RecyclerView>(R.id.call_log_list).layoutManager =
            LinearLayoutManager(context)
        updateCallLog()
    }

    /** Shows the log as the database holds it now; does nothing while the tab has no view. */
    fun updateCallLog() {
        // Returns early before onViewCreated and after the view is destroyed, so callers may
        // invoke it at any time.
        val view = view ?: return
        val calls = callLogDatabaseWorker.getCallLog(needShowOnlyBlockedCalls)
        // The empty label shows whenever the filtered list is empty. For example, with only
        // blocked calls asked for and none blocked, it shows even though calls exist.
        view.findViewById<View>(R.id.call_log_empty).visibility =
            if (calls.isEmpty()) View.VISIBLE else View.GONE
        view.findViewById<RecyclerView>(R.id.call_log_list).adapter = CallLogAdapter(calls)
    }

    private inner class CallLogAdapter(private val calls: List<CallLogEntry>) :
        RecyclerView.Adapter<CallLogAdapter.ViewHolder>() {

        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val number: TextView = view.findViewById(R.id.call_number)
            val name: TextView = view.findViewById(R.id.call_name)
            val time: TextView = view.findViewById(R.id.call_time)
            val status: TextView = view.findViewById(R.id.call_status)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.call_log_item, parent, false)
        )

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val call = calls[position]
            val name = contactsWorker.getContactName(call.number)
            holder.number.text = call.number
            holder.name.text = name
            // A number that is not in the contacts gives null, so the name line is hidden rather
            // than left blank.
            holder.name.visibility = if (name == null) View.GONE else View.VISIBLE
            holder.time.text = DateUtils.formatDateTime(
                holder.itemView.context, call.time,
                DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_TIME
            )
            holder.status.setText(if (call.blocked) R.string.call_blocked else R.string.call_allowed)
            holder.status.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    if (call.blocked) R.color.colorBlocked else R.color.colorAllowed
                )
            )
        }

        override fun getItemCount(): Int = calls.size
    }
}
