/*
 * Hands the list of employees who liked a feed item to completionHandler. Unlike the other
 * DefaultModel callbacks, the error path also calls completionHandler, with an empty list, after
 * hiding the progress dialog, logging and showing the server error.
 */
package com.galveren.peoplemodules.core.api

import android.util.Log
import com.galveren.peoplemodules.core.helper.showCustomSnackbar
import com.galveren.peoplemodules.core.model.Employee
import nl.alverex.model.DefaultModel
import nl.alverex.wemalibrary.DialogHelper
import nl.alverex.wemalibrary.INFO

/**
 * get liked employee list from feed like
 */

internal class CoreApiGetEmployeeFeedLikesCallback(private val completionHandler: (List<Employee>) -> Unit, private val params: HashMap<String, String>): (DefaultModel) -> Unit {
    override fun invoke(response: DefaultModel) {
            when {
                response.error == null -> completionHandler(response.data.getItems(Array<Employee>::class.java).toList())
                else -> {
                    DialogHelper.hideProgressDialog()
                    Log.e("doRegularCall", "${params["module"]} - ${params["action"]} - ${params["language"]} : ${response.error}")
                    showCustomSnackbar(response.error!!, INFO)
                    // The empty list lets the caller finish its flow on failure as well.
                    completionHandler(listOf())
                }
            }
    }
}
