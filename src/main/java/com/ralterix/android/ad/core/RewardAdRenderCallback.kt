/*
 * Render callback for reward ads, adding a notice when the reward is earned.
 */
package com.ralterix.android.ad.core

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY)
interface RewardAdRenderCallback : AdRenderCallback {

    override fun onError(code: Int)

    fun onRewardEarned()

}
