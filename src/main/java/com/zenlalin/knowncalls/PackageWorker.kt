/*
 * Asks the package manager which package installed this app. The two listed store installers are
 * mapped to display names; any other name, or null, is returned unchanged.
 */
package com.zenlalin.knowncalls

import android.content.Context

/** Tells which store installed the app. */
class PackageWorker {

    /**
     * "ruStore" or "app gallery" for those stores' installers, else the installer's package name,
     * or null when none is known.
     */
    fun getInstallerName(context: Context): String? {
        @Suppress("DEPRECATION")
        val installer = context.packageManager.getInstallerPackageName(context.packageName)
        return when (installer) {
            "ru.vk.store" -> "ruStore"
            "com.huawei.appmarket" -> "app gallery"
            else -> installer
        }
    }
}
