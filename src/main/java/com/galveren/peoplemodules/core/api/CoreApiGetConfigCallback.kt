/*
 * Handles the result of the config request: a ConfigResponse with no error and non-null data is
 * stored in CoreDataStorage.configResponse, its language ids are copied into LanguageHelper, and
 * then completionHandler runs. Any failure hides the progress dialog, logs module, action and
 * language from params, and shows a snackbar instead of calling the handler, so a caller waiting
 * on completionHandler does not resume on failure. Responses of any other type fall through the
 * when and are dropped.
 */
package com.galveren.peoplemodules.core.api

import android.util.Log
import com.galveren.peoplemodules.core.helper.CoreDataStorage
import com.galveren.peoplemodules.core.helper.showCustomSnackbar
import com.galveren.peoplemodules.core.model.ConfigResponse
import com.galveren.peoplemodules.core.model.Translation
import nl.alverex.controller.LanguageHelper
import nl.alverex.wemalibrary.DialogHelper
import nl.alverex.wemalibrary.INFO

/**
 * on response callback
 */

internal class CoreApiGetConfigCallback(private val completionHandler: () -> Unit,
                                        private val params: HashMap<String, String>):
    (Any?) -> Unit {

    override fun invoke(response: Any?) {
        when (response) {
            is ConfigResponse -> when {
                response.error == null -> when {
                    response.data != null -> {
                        CoreDataStorage.configResponse = response.data!!

                        // store the available languages only when the response contains any
                        if (response.data?.available_languages?.isNotEmpty() == true) {
                            // Only the id of each language is kept; an empty or null list leaves
                            // the earlier LanguageHelper.availableLanguages in place.
                            LanguageHelper.availableLanguages = response.data!!.available_languages.map { it.id }
                        }

                        completionHandler()
                    }

                    else -> {
                        DialogHelper.hideProgressDialog()
                        Log.e("doCustomCall", "${params["module"]} - ${params["action"]} - ${params["language"]}")
                        showCustomSnackbar(Translation.core_loading_failed_snackbar, INFO)
                    }
                }

                else -> {
                    DialogHelper.hideProgressDialog()
                    Log.e("doCustomCall", "${params["module"]} - ${params["action"]} - ${params["language"]} : ${response.error}")
                    showCustomSnackbar(response.error!!, INFO)

                }
            }
        }
    }
}
