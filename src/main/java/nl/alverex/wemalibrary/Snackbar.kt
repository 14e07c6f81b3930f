/*
 * Shows long snackbars on the content view of globalContext. Each is posted to that activity's UI
 * thread, so callers may be on any thread. Gravity only takes effect when the snackbar view has
 * FrameLayout params.
 */
package nl.alverex.wemalibrary

import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import com.google.android.material.snackbar.Snackbar

const val INFO = 0
const val ERROR = 1

fun showSnackbar(message: String, type: Int) {
    showCustomSnackbar(message, type, Gravity.BOTTOM)
}

/** A snackbar on the activity in front: red for ERROR, dark for INFO */
fun showCustomSnackbar(title: String, type: Int, gravity: Int) {
    globalContext.runOnUiThread {
        val snackbar = Snackbar.make(globalContext.findViewById(android.R.id.content), title, Snackbar.LENGTH_LONG)
        // Any type other than ERROR, INFO included, gets the dark colour.
        snackbar.view.setBackgroundColor(if (type == ERROR) Color.parseColor("#B00020") else Color.parseColor("#323232"))
        (snackbar.view.layoutParams as? FrameLayout.LayoutParams)?.let {
            it.gravity = gravity
            snackbar.view.layoutParams = it
        }
        snackbar.show()
    }
}
