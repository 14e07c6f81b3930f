/*
 * Small helpers for checking a runtime permission and opening the system settings screen, plus the
 * locale built from the app's current language.
 */
package com.galveren.peoplemodules.core.helper

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat
import nl.alverex.controller.LanguageHelper
import nl.alverex.wemalibrary.globalContext
import java.util.Locale

object SettingsHelper {
    /** Dates are written in the app's language */
    val currentLocale: Locale get() = Locale(LanguageHelper.getCurrentLanguage())

    /**
     * Checks against the process-wide globalContext, not a caller's context; true only when the
     * permission is granted.
     */
    fun isPermissionSet(permission: String): Boolean =
        ContextCompat.checkSelfPermission(globalContext, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Opens the system's details page for this app's own package, where the user can grant a
     * permission refused earlier.
     */
    fun openAppSettings(context: Context) {
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        )
    }
}
