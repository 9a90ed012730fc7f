/*
 * Turns a span of text into a link that, when tapped, opens its URL and optional title in
 * SimpleBrowserActivity.
 */
package com.solsalix.photorepair.utils

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.solsalix.photorepair.ui.SimpleBrowserActivity

class UrlClickableSpan(private val url: String, private val color: Int,private val title: String?) : ClickableSpan() {

    override fun onClick(widget: View) {
        SimpleBrowserActivity.start(widget.context, url, title)
    }

    override fun updateDrawState(ds: TextPaint) {
        // The super call applies the default link styling first, and the next two lines override
        // it.
        super.updateDrawState(ds)
        ds.color = color // 设置链接颜色
        ds.isUnderlineText = false // 去掉下划线
    }
}
