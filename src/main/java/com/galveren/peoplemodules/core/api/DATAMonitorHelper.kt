package com.galveren.peoplemodules.core.api

import android.util.Log

/**
 * Stand-in for the monitoring service the app reports to, which cannot be had here: it only
 * logs what the app tells it.
 */
object DATAMonitorHelper {
    fun setAppName(name: String) {
        Log.i("DATAMonitor", "app name: $name")
    }
}
