package nl.alverex.controller

import nl.alverex.wemalibrary.SharedPreferenceHelper
import nl.alverex.wemalibrary.globalContext

object LanguageHelper {
    /** The language ids the server offers, as the config lists them */
    var availableLanguages: List<String> = listOf()

    fun getCurrentLanguage(): String = SharedPreferenceHelper.getLanguage(globalContext)
}
