/*
 * Delivers the EnqueteDocument list from the response straight to completionHandler without
 * storing it in CoreDataStorage. On error it logs the params and error and shows the translated
 * error text followed by the server error, leaving the progress dialog untouched and not calling
 * completionHandler.
 */
package com.galveren.peoplemodules.core.api

import android.util.Log
import com.galveren.peoplemodules.core.helper.showCustomSnackbar
import com.galveren.peoplemodules.core.model.EnqueteDocument
import com.galveren.peoplemodules.core.model.Translation
import nl.alverex.model.DefaultModel
import nl.alverex.wemalibrary.INFO

/**
 * get employees enquetes
 */

internal class CoreApiGetEnquetesByUserCallback(private val completionHandler: (List<EnqueteDocument>) -> Unit, private val params: HashMap<String, String>): (DefaultModel) -> Unit {
    override fun invoke(response: DefaultModel) {

        when {
            response.error == null ->  completionHandler(response.data.getItems(Array<EnqueteDocument>::class.java).toList())
            else -> {
                Log.e("doRegularCall", "${params["module"]} - ${params["action"]} - ${params["language"]} : ${response.error}")
                showCustomSnackbar("${Translation.core_error_snackbar} : ${response.error!!}", INFO)
            }
        }
    }
}
