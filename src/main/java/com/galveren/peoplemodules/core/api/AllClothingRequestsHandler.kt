/*
 * Callback for a clothing request. It receives the parsed response, stores its data in
 * CoreDataStorage.clothing and then runs completionHandler. When the response has no data or
 * carries an error, it hides the progress dialog, logs the request's module, action and language,
 * and shows a snackbar, and completionHandler is not run.
 */
package com.galveren.peoplemodules.core.api

import android.util.Log

import com.galveren.peoplemodules.core.helper.CoreDataStorage
import com.galveren.peoplemodules.core.helper.showCustomSnackbar
import com.galveren.peoplemodules.core.model.ClothingResponse
import com.galveren.peoplemodules.core.model.Translation

import nl.alverex.wemalibrary.DialogHelper
import nl.alverex.wemalibrary.INFO

internal class AllClothingRequestsHandler(
	private val completionHandler: () -> Unit,
	private val params: HashMap<String, String>
) : (Any) -> Unit {

	override fun invoke(value: Any) {
		// Values of any other type are ignored without calling completionHandler.
		if (value is ClothingResponse) {

			if (value.error == null) {
				value.data?.let { data ->
					CoreDataStorage.clothing = data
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
				DialogHelper.hideProgressDialog()
				Log.e(
					"doCustomCall",
					"${params["module"]} - ${params["action"]} - ${params["language"]} : ${value.error}"
				)
				showCustomSnackbar(value.error!!, INFO)
			}
		}
	}
}
