package com.galveren.peoplemodules.core.api

import android.util.Log
import com.galveren.peoplemodules.core.helper.showCustomSnackbar
import com.galveren.peoplemodules.core.model.Translation
import nl.alverex.model.DefaultModel
import nl.alverex.wemalibrary.DialogHelper
import nl.alverex.wemalibrary.INFO

/**
 * For the lists without a handler of their own: the items are parsed as clazz and handed to store
 * before completionHandler runs. On error completionHandler is not called.
 */
internal class StoreItemsHandler<T>(
    private val clazz: Class<Array<T>>,
    private val store: (List<T>) -> Unit,
    private val completionHandler: () -> Unit,
    private val params: HashMap<String, String>
) : (DefaultModel) -> Unit {

    override fun invoke(value: DefaultModel) {
        if (value.error == null) {
            store(value.data.getItems(clazz).toList())
            completionHandler()
        } else {
            DialogHelper.hideProgressDialog()
            Log.e("doRegularCall", "${params["module"]} - ${params["action"]} - ${params["language"]} : ${value.error}")
            showCustomSnackbar("${Translation.core_error_snackbar} : ${value.error}", INFO)
        }
    }
}
