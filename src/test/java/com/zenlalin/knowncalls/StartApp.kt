/*
 * Launches the app the way the launcher would, by resolving the launch intent's activity class and
 * building it through setup. It then prints the selected bottom-navigation tab's resource name and
 * draws the window into a PNG.
 */
package com.zenlalin.knowncalls

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (not part of the test run): starts the app as the launcher does,
 * prints the tab that is shown and saves the screen as target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
class StartApp {

    @Test
    fun start() {
        val application = RuntimeEnvironment.getApplication()
        val intent = application.packageManager.getLaunchIntentForPackage(application.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcherActivity = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(launcherActivity, intent).setup().get()
        AppDriver.idle()

        val tab = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId
        println("Shown tab: " + activity.resources.getResourceEntryName(tab))

        val screen = activity.window.decorView
        // The bitmap matches the laid-out window size, which the 360x640dp qualifiers fix; native
        // graphics mode makes draw produce real pixels.
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        val file = File("target/screen.png")
        // PNG is lossless, so the quality of 100 has no effect; the path is relative to the
        // working directory.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen saved: " + file.absolutePath)
    }
}
