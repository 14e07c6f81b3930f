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
     * Only the success path hides the progress dialog and calls completionHandler. An error is
     * logged and shown, but the dialog stays open.
     */
    override fun invoke(value: DefaultModel) {
        if (value.error == null) {
            DialogHelper.hideProgressDialog()
            completionHandler()
        } else {
            Log.e("doRegularCall", "${params["module"]} - ${params["action"]} - ${params["language"]} : ${value.error}")
            value.error!!.showCustomSnackbar(INFO)
        }
    }
}
