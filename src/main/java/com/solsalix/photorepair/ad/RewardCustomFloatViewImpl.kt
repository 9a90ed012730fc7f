/*
 * Builds the floating tip shown during a rewarded ad: createView inflates the layout and keeps its
 * binding, and bindView later fills in the tip text, so createView must run first.
 */
package com.solsalix.photorepair.ad

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.ralterix.android.ad.core.config.RewardCustomFloatView
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import com.solsalix.photorepair.databinding.DialogRewardVideoTipBinding

@SuppressLint("SetTextI18n")
class RewardCustomFloatViewImpl : RewardCustomFloatView {
    private lateinit var binding: DialogRewardVideoTipBinding

    override fun createView(inflater: LayoutInflater): FrameLayout {
        DialogRewardVideoTipBinding.inflate(inflater).apply {
            binding = this
            return root
        }
    }

    override fun bindView(view: View) {
        // businessId is read from AdConfigCache on each bind, so the tip shows the value current
        // at that moment.
        binding.mustTipTv.text = "奖励申请中(" + AdConfigCache.businessId + ")...请勿退出"
    }

}
