package com.galveren.peoplemodules.core.api

import android.util.Log

/**
 * Stand-in for the monitoring service the app reports to, which cannot be had here: it only
 * keeps and logs what the app tells it.
 */
object DATAMonitorHelper {
    var appName = ""
        private set

    fun setAppName(name: String) {
        appName = name
        Log.i("DATAMonitor", "app name: $name")
    }
}
