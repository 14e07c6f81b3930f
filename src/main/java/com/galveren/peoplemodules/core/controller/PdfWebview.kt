package com.galveren.peoplemodules.core.controller

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.galveren.peoplemodules.R
import nl.alverex.wemalibrary.ApplicationActivity

/** Shows the document at the "url" extra, under the "title" extra when there is one */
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
            loadUrl(intent.getStringExtra("url") ?: "")
        }
    }
}
