/*
 * A flow step that can always be entered and shows an interstitial ad, advancing the flow once the
 * ad loader reports it finished.
 */
package com.ralterix.android.ad.workflow

import android.app.Activity
import com.ralterix.android.ad.core.AdLoaders
import com.ralterix.android.ad.utils.AdLog

class InterstitialNode(private val activity: Activity): WorkFlowNode {

    override fun canEnter(): Boolean {
        return true
    }

    override fun enter(workFlow: WorkFlow) {
        AdLog.info("CJAdSdk.WorkFlow", "InterstitialNode enter.")
        // The flow waits here, because proceed runs only from onFinished.
        AdLoaders.startInterstitialAd(adId = 6, activity = activity, ttAdLoad = null, onFinished = {
            proceed(workFlow)
        })
    }

}
