/*
 * Handles the DefaultModel reply of a content block fetch. An error hides the progress dialog, is
 * logged with the module, action and language params, and is shown in a snackbar. Only success
 * reaches completionHandler, with the data read as FetchAppModelContentBlock items.
 */
package com.galveren.peoplemodules.core.api

import android.util.Log
import com.galveren.peoplemodules.core.helper.showCustomSnackbar
import com.galveren.peoplemodules.core.model.FetchAppModelContentBlock
import nl.alverex.model.DefaultModel
import nl.alverex.wemalibrary.DialogHelper
import nl.alverex.wemalibrary.INFO

internal class FetchAppModelCallback(
    private val completionHandler: (values: List<FetchAppModelContentBlock>) -> Unit,
    private val params: HashMap<String, String>
    ) : (DefaultModel) -> Unit {

    override fun invoke(value: DefaultModel) {
        if (value.error != null) {
            DialogHelper.hideProgressDialog()
            Log.e("doRegularCall", "${params["module"]} - ${params["action"]} - ${params["language"]} : ${value.error}")
            value.error!!.showCustomSnackbar(INFO)
        } else {
            completionHandler(value.data.getItems(Array<FetchAppModelContentBlock>::class.java).toList())
        }
    }
}
