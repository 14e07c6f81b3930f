/*
 * Callback for a regular call that loads enquete forms into CoreDataStorage.enqueteForms and then
 * runs completionHandler.
 */
package com.galveren.peoplemodules.core.api

import com.galveren.peoplemodules.core.helper.CoreDataStorage
import com.galveren.peoplemodules.core.helper.showCustomSnackbar
import com.galveren.peoplemodules.core.model.EnqueteForm
import com.galveren.peoplemodules.core.model.Translation

import nl.alverex.model.DefaultModel
import nl.alverex.wemalibrary.DialogHelper
import nl.alverex.wemalibrary.INFO

internal class AllEnqueteFormsHandler(
	private val completionHandler: () -> Unit
) : (DefaultModel) -> Unit {

	override fun invoke(it: DefaultModel) {
		if (it.error == null) {
			CoreDataStorage.enqueteForms = it.data.getItems(Array<EnqueteForm>::class.java).toList()
			completionHandler()
		} else {
			// This handler takes no params and logs nothing on failure. The message is the generic
			// error text, then " : ", then the error.
			DialogHelper.hideProgressDialog()
			showCustomSnackbar("${Translation.core_error_snackbar} : ${it.error!!}", INFO)
		}
	}
}
