package nl.alverex.wemalibrary

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

/**
 * Base of the app's activities: while one is in front it is globalContext, and screens set their
 * own toolbar on it.
 */
open class ApplicationActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        globalContext = this
    }

    override fun onResume() {
        super.onResume()
        globalContext = this
    }

    fun setupToolbar(toolbar: View) {
        setSupportActionBar(toolbar as Toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    fun showBackButton() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }
}

fun getGlobalContext(): ApplicationActivity = globalContext
