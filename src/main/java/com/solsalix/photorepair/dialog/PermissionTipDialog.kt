/*
 * Builds a QMUI dialog from a permission-tip layout and returns it without showing it. The dialog
 * displays the given title and message. Both text views are looked up by ID, and a missing one
 * fails fast with a NullPointerException naming its resource. The window gets a transparent
 * background, no dim, full screen width, top gravity and a custom animation style. Touching
 * outside cancels the dialog.
 */
package com.solsalix.photorepair.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBindings
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog
import com.whcy.photorepair.R

object PermissionTipDialog {

    fun createPermissionTipDialog(
        context: Context,
        title: String,
        content: String
    ): QMUIBaseDialog {

        val dialog = QMUIBaseDialog(context, R.style.QMUI_Dialog)
        // With a null parent the root's own layout params are dropped, so size and position come
        // only from the window attributes set below.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.dialog_permission_tip, null, false)

        // 绑定控件
        val tvContent = ViewBindings.findChildViewById<TextView>(view, R.id.tv_content)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tv_content))
            )
        val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tv_title))
            )
        // Throws ClassCastException if the inflated layout's root is not a LinearLayoutCompat.
        val root = view as LinearLayoutCompat

        // 设置文字
        tvTitle.text = title
        tvContent.text = content

        // 透明背景、无遮罩
        dialog.window?.setBackgroundDrawable(
            ColorDrawable(context.getColor(android.R.color.transparent))
        )
        dialog.window?.setDimAmount(0f)

        // 构建 skin manager
        val skinManager = QMUISkinManager.defaultInstance(context)
        dialog.setSkinManager(skinManager)

        dialog.setContentView(root)
        dialog.setCanceledOnTouchOutside(true)

        // 窗口布局
        // Changes to the attributes take effect only once they are set back on the window.
        dialog.window?.attributes?.apply {
            gravity = Gravity.TOP
            width = context.resources.displayMetrics.widthPixels // 全宽 

            windowAnimations = R.style.PermissionExplainDialog
            dialog.window?.attributes = this
        }
        return dialog
    }
}
