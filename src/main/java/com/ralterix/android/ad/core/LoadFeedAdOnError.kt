package com.ralterix.android.ad.core

internal class LoadFeedAdOnError : (Int, String) -> Unit {
    override fun invoke(code: Int, message: String) {
    }
}
