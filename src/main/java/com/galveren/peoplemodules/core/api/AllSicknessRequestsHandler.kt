/*
 * Callback for a sickness request. With no error, the response data supplies both the item list
 * for CoreDataStorage.sickness and the intro for CoreDataStorage.sicknessIntro, and
 * completionHandler runs only after both are set.
 */
package com.galveren.peoplemodules.core.api

import android.util.Log

import com.galveren.peoplemodules.core.helper.CoreDataStorage
import com.galveren.peoplemodules.core.helper.showCustomSnackbar
import com.galveren.peoplemodules.core.model.SicknessResponse
import com.galveren.peoplemodules.core.model.Translation

import nl.alverex.wemalibrary.DialogHelper
import nl.alverex.wemalibrary.INFO

internal class AllSicknessRequestsHandler(
	private val completionHandler: () -> Unit,
	private val params: HashMap<String, String>
) : (Any) -> Unit {

	override fun invoke(value: Any) {
		if (value is SicknessResponse) {

			if (value.error == null) {
				CoreDataStorage.sickness = value.data!!.items
				CoreDataStorage.sicknessIntro = value.data!!.intro
				completionHandler()
			} else {
				// On error the dialog is hidden and the error is shown after the sickness-specific
				// failure prefix.
				DialogHelper.hideProgressDialog()
				Log.e(
					"doCustomCall",
					"${params["module"]} - ${params["action"]} - ${params["language"]} : ${value.error}"
				)
				showCustomSnackbar(
					"${Translation.sickness_load_failed_snackbar} : ${value.error!!}", INFO
				)
			}
		}
	}
}
