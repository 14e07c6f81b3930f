/*
 * Callback for a regular employees call. On success the DefaultModel's items are read as an
 * Employee array, stored as a list in CoreDataStorage.employees, and then completionHandler runs.
 */
package com.galveren.peoplemodules.core.api

import android.util.Log

import com.galveren.peoplemodules.core.helper.CoreDataStorage
import com.galveren.peoplemodules.core.helper.showCustomSnackbar
import com.galveren.peoplemodules.core.model.Employee

import nl.alverex.model.DefaultModel
import nl.alverex.wemalibrary.DialogHelper
import nl.alverex.wemalibrary.INFO

internal class AllEmployeesHandler(
	private val completionHandler: () -> Unit,
	private val params: HashMap<String, String>
) : (DefaultModel) -> Unit {

	override fun invoke(it: DefaultModel) {
		if (it.error == null) {
			CoreDataStorage.employees = it.data.getItems(Array<Employee>::class.java).toList()
			completionHandler()
		} else {
			// On error the progress dialog closes and the raw error text becomes the snackbar
			// message.
			DialogHelper.hideProgressDialog()
			Log.e(
				"doRegularCall",
				"${params["module"]} - ${params["action"]} - ${params["language"]} : ${it.error}"
			)
			showCustomSnackbar(it.error!!, INFO)
		}
	}
}
