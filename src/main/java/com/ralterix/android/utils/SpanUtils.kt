/*
 * Wraps a string in a SpannableStringBuilder and applies each given span to the whole text.
 */
package com.ralterix.android.utils

import android.text.Spannable
import android.text.SpannableStringBuilder

object SpanUtils {
    @JvmStatic
    fun applySpans(content: String, vararg spans: Any): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder(content)
        // Each span covers 0 to length and is exclusive at both ends, so text later inserted at
        // either end stays outside it.
        spans.forEach {
            spannableStringBuilder.setSpan(
                it,
                0,
                spannableStringBuilder.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableStringBuilder
    }
}
