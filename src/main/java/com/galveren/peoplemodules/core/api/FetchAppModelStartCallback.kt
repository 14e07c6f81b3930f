/*
 * Unpacks a FetchAppModelWizardResult reply for the wizard start step and passes its data to
 * completionHandler. An error is logged with the module, action and language params and shown in a
 * snackbar, and completionHandler is not called.
 */
package com.galveren.peoplemodules.core.api

import android.util.Log
import com.galveren.peoplemodules.core.helper.showCustomSnackbar
import com.galveren.peoplemodules.core.model.FetchAppModelWizardResult
import nl.alverex.wemalibrary.INFO

internal class FetchAppModelStartCallback(
    private val completionHandler: (value: FetchAppModelWizardResult) -> Unit,
    private val params: HashMap<String, String>
    ) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // A value of any other type falls through with no call.
        if (value is FetchAppModelWizardResult) {
            if (value.error == null) {
                if (value.data != null) {
                    completionHandler(value.data!!)
                } else {
                    // Null data still completes, with a default-constructed result.
                    completionHandler(FetchAppModelWizardResult())
                }
            } else {
                Log.e("doCustomCall", "${params["module"]} - ${params["action"]} - ${params["language"]} : ${value.error}")
                value.error!!.showCustomSnackbar(INFO)
            }
        }
    }
}
