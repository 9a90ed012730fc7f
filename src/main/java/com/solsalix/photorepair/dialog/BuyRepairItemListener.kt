/*
 * Routes list taps in the buy-repair dialog. A child tap on layout_new_reward requires login, then
 * starts the reward flow, which ends in onRewardComplete. An item tap selects one plan and updates
 * the dialog's selected id, price text and privacy text.
 */
package com.solsalix.photorepair.dialog

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.whcy.photorepair.R
import com.solsalix.photorepair.ui.vip.VipAdapter

class BuyRepairItemListener(val buyRepairDialog: BuyRepairDialog) : OnItemClickListener,
    OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        buyRepairDialog.run {
            when (view.id) {
                R.id.layout_new_reward -> {
                    if (!userViewModel.requireLogin(requireActivity())) {
                        // Without login, the block exits and the reward flow never starts.
                        return@run
                    }
                    onNewReward {
                        onRewardComplete()
                    }
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        buyRepairDialog.run {
            val item = buyRepairDialog.mAdapter.data[position]
            // Items with id -1 can't be selected, so the method returns before any selection flag
            // changes.
            if (item.id == -1) {
                return
            }
            (adapter as VipAdapter).data.forEachIndexed { index, data ->
                data.isSelect = false
                // Every flag is cleared first, so only the tapped position ends up selected.
                if (index == position) {
                    data.isSelect = true
                    buyRepairDialog.selectedVipId = data.id.toString()
                    binding.tvPrice.text = "¥${data.amount}"
                    buyRepairDialog.refreshPrivacyText()
                }
            }
            // The whole list is redrawn because any item's flag may have changed.
            adapter.notifyDataSetChanged()
        }
    }
}
