package nl.alverex.wemalibrary

import android.util.Log
import android.widget.ImageView
import com.android.volley.toolbox.ImageRequest
import nl.alverex.api.ApiHelper
import nl.alverex.api.Router
import java.net.URL

/** A path the server gave becomes a full address on that server; a full address stays as it is */
fun String.toUrl(): String = URL(URL(Router.getUrl()), this).toString()

fun ImageView.loadImage(url: String?) {
    if (url.isNullOrEmpty()) return
    ApiHelper.volleyHelper.addToRequestQueue(
        ImageRequest(url.toUrl(), { setImageBitmap(it) }, 0, 0, scaleType, null, { Log.e("loadImage", "$url : $it") })
    )
}
