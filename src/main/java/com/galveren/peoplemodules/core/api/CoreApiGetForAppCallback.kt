/*
 * Generic callback that checks the response against the class given as objectModel and passes it
 * unchanged to completionHandler when it matches.
 */
package com.galveren.peoplemodules.core.api

import android.util.Log
import com.galveren.peoplemodules.core.helper.showCustomSnackbar
import com.galveren.peoplemodules.core.model.Translation
import nl.alverex.wemalibrary.INFO

/**
 * on response callback
 */

internal class CoreApiGetForAppCallback(private val objectModel: Class<*>, private val completionHandler: (Any?) -> Unit, private val params: HashMap<String, String>):
    (Any?) -> Unit {
    override fun invoke(response: Any?) {
        when {
            // isInstance is false for null, so a null response takes the error branch; an instance
            // of a subclass passes.
            objectModel.isInstance(response) -> completionHandler(response)
            else -> {
                Log.e("doCustomCall", "${params["module"]} - ${params["action"]} - ${params["language"]}")
                showCustomSnackbar(Translation.core_error_snackbar, INFO)
            }
        }
    }
}
