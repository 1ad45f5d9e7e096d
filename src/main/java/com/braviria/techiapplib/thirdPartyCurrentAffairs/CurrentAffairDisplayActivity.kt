/*
 * Shows one current-affairs item passed in through the launching intent. The TITLE extra is parsed
 * as HTML into the title text view, and the CONTENT extra is loaded as an HTML page into a WebView
 * with JavaScript enabled. The activity closes at once when both extras are missing, and the back
 * image also closes it.
 */
package com.braviria.techiapplib.thirdPartyCurrentAffairs

import android.os.Bundle
import android.text.Html
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.braviria.techiapplib.BaseActivity
import com.braviria.techiapplib.R
import com.braviria.techiapplib.currentAffairs.MyWebChromeClient

class CurrentAffairDisplayActivity : BaseActivity(), MyWebChromeClient.ProgressListener {

    private var title: String ?= null
    private var content : String ?= null
    private var progressBar: ProgressBar ?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_current_affairs_display)

        title = intent.getStringExtra("TITLE")
        content = intent.getStringExtra("CONTENT")
        // A single extra is enough to open the screen, and a missing title shows as empty text;
        // only when both are absent does it close before touching any view.
        if (title == null && content == null){
            finish()
            return
        }

        findViewById<TextView>(R.id.tvTitle).text = Html.fromHtml(title ?: "")

        findViewById<ImageView>(R.id.image_back).setOnClickListener(View.OnClickListener { finish() })

        findViewById<WebView>(R.id.webview).settings.javaScriptEnabled = true
        // The base and history URLs are empty, so the content string is read directly as UTF-8
        // HTML.
        findViewById<WebView>(R.id.webview).loadDataWithBaseURL("", content, "text/html", "utf-8", "");
    }

    override fun onUpdateProgress(progressValue: Int) {
        progressBar!!.progress = progressValue
        if (progressValue == 100){
            progressBar!!.visibility = View.INVISIBLE
        }
    }

}
