/*
 * Shows a centered progress dialog that the user cannot cancel and that counts a percentage from 0
 * to 99 over five seconds, easing in and out. initView creates and starts the animator, and
 * onDismiss stops it, so initView must run before any dismissal.
 */
package com.solsalix.photorepair.dialog

import android.animation.ValueAnimator
import android.view.Gravity
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import com.google.android.material.motion.AnimatorUpdateDispatcher
import com.qmuiteam.qmui.kotlin.dip
import com.solsalix.photorepair.databinding.DialogRepairingBinding
import com.solsalix.photorepair.ui.base.BaseDialogFragment

class RepairingDialog : BaseDialogFragment<DialogRepairingBinding>() {

    lateinit var progressAnimator: ValueAnimator

    override fun initView() {
        isCancelable = false
        // The count ends at 99, so the text never shows 100 on its own.
        progressAnimator = ValueAnimator.ofInt(0, 99).apply {
            duration = 5000L
            interpolator = AccelerateDecelerateInterpolator()
            // AnimatorUpdateDispatcher with a kind other than 0/1 writes "<progress>%" into binding.tvProgress.
            addUpdateListener(AnimatorUpdateDispatcher(this@RepairingDialog, 2))
        }
        progressAnimator.start()
    }

    override val onDismiss: () -> Unit
        get() = {
            progressAnimator.removeAllUpdateListeners()
            progressAnimator.cancel()
        }

    override fun inflateBinding(inflater: LayoutInflater): DialogRepairingBinding {
        return DialogRepairingBinding.inflate(inflater)
    }

    override fun getDialogWidth(screenWidth: Int): Int {
        // screenWidth is ignored, so the width is always 174dp.
        return dip(174)
    }

    override fun getGravity() = Gravity.CENTER

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
