/*
 * Builds a confirm dialog entirely in code, with no layout file: a padded message above a row of
 * two equal-width labels on a white card with rounded corners. inflateBinding creates the views
 * and stores them in the lateinit fields. initView, which the base class calls once the view
 * exists, then attaches click handlers to those same fields, so inflateBinding must run first.
 */
package com.solsalix.photorepair.dialog

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.qmuiteam.qmui.kotlin.dip
import com.qmuiteam.qmui.kotlin.onClick
import com.solsalix.photorepair.ui.base.BaseDialogFragment

/** A message with 取消 / 确定; 确定 dismisses, then runs [okClick]. Shown with showDialog(fm). */
class ConfirmDialog(private val message: String = "", private val okClick: () -> Unit = {}) :
    BaseDialogFragment<ViewBinding>() {

    private lateinit var messageView: TextView
    private lateinit var cancelView: TextView
    private lateinit var okView: TextView

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        val context = inflater.context
        // pad is 20 dp in px. The buttons get half of it on each side, while the message overrides
        // that with the full 20 dp.
        val pad = dip(20)
        fun label(text: String, color: Int) = TextView(context).apply {
            this.text = text
            setTextColor(color)
            textSize = 16f
            gravity = Gravity.CENTER
            setPadding(pad / 2, pad / 2, pad / 2, pad / 2)
        }
        messageView = label(message, Color.BLACK).apply { setPadding(pad, pad, pad, pad) }
        cancelView = label("取消", Color.GRAY)
        okView = label("确定", Color.RED)
        val buttons = LinearLayout(context).apply {
            // Width 0 with weight 1 on both labels splits the row evenly between cancel and
            // confirm.
            addView(cancelView, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            addView(okView, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            background = GradientDrawable().apply { setColor(Color.WHITE); cornerRadius = dip(12).toFloat() }
            addView(messageView)
            addView(buttons)
        }
        // ViewBinding has a single method, so this lambda acts as a binding whose getRoot returns
        // the built layout.
        return ViewBinding { root }
    }

    override fun initView() {
        cancelView.onClick { dismissAllowingStateLoss() }
        okView.onClick {
            dismissAllowingStateLoss()
            okClick()
        }
    }

    // The screen width is ignored, so the dialog is 304 dp wide on every screen.
    override fun getDialogWidth(screenWidth: Int): Int = dip(304)
}
