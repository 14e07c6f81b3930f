/*
 * Callback for a declarations request. A DeclarationResponse with no error and non-null data is
 * stored in CoreDataStorage.declaration before completionHandler runs, so the continuation can
 * read it from storage.
 */
package com.galveren.peoplemodules.core.api

import android.util.Log

import com.galveren.peoplemodules.core.helper.CoreDataStorage
import com.galveren.peoplemodules.core.helper.showCustomSnackbar
import com.galveren.peoplemodules.core.model.DeclarationResponse
import com.galveren.peoplemodules.core.model.Translation

import nl.alverex.wemalibrary.DialogHelper
import nl.alverex.wemalibrary.INFO

internal class AllDeclarationsHandler(
	private val completionHandler: () -> Unit,
	private val params: HashMap<String, String>
) : (Any) -> Unit {

	override fun invoke(value: Any) {
		if (value is DeclarationResponse) {

			if (value.error == null) {
				value.data?.let { data ->
					CoreDataStorage.declaration = data
					completionHandler()
				} ?: run {
					// Reached when error is null but data is null, so the generic loading-failed
					// text is shown because there is no error message to use.
					DialogHelper.hideProgressDialog()
					Log.e(
						"doCustomCall",
						"${params["module"]} - ${params["action"]} - ${params["language"]}"
					)
					showCustomSnackbar(Translation.core_loading_failed_snackbar, INFO)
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
