/*
 * Restyles a tab's tv_text label. A selected tab gets bold text in the primary colour, and any
 * other tab gets regular text in the hint colour. The size is 12 in both cases.
 */
package com.solsalix.photorepair.ui.main

import android.graphics.Typeface
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.whcy.photorepair.R
import splitties.init.appCtx

fun TabLayout.Tab.updateTabStyle(selected: Boolean) {
    // This expects the tab's view to contain a TextView with the id tv_text.
    val textView = view.findViewById<TextView>(R.id.tv_text)

    if (selected) {
        textView.textSize = 12f
        textView.typeface = Typeface.DEFAULT_BOLD
        textView.setTextColor(appCtx.getColor(R.color.primaryColor))
    } else {
        textView.textSize = 12f
        textView.typeface = Typeface.DEFAULT
        textView.setTextColor(appCtx.getColor(R.color.hintColor))
    }
}
