/*
 * Wraps one private preferences file named wemalibrary. Only getLanguage takes its own Context.
 * The other calls go through globalContext, so an ApplicationActivity must have been created
 * before them.
 */
package nl.alverex.wemalibrary

import android.content.Context
import android.content.SharedPreferences
import java.util.Locale

object SharedPreferenceHelper {
    const val DEVICE_TOKEN_ID = "DEVICE_TOKEN_ID"
    private const val LANGUAGE = "LANGUAGE"

    private fun preferences(context: Context = globalContext): SharedPreferences =
        context.getSharedPreferences("wemalibrary", Context.MODE_PRIVATE)

    /** The language the user chose, else the device's */
    fun getLanguage(context: Context): String = preferences(context).getString(LANGUAGE, null) ?: Locale.getDefault().language

    fun getPreferenceString(key: String, default: String): String = preferences().getString(key, null) ?: default

    fun savePreferenceString(key: String, value: String) {
        // apply writes to disk in the background, but reads in this process see the new value at
        // once.
        preferences().edit().putString(key, value).apply()
    }

    fun clear() {
        preferences().edit().clear().apply()
    }
}
