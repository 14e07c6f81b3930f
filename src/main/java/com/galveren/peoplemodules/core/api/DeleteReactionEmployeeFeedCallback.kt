package com.galveren.peoplemodules.core.api

import android.util.Log
import com.galveren.peoplemodules.core.helper.showCustomSnackbar
import com.galveren.peoplemodules.core.model.DefaultInsertResponse
import com.galveren.peoplemodules.core.model.Translation
import nl.alverex.wemalibrary.DialogHelper
import nl.alverex.wemalibrary.INFO

internal class DeleteReactionEmployeeFeedCallback(private val completionHandler: (isDone: Boolean) -> Unit,
                                                  private val params: HashMap<String, String>) :
    (Any?) -> Unit{

    /**
     * Every path calls completionHandler exactly once. It gets true only when there is no error
     * and data is "SUCCESS". Failure paths hide the progress dialog and show a snackbar
     * first; success leaves the dialog open.
     */
    override fun invoke(value: Any?) {
        if (value is DefaultInsertResponse) {
            // An empty error string also counts as no error.
            if (value.error.isNullOrEmpty()){
                if (value.data == "SUCCESS"){
                    completionHandler(true)
                } else {
                    DialogHelper.hideProgressDialog()
                    Translation.core_error_snackbar.showCustomSnackbar(INFO)
                    completionHandler(false)
                }
            } else {
                DialogHelper.hideProgressDialog()
                Log.e("doCustomCall", "${params["module"]} - ${params["action"]} - ${params["language"]} : ${value.error}")
                "${Translation.core_error_snackbar} : ${value.error}".showCustomSnackbar(INFO)
                completionHandler(false)
            }
        } else {
            DialogHelper.hideProgressDialog()
            Translation.core_error_snackbar.showCustomSnackbar(INFO)
            completionHandler(false)
        }
    }
}
