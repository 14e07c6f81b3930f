/*
 * Loads history entries for one dynamic module: on success the items are put into
 * CoreDataStorage.dynamicModule under the module key given at construction, then completionHandler
 * runs. On error it hides the progress dialog, logs module, action and language from params
 * without the error itself, and shows the translated error with the server message.
 */
package com.galveren.peoplemodules.core.api

import android.util.Log
import com.galveren.peoplemodules.core.helper.CoreDataStorage
import com.galveren.peoplemodules.core.helper.showCustomSnackbar
import com.galveren.peoplemodules.core.model.DynamicModuleHistory
import com.galveren.peoplemodules.core.model.Translation
import nl.alverex.model.DefaultModel
import nl.alverex.wemalibrary.DialogHelper
import nl.alverex.wemalibrary.INFO

/**
 * load dynamic module history data.
 */

internal class CoreApiGetDynamicModuleHistoryCallback(private val module: String, private val completionHandler: () -> Unit, private val params: HashMap<String, String>): (DefaultModel) -> Unit {
    override fun invoke(response: DefaultModel) {
            when {
                response.error == null -> {
                    // Keyed by module, so histories of different modules are stored side by side.
                    CoreDataStorage.dynamicModule.put(module, response.data.getItems(Array<DynamicModuleHistory>::class.java).toList())
                    completionHandler()
                }

                else -> {
                    DialogHelper.hideProgressDialog()
                    Log.e("doRegularCall", "${params["module"]} - ${params["action"]} - ${params["language"]}")
                    showCustomSnackbar("${Translation.core_error_snackbar} : ${response.error!!}", INFO)
                }
            }
        }
}
