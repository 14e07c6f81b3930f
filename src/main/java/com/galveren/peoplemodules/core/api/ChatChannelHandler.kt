/*
 * Callback for a chat channel request. It passes the response's data straight to completionHandler
 * instead of storing it, so the caller receives that data as a ChatChannel.
 */
package com.galveren.peoplemodules.core.api

import android.util.Log

import com.galveren.peoplemodules.core.helper.showCustomSnackbar
import com.galveren.peoplemodules.core.model.ChatChannel
import com.galveren.peoplemodules.core.model.Translation

import nl.alverex.wemalibrary.DialogHelper
import nl.alverex.wemalibrary.INFO

internal class ChatChannelHandler(
	private val completionHandler: (ChatChannel) -> Unit,
	private val params: HashMap<String, String>
) : (Any) -> Unit {

	override fun invoke(value: Any) {
		if (value is ChatChannel) {

			if (value.error == null) {
				value.data?.let { data ->
					completionHandler(data)
				} ?: run {
					DialogHelper.hideProgressDialog()
					// This log line uses the request's id parameter, whereas the error branch
					// below logs its language.
					Log.e(
						"doCustomCall",
						"${params["module"]} - ${params["action"]} - ${params["id"]}"
					)
					showCustomSnackbar(
						Translation.core_loading_failed_snackbar, INFO
					)
				}
			} else {
				// The progress dialog is not hidden on this path, and completionHandler is not
				// called.
				Log.e(
					"doCustomCall",
					"${params["module"]} - ${params["action"]} - ${params["language"]} : ${value.error}"
				)
				showCustomSnackbar(value.error!!, INFO)
			}
		}
	}
}
