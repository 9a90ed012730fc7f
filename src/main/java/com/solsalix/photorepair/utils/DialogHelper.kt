/*
 * Builds and shows three modal dialogs with the NormalDialogStyle theme. Each wires debounced
 * button clicks to dismissal and, where one is passed, to the caller's callback. The exit and
 * general dialogs cannot be cancelled by back press or outside touch, and they are shown only
 * while the activity is not finishing. The logout dialog starts with its confirm button disabled
 * and runs a java.util.Timer that ticks every second on its own thread, posting each update to the
 * UI thread. A ten-second countdown then enables the button, and dismissing the dialog cancels the
 * timer.
 */
package com.solsalix.photorepair.utils

import android.app.Dialog
import android.view.LayoutInflater
import android.widget.TextView
import com.allen.library.shape.ShapeTextView
import com.whcy.photorepair.R
import com.solsalix.photorepair.databinding.DialogExitBinding
import com.solsalix.photorepair.databinding.DialogLogoutBinding
import com.solsalix.photorepair.extensions.setDebouncedClickListener
import com.solsalix.photorepair.ui.activity.EditEffectActivity
import com.solsalix.photorepair.ui.user.UserSettingActivity
import java.util.Timer
import java.util.TimerTask

object DialogHelper {
    /**
     * Agree dismisses the dialog before running the callback; disagree and the close icon only
     * dismiss it.
     */
    fun showExitDialog(activity: UserSettingActivity, callback: () -> Unit) {
        val exitDialog =
            Dialog(activity, R.style.NormalDialogStyle)
        val binding = DialogExitBinding.inflate(
            LayoutInflater.from(activity), null, false
        )
        exitDialog.setContentView(binding.root)
        binding.mustAgreeAny.setDebouncedClickListener {
            exitDialog.dismiss()
            callback()
        }
        binding.mustDisagreeAny.setDebouncedClickListener {
            exitDialog.dismiss()
        }
        binding.ivDialogClose.setDebouncedClickListener {
            exitDialog.dismiss()
        }
        // Back press and outside touch are both disabled, so the three buttons are the only way to
        // close the dialog.
        exitDialog.setCanceledOnTouchOutside(false)
        exitDialog.setCancelable(false)
        // Skips showing the dialog when the activity is already finishing, so no dialog window is
        // attached to an activity that is going away.
        if (!activity.isFinishing) {
            exitDialog.show()
        }
    }

    /**
     * Shows the unsaved-image warning with fixed title, message and button texts; the confirm
     * button is tinted with primaryColor through its shape builder.
     */
    fun showGeneralDialog(activity: EditEffectActivity, callback: () -> Unit) {
        val primaryColor = activity.getColor(R.color.primaryColor)
        val generalDialog =
            Dialog(activity, R.style.NormalDialogStyle)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_general, null)
        val mustTitleTv: TextView = view.findViewById(R.id.must_title_tv)
        val mustContentTv: TextView = view.findViewById(R.id.must_content_tv)
        // Both buttons are looked up as nullable, so if the layout lacks either one, its text,
        // tint and click handler are skipped.
        val mustCancelTv: ShapeTextView? = view.findViewById(R.id.must_cancel_tv)
        val mustConfirmTv: ShapeTextView? = view.findViewById(R.id.must_confirm_tv)
        //提示
        mustTitleTv.text = "温馨提示"
        //图片未保存，确认退出？
        mustContentTv.text ="图片未保存，确认退出？"
        //取消
        mustCancelTv?.text = "取消"
        //确定
        mustConfirmTv?.apply {
            text = "确定"
            // Sets the solid color on the builder, then applies the builder back to the same view
            // with into(this).
            shapeBuilder?.let {
                it.setShapeSolidColor(primaryColor)
                it.into(this)
            }
        }
        //关闭
        mustCancelTv?.setDebouncedClickListener {
            generalDialog.dismiss()
        }
        //确认
        mustConfirmTv?.setDebouncedClickListener {
            // Unlike the exit dialog, this one runs the callback before dismissing.
            callback()
            generalDialog.dismiss()
        }
        generalDialog.setCancelable(false)
        generalDialog.setCanceledOnTouchOutside(false)
        generalDialog.setContentView(view)
        if (!activity.isFinishing) {
            generalDialog.show()
        }
    }

    /**
     * A logout confirmation whose confirm button stays disabled during a countdown, so the
     * callback cannot run until the button is enabled again.
     */
    fun showLoginOutTimeDialog(context: UserSettingActivity, callback: () -> Unit) {
        val logoutDialog =
            Dialog(context, R.style.NormalDialogStyle)
        val binding = DialogLogoutBinding.inflate(
            context.layoutInflater, null, false
        )
        //设置不可点击
        binding.mustAgreeAny.isEnabled = false
        //关闭
        binding.mustDisagreeAny.setDebouncedClickListener {
            logoutDialog.dismiss()
        }
        //确认退出
        binding.mustAgreeAny.setDebouncedClickListener {
            callback()
            logoutDialog.dismiss()
        }
        val primaryColor = context.getColor(R.color.primaryColor)
        val disabledColor = context.getColor(R.color.disabledColor)
        binding.mustAgreeAny.apply {
            this.shapeBuilder?.let {
                it.setShapeSolidColor(disabledColor)
                it.into(this)
            }
        }
        // 计数变量
        var count = 10
        // 定时器对象
        val timer = Timer()
        // 倒计时任务，在主线程更新按钮
        val dialogTimerTask = object: TimerTask() {
            override fun run() {
                context.runOnUiThread {
                    // Trace: the first run at 0 s shows (10s) and drops count to 9. The run at 9 s
                    // shows (1s) and leaves count at 0. The run at 10 s takes the else branch and
                    // enables the button.
                    if (count > 0) {
                        binding.mustAgreeAny.text = "确认退出(${count}s)" // 更新按钮文本
                        count-- // 计数递减
                    } else {
                        //设置可以点击
                        binding.mustAgreeAny.isEnabled = true
                        binding.mustAgreeAny.text = "确认退出"
                        binding.mustAgreeAny.shapeBuilder?.let {
                            it.setShapeSolidColor(primaryColor)
                            it.into(binding.mustAgreeAny)
                        }
                        // 定时器停止
                        timer.cancel()
                    }
                }
            }
        }
        // Cancels the task and the timer on any dismissal, including a back press or outside touch
        // before the countdown ends, so no more updates are posted to a closed dialog.
        logoutDialog.setOnDismissListener {
            dialogTimerTask.cancel()
            timer.cancel()
        }
        // 设置定时器：每秒执行一次任务
        timer.schedule(dialogTimerTask, 0, 1000) // 立即开始，间隔1秒
        logoutDialog.setContentView(binding.root)
        // Unlike the other two dialogs, this one can be cancelled by back press or an outside
        // touch.
        logoutDialog.setCanceledOnTouchOutside(true)
        logoutDialog.setCancelable(true)
        logoutDialog.show()
    }

}
