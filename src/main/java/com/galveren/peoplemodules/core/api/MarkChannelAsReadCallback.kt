package com.galveren.peoplemodules.core.api

import android.util.Log
import com.galveren.peoplemodules.core.helper.showCustomSnackbar
import com.galveren.peoplemodules.core.model.Translation
import nl.alverex.model.DefaultModel
import nl.alverex.wemalibrary.DialogHelper
import nl.alverex.wemalibrary.INFO

/**
 * The server answers how many chat messages are still unread, which goes to completionHandler. On
 * error completionHandler is not called.
 */
internal class MarkChannelAsReadCallback(
    private val channelId: String,
    private val completionHandler: (unread: Long) -> Unit
) : (DefaultModel) -> Unit {

    override fun invoke(value: DefaultModel) {
        if (value.error == null) {
            completionHandler(value.data.getItem(Long::class.java))
        } else {
            DialogHelper.hideProgressDialog()
            Log.e("doRegularCall", "Chat - markAsRead - $channelId : ${value.error}")
            "${Translation.core_error_snackbar} : ${value.error}".showCustomSnackbar(INFO)
        }
    }
}
