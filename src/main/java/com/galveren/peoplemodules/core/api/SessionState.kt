package com.galveren.peoplemodules.core.api

import android.content.Intent
import com.galveren.peoplemodules.MainActivity
import com.galveren.peoplemodules.core.helper.CoreDataStorage
import com.galveren.peoplemodules.core.helper.NavigationHelper
import com.galveren.peoplemodules.core.helper.clearAllExceptDevice
import com.galveren.peoplemodules.core.model.BadgeCountResponse
import com.galveren.peoplemodules.core.model.EmployeeResponse
import nl.alverex.wemalibrary.SharedPreferenceHelper
import nl.alverex.wemalibrary.globalContext

/** The sick-report state, as getSickReportState last read it */
var isPincodeNeeded = false
var isSickReportPanel = false
var isReportRecovery = false
var isFirstRecoveryDayNeeded = false
var isLastRecoveryDayNeeded = false
var isReportDischarged = false
var isSwitchingType = false
var numberOfSickReports = 0L

/** Starts the app again from its launcher, as a fresh task */
fun splashscreen() {
    globalContext.startActivity(
        Intent(globalContext, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    )
}

/** Forgets the user's settings, except this device's push token, and starts again */
fun logout() {
    SharedPreferenceHelper.clearAllExceptDevice()
    splashscreen()
}

fun updateLoggedInUser(response: EmployeeResponse) {
    response.data?.let {
        CoreDataStorage.loggedUser = it
        CoreDataStorage.user = it
    }
}

/** BadgeCountHandler stores the counts, then the bottom menu shows them */
fun updateBadgeCount(response: BadgeCountResponse) {
    BadgeCountHandler({ NavigationHelper.updateBadges() }, hashMapOf("module" to "Launch", "action" to "getBadgeCounts"))(response)
}

fun runOnUiThread(action: () -> Unit) {
    globalContext.runOnUiThread(action)
}
