/*
 * Passes the HistoryItem list from the response directly to completionHandler without caching it.
 * On error it hides the progress dialog, logs the params with the error, and shows the translated
 * error joined with the server message; completionHandler is not called, so callers get no
 * empty-list signal.
 */
package com.galveren.peoplemodules.core.api

import android.util.Log
import com.galveren.peoplemodules.core.helper.showCustomSnackbar
import com.galveren.peoplemodules.core.model.HistoryItem
import com.galveren.peoplemodules.core.model.Translation
import nl.alverex.model.DefaultModel
import nl.alverex.wemalibrary.DialogHelper
import nl.alverex.wemalibrary.INFO

/**
 * load dynamic module history data for overview lists.
 */

internal class CoreApiGetHistoryOverviewCallback(private val completionHandler: (List<HistoryItem>) -> Unit, private val params: HashMap<String, String>): (DefaultModel) -> Unit {
    override fun invoke(response: DefaultModel) {
        when {
            response.error == null -> completionHandler(response.data.getItems(Array<HistoryItem>::class.java).toList())

            else -> {
                DialogHelper.hideProgressDialog()
                Log.e("doRegularCall", "${params["module"]} - ${params["action"]} - ${params["language"]} : ${response.error}")
                showCustomSnackbar("${Translation.core_error_snackbar} : ${response.error!!}", INFO)
            }
        }
    }
}
