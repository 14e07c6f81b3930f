/*
 * Handles the DefaultModel reply of a form field fetch. On error it hides the progress dialog,
 * logs the module, action and language params with the error, and shows the error in a snackbar.
 * Otherwise the data is read as FormField items and passed on as a list.
 */
package com.galveren.peoplemodules.core.api

import android.util.Log
import com.galveren.peoplemodules.core.helper.showCustomSnackbar
import com.galveren.peoplemodules.core.model.FormField
import nl.alverex.model.DefaultModel
import nl.alverex.wemalibrary.DialogHelper
import nl.alverex.wemalibrary.INFO

internal class FetchFieldsCallback(
    private val completionHandler: (values: List<FormField>) -> Unit,
    private val params: HashMap<String, String>
    ) : (DefaultModel) -> Unit {

    override fun invoke(value: DefaultModel) {
        if (value.error != null) {
            DialogHelper.hideProgressDialog()
            Log.e("doRegularCall", "${params["module"]} - ${params["action"]} - ${params["language"]} : ${value.error}")
            value.error!!.showCustomSnackbar(INFO)
        } else
        {
            completionHandler(value.data.getItems(Array<FormField>::class.java).toList())
        }
    }
}
