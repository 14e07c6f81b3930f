/*
 * Handles the damage report response: with no error and non-null data, the data goes into
 * CoreDataStorage.damage and completionHandler runs. Null data with no error, or any error, hides
 * the progress dialog and shows a snackbar; only the error case also logs the params. Values that
 * are not a DamageReportResponse are ignored.
 */
package com.galveren.peoplemodules.core.api

import android.util.Log
import com.galveren.peoplemodules.core.helper.CoreDataStorage
import com.galveren.peoplemodules.core.helper.showCustomSnackbar
import com.galveren.peoplemodules.core.model.DamageReportResponse
import com.galveren.peoplemodules.core.model.Translation
import nl.alverex.wemalibrary.DialogHelper
import nl.alverex.wemalibrary.INFO

/**
 * on response callback
 */

internal class CoreApiGetDamageReportCallback(private val completionHandler: () -> Unit, private val params: HashMap<String, String>): (Any?) -> Unit {
    override fun invoke(response: Any?) {
        when (response) {
            is DamageReportResponse -> when {
                response.error == null -> when {
                    response.data != null -> {
                        CoreDataStorage.damage = response.data!!
                        completionHandler()
                    }
                    else -> {
                        DialogHelper.hideProgressDialog()
                        // Here error is null, so the elvis yields an empty string and the snackbar
                        // shows only the translated failure text.
                        showCustomSnackbar("${Translation.damage_load_failed} : ${response.error ?: ""}  ", INFO)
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
