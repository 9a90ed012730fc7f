/*
 * Closes the screen for BACK; any other action code calls the activity's repair task directly from
 * the click handler.
 */
package com.solsalix.photorepair.ui.activity

import android.view.View

class RepairExplainClickListener(val activity: RepairExplainActivity, val action: Int) : View.OnClickListener {
    companion object {
        const val BACK = 0
    }
    override fun onClick(v: View?) {
        when (action) {
            BACK -> activity.finish()
            else -> activity.repairTask()
        }
    }
}
