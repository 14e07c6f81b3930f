package com.galveren.peoplemodules.core.api

import com.android.volley.NetworkResponse
import com.android.volley.Response
import nl.alverex.wemalibrary.MultipartRequest

/** The inspection goes as fields only, without files */
class SendInspectionRequest(
    private val params: HashMap<String, String>,
    url: String,
    headers: HashMap<String, String>,
    listener: Response.Listener<NetworkResponse>,
    errorListener: Response.ErrorListener) :
    MultipartRequest(url, headers, listener, errorListener) {

    override fun getParams(): Map<String, String> {
        return params
    }
}
