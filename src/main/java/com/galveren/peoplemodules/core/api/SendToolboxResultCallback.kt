package com.galveren.peoplemodules.core.api

import nl.alverex.wemalibrary.DialogHelper

/**
 * Runs once the toolbox list is reloaded after a sent result: the dialog closes and the caller
 * goes on with the fresh list.
 */
internal class SendToolboxResultCallback(private val completionHandler: () -> Unit) : () -> Unit {

    override fun invoke() {
        DialogHelper.hideProgressDialog()
        completionHandler()
    }
}
