/*
 * Stores the data of an AbsenceResponse reply in CoreDataStorage.absence, then calls
 * completionHandler, which carries no value. Both failure paths hide the progress dialog, log the
 * module, action and language params and show a snackbar, and neither calls completionHandler.
 */
package com.galveren.peoplemodules.core.api

import android.util.Log
import com.galveren.peoplemodules.core.helper.CoreDataStorage
import com.galveren.peoplemodules.core.helper.showCustomSnackbar
import com.galveren.peoplemodules.core.model.AbsenceResponse
import com.galveren.peoplemodules.core.model.Translation
import nl.alverex.wemalibrary.DialogHelper
import nl.alverex.wemalibrary.INFO

internal class GetAllAbsenceCallback(
    private val completionHandler: () -> Unit,
    private val params: HashMap<String, String>
    ) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // Values of any other type do nothing.
        if (value is AbsenceResponse) {
           if (value.error == null) {
               if (value.data != null) {
                   CoreDataStorage.absence = value.data!!
                   completionHandler()
               } else {
                   DialogHelper.hideProgressDialog()
                   // Null data with no error has no message of its own, so the generic
                   // loading-failed text is shown and the log line has no error part.
                   Log.e("doCustomCall", "${params["module"]} - ${params["action"]} - ${params["language"]}")
                   Translation.core_loading_failed_snackbar.showCustomSnackbar(INFO)
               }
           } else {
               DialogHelper.hideProgressDialog()
               Log.e("doCustomCall", "${params["module"]} - ${params["action"]} - ${params["language"]} : ${value.error}")
               value.error!!.showCustomSnackbar(INFO)
           }
        }
    }
}
