/*
 * Passes each reward result code to the app's callback first. On 200 it marks the VIP offer shown
 * and advances the flow; any other code leaves the flow waiting.
 */
package com.ralterix.android.ad.workflow

import com.ralterix.android.ad.repository.localcache.AdLocalCache

internal class VipRewardCallHandler(private val callback: (Int) -> Unit, private val node: VipDialogNode, private val flow: WorkFlow) : (Int) -> Unit {
        private val dismissOnDenied: Boolean = false
        override fun invoke(code: Int) {
            callback(code)
            if (code == 200) {
                AdLocalCache.vipDialogShowed = true
                node.proceed(flow)
            } else {
                if (dismissOnDenied) {
                    node.proceed(flow)
                }
            }
        }

    }
