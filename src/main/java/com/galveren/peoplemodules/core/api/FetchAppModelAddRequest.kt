/*
 * Builds a multipart Volley request whose form fields are the given params map and whose file
 * parts come from the picked media files, one per files entry; url, headers and both listeners go
 * unchanged to the MultipartRequest base.
 */
package com.galveren.peoplemodules.core.api

import com.android.volley.NetworkResponse
import com.android.volley.Response
import kotlin.collections.listOfNotNull
import nl.alverex.controller.MediaPicker
import nl.alverex.wemalibrary.MultipartRequest

class FetchAppModelAddRequest(
    private val params: HashMap<String, String>,
    private val files: HashMap<String, MediaPicker.MediaFile>,
    url: String,
    headers: HashMap<String, String>,
    listener: Response.Listener<NetworkResponse>,
    errorListener: Response.ErrorListener) :
    MultipartRequest(url,headers, listener, errorListener) {

    override fun getParams(): Map<String, String> {
        return params
    }

    // One multipart file part per picked media file, keyed like the files map
    override fun getByteData(): Map<String, DataPart> {
        val dataFiles = HashMap<String, DataPart>()
        this.files.forEach {
            // listOfNotNull drops a null extension, so key "photo" with extension "png" gives
            // "photo.png", and with none just "photo".
            val fileName = listOfNotNull(it.key, it.value.extension).joinToString(".")
            val fileData = it.value.byteArray!!
            val mimeType = it.value.mimeType ?: "image/jpeg"
            dataFiles[it.key] = DataPart(fileName, fileData, mimeType)
        }
        return dataFiles
    }
}
