/*
 * Shows one URL from the intent in a WebView with JavaScript on, and closes at once when the URL
 * is missing or blank. The companion's start puts the URL under EXTRA_URL.
 */
package vn.fenmelio.velsaren.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import vn.fenmelio.velsaren.ai.R

/**
 * Opens a link inside the app (ServiceScreen.OpenUrlInApp): the page and the links it follows stay
 * in this WebView; back steps through its history before closing the screen.
 */
class VelsaRenWebView : AppCompatActivity() {

    private lateinit var webView: WebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_velsaren_webview)
        webView = findViewById(R.id.webView)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        val url = intent.getStringExtra(EXTRA_URL)
        // A link without text has nothing to show.
        if (url.isNullOrBlank()) {
            finish()
            return
        }
        webView.loadUrl(url)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // webView is assigned before the blank-URL check, so it is set even on a screen that
        // finishes early. The check only guards the lateinit read.
        if (::webView.isInitialized && webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    companion object {
        const val EXTRA_URL = "url"

        @JvmStatic
        fun start(context: Context, url: String?) {
            // A null url is still put in the intent, and onCreate then finishes the screen.
            context.startActivity(Intent(context, VelsaRenWebView::class.java).putExtra(EXTRA_URL, url))
        }
    }
}
