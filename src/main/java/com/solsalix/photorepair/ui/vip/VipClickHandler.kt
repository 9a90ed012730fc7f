/*
 * Routes taps from the VIP list back into VipActivity. A tap on the new-reward view starts a
 * reward ad handled by VipActivityRewardAction. A tap on a row makes that row the only selected
 * one. It then copies the row's id and amount into the activity and rebinds every row so
 * VipAdapter recolours them.
 */
package com.solsalix.photorepair.ui.vip

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.ralterix.android.ad.core.AdLoaders
import com.whcy.photorepair.R

class VipClickHandler(val vipActivity: VipActivity) :
    OnItemClickListener,
    OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.layout_new_reward -> {
                AdLoaders.startRewardAd(10, vipActivity,VipActivityRewardAction(vipActivity),null)
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val vip = vipActivity.mAdapter.data[position];
        // Only id -1 is ignored. A tap on it leaves the current selection as it was.
        if (vip.id != -1){
            (adapter as VipAdapter).data.forEachIndexed { index, vip ->
                vip.isSelect = false;
                if (index == position) {
                    vip.isSelect = true;
                    vipActivity.productId = vip.id.toString();
                    vipActivity.binding.tvPrice.setText("¥"+vip.amount)
                    vipActivity.updateAgreementText();
                }
            }
            // A full rebind is needed because the previously selected row must also be recoloured.
            adapter.notifyDataSetChanged();
        }
    }

}
