package nl.alverex.wemalibrary

import android.graphics.Bitmap
import android.util.Log
import android.widget.ImageView
import com.android.volley.toolbox.ImageRequest
import nl.alverex.api.ApiHelper
import nl.alverex.api.Router
import java.net.URL

/** A path the server gave becomes a full address on that server; a full address stays as it is */
fun String.toUrl(): String = URL(URL(Router.getUrl()), this).toString()

fun ImageView.loadImage(url: String?) = loadBitmap(url, scaleType) { setImageBitmap(it) }

/** Loads the image at url, if there is one, and hands it to show */
fun loadBitmap(url: String?, scaleType: ImageView.ScaleType, show: (Bitmap) -> Unit) {
    if (url.isNullOrEmpty()) return
    ApiHelper.volleyHelper.addToRequestQueue(
        ImageRequest(url.toUrl(), show, 0, 0, scaleType, null, { Log.e("loadImage", "$url : $it") })
    )
}
