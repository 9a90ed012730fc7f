package com.ralterix.android.utils

/** Top-level form of [SpanUtils.applySpans]: [text] with every span over its whole length. */
fun applySpans(text: String, vararg spans: Any) = SpanUtils.applySpans(text, *spans)
