/*
 * Handles clicks on the repair result screen. BACK and SHARE both open MainActivity and close this
 * screen. Any other action code shows the download dialog and runs the download on the IO
 * dispatcher, tied to the activity's lifecycle scope.
 */
package com.solsalix.photorepair.ui.activity

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.solsalix.photorepair.ui.base.BaseDialogFragment
import com.solsalix.photorepair.ui.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RepairResultClickListener(val activity: RepairResultActivity, val action: Int) : View.OnClickListener {
    companion object {
        const val BACK = 0
        const val SHARE = 1
    }
    override fun onClick(v: View?) {
        when (action) {
            BACK -> {
                // Opens MainActivity explicitly before finishing instead of only popping this
                // screen.
                activity.startActivity(Intent(activity, MainActivity::class.java))
                activity.finish()
            }
            SHARE -> {
                activity.startActivity(Intent(activity, MainActivity::class.java))
                activity.finish()
            }
            else -> {
                BaseDialogFragment.showDialog(activity.downloadDialog, activity.supportFragmentManager)
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    activity.repairResultDownloadTask(activity)
                }
            }
        }
    }
}
