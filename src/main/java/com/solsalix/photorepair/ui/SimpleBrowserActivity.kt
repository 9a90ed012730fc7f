/*
 * Shows a web page in a screen built in code: a 48 dp bar on top and a WebView filling the rest.
 * BaseActivity calls initView before initData, so webView is assigned before initData loads the
 * URL. Back first walks the WebView history and only leaves the screen when there is none; the
 * on-screen arrow takes the same path.
 */
package com.solsalix.photorepair.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.solsalix.photorepair.ui.base.BaseActivity

/** Shows [EXTRA_URL] in a WebView under a bar with a back arrow and [EXTRA_TITLE]; layout built in code. */
class SimpleBrowserActivity : BaseActivity() {

    private lateinit var webView: WebView

    override fun initView() {
        val density = resources.displayMetrics.density
        // 48 dp converted to px. It sets the bar height and also the square size of the back
        // arrow's touch area.
        val barHeight = (48 * density).toInt()
        val back = TextView(this).apply {
            text = "‹"
            textSize = 28f
            gravity = Gravity.CENTER
            setTextColor(Color.BLACK)
            setOnClickListener { onBackPressed() }
        }
        val title = TextView(this).apply {
            // A null title passed to start leaves the bar text empty.
            text = intent.getStringExtra(EXTRA_TITLE).orEmpty()
            textSize = 17f
            gravity = Gravity.CENTER
            setTextColor(Color.BLACK)
        }
        val bar = FrameLayout(this).apply {
            setBackgroundColor(Color.WHITE)
            addView(title, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            // title fills the bar and centres its text across the full width; back is added after
            // it, so it draws on top at the top-left corner.
            addView(back, FrameLayout.LayoutParams(barHeight, barHeight))
        }
        webView = WebView(this).apply {
            webViewClient = WebViewClient()
            @Suppress("SetJavaScriptEnabled")
            settings.javaScriptEnabled = true
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            addView(bar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight))
            // Height 0 with weight 1 gives the WebView all the space left below the bar.
            addView(webView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        })
    }

    override fun initData() {
        // A missing URL extra leaves the page blank rather than failing.
        intent.getStringExtra(EXTRA_URL)?.let { webView.loadUrl(it) }
    }

    override fun onBackPressed() {
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_URL = "URL"
        const val EXTRA_TITLE = "TITLE"

        fun start(context: Context, url: String, title: String?) {
            val intent = Intent(context, SimpleBrowserActivity::class.java)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_TITLE, title)
            // A context that is not an Activity, such as the Application, has no task of its own,
            // so NEW_TASK is required to start an activity from it.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
