package nl.alverex.api

import nl.alverex.wemalibrary.R
import nl.alverex.wemalibrary.globalContext

/**
 * Where the server lives. The address is the string resource api_url unless baseUrl is set, which
 * is how a test or another host points the app at its own server.
 */
object Router {
    var baseUrl: String? = null

    private fun serverUrl(): String = baseUrl ?: globalContext.getString(R.string.api_url)

    fun getUrl(): String = serverUrl() + "api"

    fun getPushUrl(): String = serverUrl() + "push"
}
