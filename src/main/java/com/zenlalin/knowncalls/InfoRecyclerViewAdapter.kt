/*
 * Binds each ContentOtherMenu item to a row, handling the item whose title is R.string.feedback on
 * its own. That item's description is a format string filled with the installer name, and tapping
 * the row toggles it. The visibility flag and the installer name live in the adapter. Both setters
 * rebind every row so that the change shows at once, and isFeedbackDescriptionVisible lets the
 * owner read the current state back.
 */
package com.zenlalin.knowncalls

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenlalin.knowncalls.databinding.FragmentItemBinding

/**
 * Shows the information tab's items. The feedback item's description names the store that the app
 * came from and is shown or hidden by tapping the item; the others always show theirs.
 */
class InfoRecyclerViewAdapter(
    private val items: List<ContentOtherMenu>,
    private val activity: Activity
) : RecyclerView.Adapter<InfoRecyclerViewAdapter.ViewHolder>() {

    private var feedbackDescriptionVisible = false

    /**
     * Until setInstallerSourceName is called, the feedback text is formatted with this initial
     * value.
     */
    private var installerSourceName = ""

    class ViewHolder(val binding: FragmentItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(FragmentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding
        binding.infoTitle.setText(item.title)
        binding.infoImage.setImageResource(item.image)
        /**
         * The feedback item is recognised by its title resource. Any item that uses
         * R.string.feedback as its title gets the toggle.
         */
        if (item.title == R.string.feedback) {
            binding.infoDescription.text = activity.getString(item.description, installerSourceName)
            binding.infoDescription.visibility =
                if (feedbackDescriptionVisible) View.VISIBLE else View.GONE
            binding.root.setOnClickListener {
                setFeedbackDescriptionVisible(!feedbackDescriptionVisible)
            }
        } else {
            binding.infoDescription.setText(item.description)
            binding.infoDescription.visibility = View.VISIBLE
            // Clears a listener left over from a feedback row, because a recycled holder keeps
            // whatever listener it had.
            binding.root.setOnClickListener(null)
        }
    }

    override fun getItemCount(): Int = items.size

    fun isFeedbackDescriptionVisible(): Boolean = feedbackDescriptionVisible

    fun setFeedbackDescriptionVisible(visible: Boolean) {
        feedbackDescriptionVisible = visible
        notifyDataSetChanged()
    }

    fun setInstallerSourceName(name: String) {
        installerSourceName = name
        notifyDataSetChanged()
    }
}
