/*
 * Passes the employee from an EmployeeResponse to completionHandler, falling back to a
 * default-constructed Employee when data is null, so the handler runs in both success cases. On
 * error it logs and shows the server error but neither hides the progress dialog nor calls the
 * handler; other response types are ignored.
 */
package com.galveren.peoplemodules.core.api

import android.util.Log
import com.galveren.peoplemodules.core.helper.showCustomSnackbar
import com.galveren.peoplemodules.core.model.Employee
import com.galveren.peoplemodules.core.model.EmployeeResponse
import nl.alverex.wemalibrary.INFO

/**
 * on response callback
 */

internal class CoreApiGetEmployeeCallback(private val completionHandler: (Employee) -> Unit, private val params: HashMap<String, String>): (Any?) -> Unit {
    override fun invoke(response: Any?) {
        when (response) {
            is EmployeeResponse -> when {
                response.error == null -> when {
                    response.data != null -> completionHandler(response.data!!.employee)
                    else -> completionHandler(Employee())
                }

                else -> {
                    Log.e("doCustomCall", "${params["module"]} - ${params["action"]} - ${params["language"]} : ${response.error}")
                    showCustomSnackbar(response.error!!, INFO)

                }
            }
        }
    }
}
