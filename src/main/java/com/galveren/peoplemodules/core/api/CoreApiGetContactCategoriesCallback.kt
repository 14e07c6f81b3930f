/*
 * Stores the contact categories from a DefaultModel into CoreDataStorage.contactCategory and then
 * calls completionHandler. On error it hides the progress dialog, logs the request params with the
 * error, and shows the translated error text joined with the server error, without calling
 * completionHandler.
 */
package com.galveren.peoplemodules.core.api

import android.util.Log
import com.galveren.peoplemodules.core.helper.CoreDataStorage
import com.galveren.peoplemodules.core.helper.showCustomSnackbar
import com.galveren.peoplemodules.core.model.ContactCategory
import com.galveren.peoplemodules.core.model.Translation
import nl.alverex.model.DefaultModel
import nl.alverex.wemalibrary.DialogHelper
import nl.alverex.wemalibrary.INFO

/**
 * load contact categories
 */

internal class CoreApiGetContactCategoriesCallback(private val completionHandler: () -> Unit, private val params: HashMap<String, String>): (DefaultModel) -> Unit {
    override fun invoke(response: DefaultModel) {
        when {
            response.error == null -> {
                // The whole stored list is replaced before completionHandler runs, so the handler
                // reads the newly loaded categories.
                CoreDataStorage.contactCategory = response.data.getItems(Array<ContactCategory>::class.java).toList()
                completionHandler()
            }

            else -> {
                DialogHelper.hideProgressDialog()
                Log.e("doRegularCall", "${params["module"]} - ${params["action"]} - ${params["language"]} : ${response.error}")
                showCustomSnackbar("${Translation.core_error_snackbar} : ${response.error!!}", INFO)
            }
        }
    }
}
