/*
 * Reacts to the DefaultModel reply of a forgot-password request and takes no data from it.
 * completionHandler has no arguments, so the caller learns only that the request went through
 * without error.
 */
package com.galveren.peoplemodules.core.api

import android.util.Log
import com.galveren.peoplemodules.core.helper.showCustomSnackbar
import nl.alverex.model.DefaultModel
import nl.alverex.wemalibrary.DialogHelper
import nl.alverex.wemalibrary.INFO

internal class ForgotPasswordCallback(
    private val completionHandler: () -> Unit,
    private val params: HashMap<String, String>
    ) : (DefaultModel) -> Unit {

    /**
     * Both paths hide the progress dialog; only success calls completionHandler. An error is
     * logged and shown.
     */
    override fun invoke(value: DefaultModel) {
        if (value.error == null) {
            DialogHelper.hideProgressDialog()
            completionHandler()
        } else {
            DialogHelper.hideProgressDialog()
            // The log line puts the module, action and language params next to the error, to trace
            // which call failed.
            Log.e("doRegularCall", "${params["module"]} - ${params["action"]} - ${params["language"]} : ${value.error}")
            value.error!!.showCustomSnackbar(INFO)
        }
    }
}
