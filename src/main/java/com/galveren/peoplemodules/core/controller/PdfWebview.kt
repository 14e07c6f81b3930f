package com.galveren.peoplemodules.core.controller

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.galveren.peoplemodules.R
import nl.alverex.wemalibrary.ApplicationActivity

/**
 * Shows the document at the "url" extra, under the "title" extra when there is one. An address
 * encoded whole is shown decoded. The "downloadurl" extra, when there is one, gets a toolbar
 * action that opens it.
 */
class PdfWebview : ApplicationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pdf_webview)
        setupToolbar(findViewById(R.id.toolbar))
        showBackButton()
        intent.getStringExtra("title")?.let { findViewById<TextView>(R.id.custom_title).text = it }
            ?: run { findViewById<View>(R.id.custom_title).visibility = View.GONE }
        findViewById<WebView>(R.id.web_view).apply {
            settings.javaScriptEnabled = true
            val url = intent.getStringExtra("url") ?: ""
            loadUrl(if (url.contains("://")) url else Uri.decode(url))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val downloadUrl = intent.getStringExtra("downloadurl") ?: return false
        menu.add(R.string.download_button).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS).setOnMenuItemClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)))
            true
        }
        return true
    }
}
