package nl.alverex.api

import android.content.Context
import android.util.Log
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import nl.alverex.model.DefaultModel
import nl.alverex.wemalibrary.globalContext

/**
 * Every call is a POST of its params as form fields, with the given headers. Volley answers on the
 * main thread.
 */
object ApiHelper {

    class VolleyHelper(context: Context) {
        private val requestQueue: RequestQueue = Volley.newRequestQueue(context)

        fun addToRequestQueue(request: Request<*>) {
            requestQueue.add(request)
        }
    }

    val volleyHelper by lazy { VolleyHelper(globalContext.applicationContext) }

    /**
     * The body is parsed into clazz and handed to completionHandler. errorHandler runs when no
     * answer came (a network error or an error status); without it the error is only logged.
     */
    fun <T> doCustomCall(
        url: String,
        params: HashMap<String, String>,
        headers: HashMap<String, String>,
        clazz: Class<T>,
        completionHandler: (T) -> Unit,
        errorHandler: ((VolleyError) -> Unit)? = null
    ) {
        val request = object : StringRequest(Method.POST, url,
            { response -> completionHandler(Gson().fromJson(response, clazz)) },
            { error ->
                Log.e("doCustomCall", "${params["module"]} - ${params["action"]} : $error")
                errorHandler?.invoke(error)
            }) {
            override fun getParams(): Map<String, String> = params

            override fun getHeaders(): Map<String, String> = headers
        }
        // Every call asks for the server's current state, so no answer is kept
        request.setShouldCache(false)
        volleyHelper.addToRequestQueue(request)
    }

    fun doRegularCall(params: HashMap<String, String>, headers: HashMap<String, String>, completionHandler: (DefaultModel) -> Unit) {
        doCustomCall(Router.getUrl(), params, headers, DefaultModel::class.java, completionHandler)
    }
}
