package com.ralterix.android.ad.core

internal class LoadFeedAdOnError : (code: Int, message: String) -> Unit {
    override fun invoke(code: Int, message: String) {
    }
}
