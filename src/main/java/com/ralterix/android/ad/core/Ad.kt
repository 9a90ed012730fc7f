/*
 * Shared contract of network and house ads: an id, an optional view, and destroy.
 */
package com.ralterix.android.ad.core

import android.view.View

/**
 * One loaded ad: network (normal mode) or house (Local*, black mode).
 */
interface Ad {
    fun uniqueId(): String

    /** The creative while it is on screen. */
    val adView: View?

    fun destroy()
}
