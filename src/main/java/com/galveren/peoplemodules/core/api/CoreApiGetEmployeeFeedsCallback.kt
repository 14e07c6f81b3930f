/*
 * Replaces CoreDataStorage.employeeFeed with the FeedItem list from the response and then calls
 * completionHandler. On error it only logs the params with the error and shows the raw server
 * error; the progress dialog is left as it is and completionHandler is not called.
 */
package com.galveren.peoplemodules.core.api

import android.util.Log
import com.galveren.peoplemodules.core.helper.CoreDataStorage
import com.galveren.peoplemodules.core.helper.showCustomSnackbar
import com.galveren.peoplemodules.core.model.FeedItem
import nl.alverex.model.DefaultModel
import nl.alverex.wemalibrary.INFO

/**
 * load feed list
 */

internal class CoreApiGetEmployeeFeedsCallback(private val completionHandler: () -> Unit, private val params: HashMap<String, String>): (DefaultModel) -> Unit {
    override fun invoke(response: DefaultModel) {

        when {
            response.error == null -> {
                CoreDataStorage.employeeFeed = response.data.getItems(Array<FeedItem>::class.java).toList()
                completionHandler()
            }
            else -> {
                Log.e("doRegularCall", "${params["module"]} - ${params["action"]} - ${params["language"]} : ${response.error}")
                showCustomSnackbar(response.error!!, INFO)
            }
        }
    }
}
