/*
 * Callback for a badge count request. It replaces the whole CoreDataStorage.badgeCount map with
 * the response data and then runs completionHandler. Missing data or an error ends with a log
 * entry and a snackbar instead.
 */
package com.galveren.peoplemodules.core.api

import android.util.Log

import com.galveren.peoplemodules.core.helper.CoreDataStorage
import com.galveren.peoplemodules.core.helper.showCustomSnackbar
import com.galveren.peoplemodules.core.model.BadgeCountResponse
import com.galveren.peoplemodules.core.model.Translation

import nl.alverex.wemalibrary.DialogHelper
import nl.alverex.wemalibrary.INFO

internal class BadgeCountHandler(
	private val completionHandler: () -> Unit,
	private val params: HashMap<String, String>
) : (Any) -> Unit {

	override fun invoke(value: Any) {
		if (value is BadgeCountResponse) {

			if (value.error == null) {
				value.data?.let { data ->
					CoreDataStorage.badgeCount = data
					completionHandler()
				} ?: run {
					DialogHelper.hideProgressDialog()
					Log.e(
						"doCustomCall",
						"${params["module"]} - ${params["action"]} - ${params["language"]}"
					)
					showCustomSnackbar(
						Translation.core_loading_failed_snackbar, INFO
					)
				}
			} else {
				// This error branch leaves the progress dialog as it is, while the missing-data
				// branch above hides it.
				Log.e(
					"doCustomCall",
					"${params["module"]} - ${params["action"]} - ${params["language"]} : ${value.error}"
				)
				showCustomSnackbar(value.error!!, INFO)
			}
		}
	}
}
