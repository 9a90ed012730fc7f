package com.solsalix.photorepair.extensions

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.qmuiteam.qmui.skin.QMUISkinHelper
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder
import com.qmuiteam.qmui.util.QMUIResHelper
import com.qmuiteam.qmui.widget.QMUILoadingView
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.qmuiteam.qmui.widget.dialog.QMUITipDialogView
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView
import com.whcy.photorepair.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Shows a tip dialog built from type and message and closes it after delayTimeMillis. onDismiss
 * runs when it closes.
 */
fun FragmentActivity.toast(message: String?, type: Int, delayTimeMillis: Long, onDismiss: (() -> Unit)?) {
    // A null message shows nothing, and onDismiss is then never called.
    if (message != null) {
        val builder: QMUITipDialog.Builder = QMUITipDialog.Builder()
        builder.a = type
        builder.b = message
        // The back key cannot close the tip, so the timed dismiss below is what normally ends it.
        val dialog = QMUITipDialog(this)
        dialog.setCancelable(false)
        // 清除对话框的皮肤管理器
        val dialogSkinManager = dialog.b
        dialogSkinManager?.h(dialog)
        dialog.b = null
        dialog.isShowing
        // 构建Tip
        val context = dialog.context
        val tipView = QMUITipDialogView(context)
        val skinManager = QMUISkinValueBuilder.a()
        // 加载中
        if (builder.a == QMUITipDialog.Builder.ICON_TYPE_LOADING) {
            val loadingView = QMUILoadingView(context, null)
            loadingView.setColor(QMUIResHelper.a(R.attr.qmui_skin_support_tip_dialog_loading_color, context.theme))
            loadingView.setSize(QMUIResHelper.c(R.attr.qmui_tip_dialog_loading_size, context))
            skinManager.a["tintColor"] = R.attr.qmui_skin_support_tip_dialog_loading_color.toString()
            QMUISkinHelper.b(loadingView, skinManager)
            tipView.addView(loadingView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        } else if (builder.a == QMUITipDialog.Builder.ICON_TYPE_SUCCESS || builder.a == QMUITipDialog.Builder.ICON_TYPE_FAIL || builder.a == QMUITipDialog.Builder.ICON_TYPE_INFO) {
            val imageView = AppCompatImageView(context)
            skinManager.c()
            var drawable: Drawable
            if (builder.a == QMUITipDialog.Builder.ICON_TYPE_SUCCESS) {
                drawable = QMUIResHelper.d(context, R.attr.qmui_skin_support_tip_dialog_icon_success_src, context.theme)
                skinManager.a["src"] = R.attr.qmui_skin_support_tip_dialog_icon_success_src.toString()
            } else if (builder.a == QMUITipDialog.Builder.ICON_TYPE_FAIL) {
                drawable = QMUIResHelper.d(context, R.attr.qmui_skin_support_tip_dialog_icon_error_src, context.theme)
                skinManager.a["src"] = R.attr.qmui_skin_support_tip_dialog_icon_error_src.toString()
            } else {
                drawable = QMUIResHelper.d(context, R.attr.qmui_skin_support_tip_dialog_icon_info_src, context.theme)
                skinManager.a["src"] = R.attr.qmui_skin_support_tip_dialog_icon_info_src.toString()
            }
            imageView.setImageDrawable(drawable)
            QMUISkinHelper.b(imageView, skinManager)
            tipView.addView(imageView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        }
        // An empty message adds no text view, so the tip shows only its icon.
        if (!TextUtils.isEmpty(builder.b)) {
            val msgTv: QMUISpanTouchFixTextView = QMUISpanTouchFixTextView(context, null)
            msgTv.setEllipsize(TextUtils.TruncateAt.END)
            msgTv.setId(R.id.qmui_tip_content_id)
            msgTv.setGravity(Gravity.CENTER)
            // COMPLEX_UNIT_PX takes the size as raw pixels, with no sp scaling.
            msgTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, QMUIResHelper.c(R.attr.qmui_tip_dialog_text_size, context).toFloat())
            msgTv.setTextColor(QMUIResHelper.a(R.attr.qmui_skin_support_tip_dialog_text_color, context.theme))
            msgTv.setText(builder.b)
            skinManager.c()
            skinManager.a["textColor"] = R.attr.qmui_skin_support_tip_dialog_text_color.toString()
            QMUISkinHelper.b(msgTv, skinManager)
            val tvLp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            // The top margin only separates the text from an icon above it, so ICON_TYPE_NOTHING
            // skips it.
            if (builder.a != QMUITipDialog.Builder.ICON_TYPE_NOTHING) {
                tvLp.topMargin = QMUIResHelper.c(R.attr.qmui_tip_dialog_text_margin_top, context)
            }
            tipView.addView(msgTv, tvLp)
        }
        QMUISkinValueBuilder.d(skinManager)
        dialog.setContentView(tipView)
        dialog.show()
        // The listener is set before the delayed dismiss can run, so onDismiss fires for the timed
        // close too.
        dialog.setOnDismissListener { onDismiss?.invoke() }
        // The coroutine belongs to the activity's lifecycle. If the activity is destroyed before
        // the delay ends, the coroutine is cancelled and this dismiss never runs.
        lifecycleScope.launch {
            delay(delayTimeMillis)
            dialog.dismiss()
        }
    }
}

/**
 * requireActivity throws if the fragment is not attached.
 */
fun Fragment.toastFromFragment(message: String?, onDismiss: (() -> Unit)?=null) = requireActivity().toastFromActivity(message, onDismiss)

/**
 * A text-only tip with no icon that closes after 1500 ms.
 */
fun FragmentActivity.toastFromActivity(message: String?, onDismiss: (() -> Unit)?=null) = toast(message, QMUITipDialog.Builder.ICON_TYPE_NOTHING, 1500, onDismiss)
