package com.galveren.peoplemodules.core.api

import android.util.Log
import com.galveren.peoplemodules.core.helper.CoreDataStorage
import com.galveren.peoplemodules.core.helper.showCustomSnackbar
import com.galveren.peoplemodules.core.model.Translation
import nl.alverex.model.DefaultModel
import nl.alverex.wemalibrary.DialogHelper
import nl.alverex.wemalibrary.INFO

/**
 * On success the changed reaction is written into the stored feed, so the feed shows it without a
 * reload, and completionHandler gets true. On error it gets false after a snackbar.
 */
internal class UpdateReactionEmployeeFeedCallback(
    private val reaction: String,
    private val completionHandler: (isDone: Boolean) -> Unit,
    private val params: HashMap<String, String>,
    private val feedId: String,
    private val reactionId: String
) : (DefaultModel) -> Unit {

    override fun invoke(value: DefaultModel) {
        if (value.error == null) {
            CoreDataStorage.employeeFeed.firstOrNull { it._id == feedId }
                ?.reactions?.firstOrNull { it._id == reactionId }
                ?.reaction = reaction
            completionHandler(true)
        } else {
            DialogHelper.hideProgressDialog()
            Log.e("doRegularCall", "${params["module"]} - ${params["action"]} - ${params["language"]} : ${value.error}")
            "${Translation.core_error_snackbar} : ${value.error}".showCustomSnackbar(INFO)
            completionHandler(false)
        }
    }
}
