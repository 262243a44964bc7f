/*
 * Opens a full-screen activity whose only view is a WebView, which loads the URL carried in the
 * intent that started it.
 */
package com.application.zomato.red

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.webkit.WebView
import com.application.zomato.red.webview.RedWebViewData

/**
 * Shows one web page.
 */
class RedWebView : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        // When the extra is missing or of another type, the as? cast gives null and the page stays
        // blank.
        setContentView(webView)
        (intent.getSerializableExtra(DATA_KEY) as? RedWebViewData)?.let { webView.loadUrl(it.url) }
    }

    companion object {
        const val DATA_KEY = "red_web_view_data"

        /**
         * Puts the data under DATA_KEY, the same key that onCreate reads it back from.
         */
        @JvmStatic
        fun newIntent(context: Context, data: RedWebViewData): Intent =
            Intent(context, RedWebView::class.java).putExtra(DATA_KEY, data)
    }
}
