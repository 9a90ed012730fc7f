package com.ralterix.android.ad.core

internal class LoadFeedAdOnAd: (Ad) -> Unit {
    override fun invoke(ad: Ad) {
    }
}
