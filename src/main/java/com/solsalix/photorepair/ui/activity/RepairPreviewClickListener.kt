/*
 * Controls the start of a repair. BACK posts a RepairSelectEvent and closes the screen. Any other
 * action checks the chosen image file before opening the repair dialog. The checks run from
 * cheapest to costliest (file size, then extension, then pixel bounds), and each failure shows a
 * toast and stops. The dialog appears only when the user view model's login check passes.
 */
package com.solsalix.photorepair.ui.activity

import android.graphics.BitmapFactory
import android.view.View
import com.solsalix.photorepair.dialog.UseRepairDialog
import com.solsalix.photorepair.event.RepairSelectEvent
import com.solsalix.photorepair.ui.base.BaseDialogFragment
import com.solsalix.photorepair.utils.toast.showToast
import org.greenrobot.eventbus.EventBus
import java.io.File

class RepairPreviewClickListener(val activity: RepairPreviewActivity, val action: Int) : View.OnClickListener {
    companion object {
        const val BACK = 0
    }
    override fun onClick(v: View?) {
        when (action) {
            BACK -> {
                EventBus.getDefault().post(RepairSelectEvent())
                activity.finish()
            }
            else -> {
                val file = File(activity.imagePath)
                // A missing file ends the click with no message.
                if (file.exists()) {
                    // 15 * 1024 * 1024 is 15,728,640 bytes, so a 16,000,000-byte file is rejected
                    // here.
                    if(file.length() > 15 * 1024 *1024) {
                        showToast("请选择不超过15MB，4096x4096分辨率的图片")
                        return
                    }
                    if (file.extension.lowercase() !in listOf("jpg", "jpeg", "bmp", "png", "webp")) {
                        showToast("请检查图片格式")
                        return
                    }
                    try {
                        val options = BitmapFactory.Options().apply {
                            // Reads only the image header, so width and height are known without
                            // allocating the bitmap.
                            inJustDecodeBounds = true
                        }
                        BitmapFactory.decodeFile(activity.imagePath, options)
                        // 获取图片的宽高
                        val width = options.outWidth
                        val height = options.outHeight
                        // A 4096x3000 image passes, while 4097 in either dimension is rejected.
                        if(width > 4096 || height > 4096) {
                            showToast("请选择不超过15MB，4096x4096分辨率的图片")
                            return
                        }
                    } catch (e: Exception) {
                        // A decode exception ends the click silently, without a toast.
                        return
                    }
                    if (activity.userViewModel.requireLogin(activity)) {
                        val repairDialog = UseRepairDialog(RepairPreviewCheckUserStateAction(activity))
                        BaseDialogFragment.showDialog(repairDialog, activity.supportFragmentManager)
                    }
                }
            }
        }
    }
}
