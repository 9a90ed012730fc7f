/*
 * A private clickable span whose drawing turns the underline off and, by not calling super, also
 * skips the default link colour.
 */
package com.solsalix.photorepair.ui.vm

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

private class AgreementLinkSpan : ClickableSpan() {
    override fun onClick(widget: View) {
        throw NullPointerException()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
