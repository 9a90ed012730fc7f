package com.ralterix.android.ad.core

import android.app.Activity

import com.ralterix.android.ad.utils.AdLog

internal class AutoReleaseCallback: (Activity) -> Unit {
    override fun invoke(host: Activity) {
        AdLog.log("CJAdSdk.AdAutoRelease", "${host::class.java.name} onRelease called, remove from autoReleaseMap")
        AdLoaders.autoReleaseMap.remove(host)
    }

    companion object {
        val instance: AutoReleaseCallback = AutoReleaseCallback()
    }
}
