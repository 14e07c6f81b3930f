package com.galveren.peoplemodules.core.api

import com.android.volley.NetworkResponse
import com.android.volley.Response
import nl.alverex.controller.MediaPicker
import nl.alverex.wemalibrary.MultipartRequest

class UploadProfileImageRequest(
    private val params: HashMap<String, String>,
    private val image: MediaPicker.MediaFile,
    url: String,
    headers: HashMap<String, String>,
    listener: Response.Listener<NetworkResponse>,
    errorListener: Response.ErrorListener) :
    MultipartRequest(url, headers, listener, errorListener) {

    override fun getParams(): Map<String, String> {
        return params
    }

    // The picture is the only file part
    override fun getByteData(): Map<String, DataPart> {
        val fileName = listOfNotNull("profile_picture", image.extension).joinToString(".")
        return mapOf("profile_picture" to DataPart(fileName, image.byteArray!!, image.mimeType ?: "image/jpeg"))
    }
}
