/*
 * Stores the agenda items from a DefaultModel reply in the shared CoreDataStorage, then signals
 * completionHandler. The handler takes no arguments, so callers read the items from
 * CoreDataStorage.agendaItems. An error is logged and shown in a snackbar instead.
 */
package com.galveren.peoplemodules.core.api

import android.util.Log
import com.galveren.peoplemodules.core.helper.CoreDataStorage
import com.galveren.peoplemodules.core.helper.showCustomSnackbar
import com.galveren.peoplemodules.core.model.Agenda
import nl.alverex.model.DefaultModel
import nl.alverex.wemalibrary.INFO

internal class GetAgendaItemsCallback(
    private val completionHandler: () -> Unit,
    private val params: HashMap<String, String>
    ) : (DefaultModel) -> Unit {

    override fun invoke(value: DefaultModel) {
        if (value.error == null) {
            // Replaces the whole stored list.
            CoreDataStorage.agendaItems = value.data.getItems(Array<Agenda>::class.java).toList()
            completionHandler()
        } else {
            Log.e("doRegularCall", "${params["module"]} - ${params["action"]} - ${params["language"]} : ${value.error}")
            value.error!!.showCustomSnackbar(INFO)
        }
    }
}
