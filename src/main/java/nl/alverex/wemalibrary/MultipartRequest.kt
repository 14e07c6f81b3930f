/*
 * Builds a multipart/form-data POST for Volley. getBody writes each getParams entry as a plain
 * field, then each getByteData entry as a file part with its file name and type, then the closing
 * boundary. Subclasses supply the files by overriding getByteData. The caller's headers are sent
 * unchanged, caching is off, and the raw NetworkResponse reaches listener unparsed.
 */
package nl.alverex.wemalibrary

import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import java.io.ByteArrayOutputStream

/**
 * A multipart/form-data POST: the params as fields, then each DataPart as a file under its key.
 */
abstract class MultipartRequest(
    url: String,
    private val headers: HashMap<String, String>,
    private val listener: Response.Listener<NetworkResponse>,
    errorListener: Response.ErrorListener
) : Request<NetworkResponse>(Method.POST, url, errorListener) {

    class DataPart(val fileName: String, val content: ByteArray, val type: String)

    /**
     * Differs between requests only by the millisecond, and this text must not occur inside any
     * field value or file content.
     */
    private val boundary = "wema-${System.currentTimeMillis()}"

    init {
        setShouldCache(false)
    }

    open fun getByteData(): Map<String, DataPart> = mapOf()

    override fun getHeaders(): Map<String, String> = headers

    override fun getBodyContentType(): String = "multipart/form-data;boundary=$boundary"

    override fun getBody(): ByteArray {
        val body = ByteArrayOutputStream()
        // Volley's default getParams returns null, so without an override no text fields are
        // written.
        params?.forEach { (name, value) ->
            body.write("--$boundary\r\nContent-Disposition: form-data; name=\"$name\"\r\n\r\n$value\r\n".toByteArray())
        }
        getByteData().forEach { (name, part) ->
            body.write("--$boundary\r\nContent-Disposition: form-data; name=\"$name\"; filename=\"${part.fileName}\"\r\nContent-Type: ${part.type}\r\n\r\n".toByteArray())
            body.write(part.content)
            // Each file's bytes end with CRLF before the next delimiter starts.
            body.write("\r\n".toByteArray())
        }
        body.write("--$boundary--\r\n".toByteArray())
        return body.toByteArray()
    }

    override fun parseNetworkResponse(response: NetworkResponse): Response<NetworkResponse> =
        Response.success(response, HttpHeaderParser.parseCacheHeaders(response))

    override fun deliverResponse(response: NetworkResponse) {
        listener.onResponse(response)
    }
}
