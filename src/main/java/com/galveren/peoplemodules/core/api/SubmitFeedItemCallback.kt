package com.galveren.peoplemodules.core.api

import com.galveren.peoplemodules.core.helper.CoreDataStorage
import com.galveren.peoplemodules.core.helper.showCustomSnackbar
import com.galveren.peoplemodules.core.model.FeedItem
import com.galveren.peoplemodules.core.model.Translation
import nl.alverex.wemalibrary.DialogHelper
import nl.alverex.wemalibrary.INFO

/**
 * Receives the updated feed item from getForApp and puts it in place of the stored one. A missing
 * item (null) answers false.
 */
internal class SubmitFeedItemCallback(
    private val completionHandler: (isDone: Boolean) -> Unit,
    private val feedIdToUpdate: String
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val feedItem = (value as? FeedItem)?.data
        if (feedItem != null) {
            CoreDataStorage.employeeFeed = CoreDataStorage.employeeFeed.map { if (it._id == feedIdToUpdate) feedItem else it }
            completionHandler(true)
        } else {
            DialogHelper.hideProgressDialog()
            Translation.core_error_snackbar.showCustomSnackbar(INFO)
            completionHandler(false)
        }
    }
}
