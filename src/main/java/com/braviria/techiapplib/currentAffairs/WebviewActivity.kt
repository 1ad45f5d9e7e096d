/*
 * Shows the page given by the "URL" intent extra in a JavaScript-enabled WebView and finishes at
 * once if the extra is missing. A WebViewClient keeps every link inside this WebView, shows the
 * progress bar when a page starts and hides it when the page finishes. MyWebChromeClient reports
 * the load percent back through onUpdateProgress.
 */
package com.braviria.techiapplib.currentAffairs

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import com.braviria.techiapplib.BaseActivity
import com.braviria.techiapplib.R

class WebviewActivity : BaseActivity(), MyWebChromeClient.ProgressListener {

    private var mProgressBar: ProgressBar? = null
    private var pageUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        pageUrl = intent.getStringExtra("URL")
        // Returning early matters because the later loadUrl call relies on pageUrl being set.
        if (pageUrl == null) {
            finish()
            return
        }
        val backButton = findViewById<ImageView>(R.id.image_back)
        backButton.setOnClickListener(WebviewBackClickListener(this))
        val webView = findViewById<WebView>(R.id.webview)
        val settings = webView.settings
        settings.javaScriptEnabled = true
        // Must be assigned before the clients are attached, since their callbacks dereference it
        // with !!.
        mProgressBar = findViewById<ProgressBar>(R.id.progressBar)
        findViewById<WebView>(R.id.webview).webChromeClient = MyWebChromeClient(this)
        findViewById<WebView>(R.id.webview).webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                mProgressBar!!.visibility = View.GONE
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                mProgressBar!!.visibility = View.VISIBLE
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Loading the URL here and returning true opens every link, whatever its scheme,
                // in this same WebView.
                view.loadUrl(url)
                return true
            }
        }
        findViewById<WebView>(R.id.webview).loadUrl(pageUrl)
    }

    override fun onUpdateProgress(progressValue: Int) {
        mProgressBar!!.progress = progressValue

        if (progressValue == 100)
            mProgressBar!!.visibility = View.INVISIBLE
    }
}
