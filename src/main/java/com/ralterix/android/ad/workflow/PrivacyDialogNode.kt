/*
 * Asks the app to show a privacy dialog as one flow step, entered only while no consent is stored
 * and the activity is alive. Accepting stores consent, runs the app's block and advances the flow.
 * Refusing ends the process. An activity that is already finishing at entry just advances.
 */
package com.ralterix.android.ad.workflow

import android.app.Activity
import android.os.Process
import com.ralterix.android.ad.core.PrivacyDialogBlockChain
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.ralterix.android.ad.utils.AdLog
import com.ralterix.android.ad.workflow.WorkFlows.MainFlowCallback
import kotlin.system.exitProcess

class PrivacyDialogNode(val activity: Activity, val callback: MainFlowCallback): WorkFlowNode {

    override fun canEnter(): Boolean {
        if (AdLocalCache.isPrivacyAgree) {
            return false
        }
        return !activity.isFinishing && !activity.isDestroyed
    }

    override fun enter(workFlow: WorkFlow) {
        // The activity can finish between canEnter and enter, so the check is repeated here
        // instead of showing a dialog on a finishing activity.
        if (activity.isFinishing || activity.isDestroyed) {
            AdLog.info("CJAdSdk.WorkFlow", "PrivacyDialogNode enter, but activity is destroyed, skip.")
            proceed(workFlow)
            return
        }
        val chain = object : PrivacyDialogBlockChain {
            override fun onAccepted(block: () -> Unit) {
                // Stored before block and proceed run, so later canEnter calls already skip
                // this node.
                AdLocalCache.isPrivacyAgree = true
                AdLog.info("CJAdSdk.WorkFlow", "PrivacyDialog onAccept.")
                block()
                proceed(workFlow)
            }

            override fun onDenied() {
                // the privacy policy was refused, so the app quits
                Process.killProcess(Process.myPid())
                exitProcess(0)
            }
        }
        // The flow stays on this node until the app calls the chain's onAccepted or onDenied.
        callback.showPrivacyDialog(chain, force = false)
        AdLog.info("CJAdSdk.WorkFlow", "PrivacyDialogNode enter, show privacy dialog.")
    }

}
