package com.galveren.peoplemodules.core.api

import android.util.Log

import com.galveren.peoplemodules.core.helper.CoreDataStorage
import com.galveren.peoplemodules.core.helper.showCustomSnackbar
import com.galveren.peoplemodules.core.model.Toolbox
import com.galveren.peoplemodules.core.model.Translation

import nl.alverex.model.DefaultModel
import nl.alverex.wemalibrary.DialogHelper
import nl.alverex.wemalibrary.INFO

/**
 * Replaces the cached toolbox list and runs completionHandler only when the response has no error.
 */
internal class AllToolboxHandler(
	private val completionHandler: () -> Unit,
	private val params: HashMap<String, String>
) : (DefaultModel) -> Unit {

	override fun invoke(it: DefaultModel) {
		if (it.error == null) {
			CoreDataStorage.toolbox = it.data.getItems(Array<Toolbox>::class.java).toList()
			completionHandler()
		} else {
			// On failure the progress dialog closes and completionHandler is not called; the error
			// is logged and shown with the toolbox prefix.
			DialogHelper.hideProgressDialog()
			Log.e(
				"doRegularCall",
				"${params["module"]} - ${params["action"]} - ${params["language"]} : ${it.error}"
			)
			showCustomSnackbar("${Translation.toolbox_loading_failed_snackbar} : ${it.error}", INFO)
		}
	}
}
