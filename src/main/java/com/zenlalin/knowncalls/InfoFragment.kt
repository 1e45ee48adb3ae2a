/*
 * Shows a fixed list of five information entries in a RecyclerView through
 * InfoRecyclerViewAdapter. It also gives the adapter two pieces of state: whether the feedback
 * description is expanded, and a text chosen from the app's installer name. The expanded flag is
 * read from BlockerPreference in onViewCreated and written back in onPause, so it survives leaving
 * the screen. onAttach must create the preferences before either of those callbacks uses them.
 */
package com.zenlalin.knowncalls

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class InfoFragment : Fragment() {

    /**
     * Assigned in onAttach, which runs before onViewCreated and onPause, the only places that read
     * it.
     */
    private lateinit var prefs: BlockerPreference

    /**
     * Stays null until onViewCreated builds it, so the lifecycle callbacks reach it through safe
     * calls.
     */
    private var myAdapter: InfoRecyclerViewAdapter? = null

    private lateinit var listView: RecyclerView

    private val packageWorker = PackageWorker()

    private val kHourAfterShowItemInMenu = 2

    override fun onAttach(context: Context) {
        super.onAttach(context)
        prefs = BlockerPreference(context)
    }

    override fun onPause() {
        super.onPause()
        // If the view was never created there is no adapter, so false is stored and the next visit
        // starts collapsed.
        prefs.setVisibleFeedbackDescription(myAdapter?.isFeedbackDescriptionVisible() ?: false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_item_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val isVisibleFeedbackDescription = prefs.isVisibleFeedbackDescription()

        // The entries appear in the list in the order they are added here.
        val listItems = mutableListOf<ContentOtherMenu>()
        listItems += ContentOtherMenu(R.string.about, R.drawable.ic_info, R.string.about_description)
        listItems += ContentOtherMenu(R.string.feedback, R.drawable.suggestions, R.string.feedback_description_for_other_source_version)
        listItems += ContentOtherMenu(R.string.update, R.drawable.ic_update, R.string.news_description)
        listItems += ContentOtherMenu(R.string.privacy_menu_item, R.drawable.ic_privacy, R.string.privacy_description)
        listItems += ContentOtherMenu(R.string.xeoma_title, R.drawable.ic_xeoma, R.string.xeoma_description)

        listView = requireView().findViewById(R.id.list)
        listView.layoutManager = LinearLayoutManager(requireContext())
        myAdapter = InfoRecyclerViewAdapter(listItems, requireActivity())
        listView.adapter = myAdapter

        // The state is set only after the adapter is attached to the list, so the adapter already
        // exists when it receives these values.
        myAdapter?.let {
            val installerSourceName = getInstallerSourceName()
            it.setFeedbackDescriptionVisible(isVisibleFeedbackDescription)
            it.setInstallerSourceName(installerSourceName)
        }
    }

    /**
     * Each of the two installer names compared below maps to its own string resource. Any other
     * value, including an unrecognised name, falls through to the third resource as the default.
     */
    private fun getInstallerSourceName(): String{
        val context = requireContext()

        val installerName = packageWorker.getInstallerName(context)

        val idSourceName = if(installerName == "ruStore"){
            R.string.ru_store_info
        } else if(installerName == "app gallery"){
            R.string.app_gallery_info
        } else {
            R.string.google_play_info
        }

        return requireContext().getString(idSourceName)
    }

}
