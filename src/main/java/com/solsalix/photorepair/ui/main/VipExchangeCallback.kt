/*
 * Handles an integer result code: only 200 claims the new-user free repair through giveNew in the
 * activity's lifecycleScope, shows a toast and calls taskComplete whatever the outcome, refreshing
 * asset info on success. Any other code does nothing and never calls taskComplete.
 */
package com.solsalix.photorepair.ui.main

import androidx.lifecycle.lifecycleScope
import com.ralterix.android.repository.network.Result
import com.solsalix.photorepair.extensions.toastFromActivity
import kotlinx.coroutines.launch

class VipExchangeCallback(
    private val activity: MainActivity,
    private val taskComplete: () -> Unit
) : ((Int) -> Unit) {
    override fun invoke(code: Int) {
    if (code == 200) {

        activity.lifecycleScope.launch {
            val result = activity.userViewModel.giveNew()

            when (result) {
                is Result.Success -> {
                    activity.toastFromActivity("领取成功")
                    taskComplete()

                    // 更新信息
                    activity.userViewModel.getAssetInfo()
                }

                else -> {
                    // Every non-success result, including a network failure, shows this
                    // already-claimed message.
                    activity.toastFromActivity("您已领取过免费次数")
                    taskComplete()
                }
            }
        }
    }
    }
}
