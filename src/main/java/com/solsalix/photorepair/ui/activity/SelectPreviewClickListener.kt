/*
 * Handles clicks on the selection preview. BACK posts a SelectEvent and closes the screen. Any
 * other action opens EditEffectActivity with the edit type and image path as extras, then finishes
 * so this preview does not stay in the back stack.
 */
package com.solsalix.photorepair.ui.activity

import android.content.Intent
import android.view.View
import com.solsalix.photorepair.event.SelectEvent
import org.greenrobot.eventbus.EventBus

class SelectPreviewClickListener(val activity: SelectPreviewActivity, val action: Int) : View.OnClickListener {
    companion object {
        const val BACK = 0
    }
    override fun onClick(v: View?) {
        when (action) {
            BACK -> {
                EventBus.getDefault().post(SelectEvent())
                activity.finish()
            }
            else -> {
                val intent = Intent(activity, EditEffectActivity::class.java)
                intent.putExtra("EDIT_TYPE", activity.editType)
                intent.putExtra("IMG_PATH", activity.imagePath)
                activity.startActivity(intent)
                activity.finish()
            }
        }
    }
}
