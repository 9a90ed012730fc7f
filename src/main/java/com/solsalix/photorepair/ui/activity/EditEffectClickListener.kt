package com.solsalix.photorepair.ui.activity

import android.view.View
import com.solsalix.photorepair.utils.DialogHelper

/**
 * BACK asks before leaving without saving; every other action value switches comparing on or off.
 */
class EditEffectClickListener(val activity: EditEffectActivity, val action: Int) : View.OnClickListener {
    companion object {
        const val BACK = 0
    }
    override fun onClick(v: View?) {
        when (action) {
            BACK -> DialogHelper.showGeneralDialog(activity, EditEffectLeaveAction(activity))
            else -> activity.isComparing = !activity.isComparing
        }
    }
}
