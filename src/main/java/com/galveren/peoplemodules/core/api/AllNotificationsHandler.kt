/*
 * Callback for a notifications request. It stores the items in CoreDataStorage.notifications, sets
 * the "Notification" entry of the badge count map and refreshes the navigation badges before
 * running completionHandler. Data is checked before error, so a response without data takes the
 * outer failure branch even when its error is null.
 */
package com.galveren.peoplemodules.core.api

import android.util.Log

import com.galveren.peoplemodules.core.helper.CoreDataStorage
import com.galveren.peoplemodules.core.helper.NavigationHelper
import com.galveren.peoplemodules.core.helper.showCustomSnackbar
import com.galveren.peoplemodules.core.model.NotificationResponse
import com.galveren.peoplemodules.core.model.Translation

import nl.alverex.wemalibrary.DialogHelper
import nl.alverex.wemalibrary.INFO

internal class AllNotificationsHandler(
	private val completionHandler: () -> Unit,
	private val params: HashMap<String, String>
) : (Any) -> Unit {

	override fun invoke(value: Any) {
		if (value is NotificationResponse) {

			value.data?.let { data ->
				if (value.error == null) {
					CoreDataStorage.notifications = data.items
					CoreDataStorage.badgeCount["Notification"] = data.badgeCount
					NavigationHelper.updateBadges()
					completionHandler()
				} else {
					DialogHelper.hideProgressDialog()
					Log.e(
						"doCustomCall",
						"${params["module"]} - ${params["action"]} - ${params["language"]}"
					)
					showCustomSnackbar(
						"${Translation.inbox_loading_error_snackbar} : ${value.error ?: ""}",
						INFO
					)
				}
			} ?: run {
				DialogHelper.hideProgressDialog()
				Log.e(
					"doCustomCall",
					"${params["module"]} - ${params["action"]} - ${params["language"]}"
				)
				// Here error may be null, and then the elvis leaves the message as the prefix and
				// " : " with no error text after it.
				showCustomSnackbar(
					"${Translation.inbox_loading_error_snackbar} : ${value.error ?: ""}",
					INFO
				)
			}
		}
	}
}
