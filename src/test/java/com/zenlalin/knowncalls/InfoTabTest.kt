/*
 * Checks the information tab: its list has five rows, the first row's description is shown, and
 * the second row's description toggles on tap and keeps its state across a restart. A second test
 * sets each known installer and expects the feedback text to name that store.
 */
package com.zenlalin.knowncalls

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class InfoTabTest {

    /**
     * Row 1 is the feedback item, whose description starts hidden.
     */
    private fun feedbackDescription(app: AppDriver): TextView =
        app.row(R.id.list, 1).findViewById(R.id.info_description)

    @Test
    fun informationTabListsItsItemsAndKeepsTheFeedbackChoice() {
        val app = AppDriver()
        app.tapTab(R.id.information)
        assertEquals(5, app.view<RecyclerView>(R.id.list).adapter!!.itemCount)
        assertEquals("About", app.row(R.id.list, 0).findViewById<TextView>(R.id.info_title).text)
        assertEquals(View.VISIBLE, app.row(R.id.list, 0).findViewById<View>(R.id.info_description).visibility)
        assertEquals(View.GONE, feedbackDescription(app).visibility)

        app.tapRow(R.id.list, 1)
        assertEquals(View.VISIBLE, feedbackDescription(app).visibility)
        app.restart()
        // Still visible after the restart, so the expanded choice outlives the activity.
        assertEquals(View.VISIBLE, feedbackDescription(app).visibility)
        app.tapRow(R.id.list, 1)
        assertEquals(View.GONE, feedbackDescription(app).visibility)
    }

    @Test
    fun feedbackNamesTheStoreThatInstalledTheApp() {
        val application = RuntimeEnvironment.getApplication()
        val stores = mapOf("ru.vk.store" to "RuStore", "com.huawei.appmarket" to "AppGallery",
            "com.android.vending" to "Google Play")
        for ((installer, store) in stores) {
            application.packageManager.setInstallerPackageName(application.packageName, installer)
            // A new driver is built for each store after its installer is set, so the text
            // reflects that installer; for example, com.android.vending must give "leave a review
            // in Google Play".
            val app = AppDriver()
            app.tapTab(R.id.information)
            assertEquals("Tell us what you think: leave a review in $store.", feedbackDescription(app).text)
        }
    }
}
