/*
 * Unpacks a WizardViewResponse reply for one wizard view and hands its WizardView data to
 * completionHandler. On error it logs the module, action and language params and shows the error
 * in a snackbar, without calling completionHandler.
 */
package com.galveren.peoplemodules.core.api

import android.util.Log
import com.galveren.peoplemodules.core.helper.showCustomSnackbar
import com.galveren.peoplemodules.core.model.FetchAppModelWizardResult
import nl.alverex.wemalibrary.INFO

internal class FetchAppModelViewCallback(
    private val completionHandler: (value: FetchAppModelWizardResult.WizardView) -> Unit,
    private val params: HashMap<String, String>
    ) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // Values of other types are dropped with no call.
        if (value is FetchAppModelWizardResult.WizardViewResponse) {
            if (value.error == null) {
                if (value.data != null) {
                    completionHandler(value.data!!)
                } else {
                    // Null data completes with a default-constructed WizardView.
                    completionHandler(FetchAppModelWizardResult.WizardView())
                }
            } else {
                Log.e("doCustomCall", "${params["module"]} - ${params["action"]} - ${params["language"]} : ${value.error}")
                value.error!!.showCustomSnackbar(INFO)
            }
        }
    }
}
