/*
 * Turns a view click into work chosen by the fixed action code: either a tab-switch event or a
 * task started on the fragment.
 */
package com.solsalix.photorepair.ui.tab1

import android.view.View

import com.solsalix.photorepair.event.MainTabSwitchEvent

import org.greenrobot.eventbus.EventBus

class TabClickListener(val fragment: Tab1Fragment, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> EventBus.getDefault().post(MainTabSwitchEvent(1))
            1 -> fragment.startPsTask(1)
            2 -> fragment.startPsTask(2)
            3 -> fragment.startPsTask(3)
            else -> fragment.startPsTask(4)
        }
    }
}
