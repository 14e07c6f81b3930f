/*
 * A Volley multipart request that posts a toolbox result. The params map goes as text fields, and
 * the optional signature is read whole into memory as a file part.
 */
package com.galveren.peoplemodules.core.api

import com.android.volley.NetworkResponse
import com.android.volley.Response
import java.io.File
import nl.alverex.model.LocalFile
import nl.alverex.wemalibrary.MultipartRequest

class SendToolboxResultRequest(
    private val params: HashMap<String, String>,
    private val signature: LocalFile?,
    url: String,
    headers: HashMap<String, String>,
    listener: Response.Listener<NetworkResponse>,
    errorListener: Response.ErrorListener) :
    MultipartRequest(url, headers, listener, errorListener) {

    override fun getParams(): Map<String, String> {
        return params
    }

    // The signature, when there is one, is the only file part
    override fun getByteData(): Map<String, DataPart> {
        // With a null signature there are no file parts, and readBytes throws if the path cannot
        // be read.
        val file = signature?.let { File(it.path) } ?: return mapOf()
        // The file part is keyed "signature", takes the file's own name, and uses the LocalFile's
        // mime type.
        return mapOf("signature" to DataPart(file.name, file.readBytes(), signature.mimeType))
    }
}
