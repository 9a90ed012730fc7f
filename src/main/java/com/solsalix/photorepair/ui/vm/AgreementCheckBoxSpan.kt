/*
 * Lets tapped text toggle the given CheckBox, and draws that text without the underline a
 * ClickableSpan adds by default.
 */
package com.solsalix.photorepair.ui.vm

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox

internal class AgreementCheckBoxSpan(private val checkBox: CheckBox) : ClickableSpan() {
    override fun onClick(widget: View) {
        checkBox.toggle()
    }

    override fun updateDrawState(ds: TextPaint) {
        // Because super isn't called, the default link colour is skipped too.
        ds.isUnderlineText = false
    }
}
