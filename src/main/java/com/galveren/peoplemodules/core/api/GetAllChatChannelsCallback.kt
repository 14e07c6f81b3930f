/*
 * Turns the DefaultModel reply of a chat channel fetch into a list of ChatChannel for
 * completionHandler. On error it hides the progress dialog and shows the generic error text joined
 * with the reply's error, without logging or calling completionHandler.
 */
package com.galveren.peoplemodules.core.api

import com.galveren.peoplemodules.core.helper.showCustomSnackbar
import com.galveren.peoplemodules.core.model.ChatChannel
import com.galveren.peoplemodules.core.model.Translation
import nl.alverex.model.DefaultModel
import nl.alverex.wemalibrary.DialogHelper
import nl.alverex.wemalibrary.INFO

internal class GetAllChatChannelsCallback(private val completionHandler: (values: List<ChatChannel>) -> Unit) :
    (DefaultModel) -> Unit {

    override fun invoke(value: DefaultModel) {
        if (value.error == null) {
            completionHandler(value.data.getItems(Array<ChatChannel>::class.java).toList())
        } else {
            DialogHelper.hideProgressDialog()
            "${Translation.core_error_snackbar} : ${value.error!!}".showCustomSnackbar(INFO)
        }
    }
}
