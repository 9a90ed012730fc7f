/*
 * Forwards to android.util.Log; log is another name for d and info for i, so both spellings write
 * at the same level.
 */
package com.ralterix.android.ad.utils

import android.util.Log

object AdLog {
    fun log(tag: String, msg: String) = d(tag, msg)

    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    fun info(tag: String, msg: String) = i(tag, msg)

    fun warn(tag: String, msg: String) {
        Log.w(tag, msg)
    }
}
