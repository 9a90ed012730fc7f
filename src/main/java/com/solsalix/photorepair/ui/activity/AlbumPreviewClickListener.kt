/*
 * Handles clicks on the album preview screen, one listener per button chosen by the action code:
 * BACK closes the screen, DELETE opens a delete confirmation, and any other code starts a
 * download.
 */
package com.solsalix.photorepair.ui.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.solsalix.photorepair.dialog.DeleteDialog
import com.solsalix.photorepair.ui.base.BaseDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AlbumPreviewClickListener(val activity: AlbumPreviewActivity, val action: Int) : View.OnClickListener {
    companion object {
        const val BACK = 0
        const val DELETE = 1
    }
    override fun onClick(v: View?) {
        when (action) {
            BACK -> activity.finish()
            DELETE -> {
                val deleteDialog = DeleteDialog(AlbumPreviewDeleteListener(activity))
                BaseDialogFragment.showDialog(deleteDialog, activity.supportFragmentManager)
            }
            else -> {
                // The download dialog is shown on the main thread before the task starts on the IO
                // dispatcher; lifecycleScope cancels the task if the activity is destroyed.
                BaseDialogFragment.showDialog(activity.downloadDialog, activity.supportFragmentManager)
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    activity.albumPreviewDownloadTask(activity)
                }
            }
        }
    }
}
