/*
 * Implemented by the callbacks in AdCallbacks and fed by LocalAd and NetworkAdRenderer.
 */
package com.ralterix.android.ad.core

/**
 * What a renderer reports about the ad it shows.
 */
interface AdRenderCallback {
    fun onAdShow(ad: Ad)

    fun onAdClose(ad: Ad)

    fun onError(code: Int)
}
