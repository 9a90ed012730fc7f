package com.solsalix.photorepair.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.Gravity
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import androidx.core.animation.doOnEnd
import com.qmuiteam.qmui.kotlin.dip
import com.solsalix.photorepair.databinding.DialogDownloadBinding
import com.solsalix.photorepair.ui.base.BaseDialogFragment

class DownloadDialog : BaseDialogFragment<DialogDownloadBinding>() {
    // The running rotation, cancelled when the dialog is dismissed.
    private var rotationSet: AnimatorSet? = null

    override fun inflateBinding(inflater: LayoutInflater) = DialogDownloadBinding.inflate(inflater)

    override fun initView() {
        binding.ivRot.run {
            //旋转
            val set = AnimatorSet()
            // Ten full turns, 0 to 3600 degrees, every 10 seconds, so one turn per second at
            // constant speed.
            val animator = ObjectAnimator.ofFloat(this, "rotation", 0f, 10f * 360)
            animator.duration = 10000
            animator.repeatCount = ValueAnimator.INFINITE
            animator.interpolator = LinearInterpolator()
            // Runs when the animation ends, which for this endless one is when onDismiss cancels
            // it. Setting duration to DEFAULT_VALUE (0) makes the duration check fail afterwards,
            // so the reset happens at most once.
            animator.doOnEnd {
                if (animator.duration != DEFAULT_VALUE.toLong()) {
                    animator.duration = DEFAULT_VALUE.toLong()
                    animator.reverse()
                    rotation = 0f
                }
            }
            set.play(animator)
            set.start()
            rotationSet = set
        }
    }

    override fun initData() {
    }

    override fun getGravity() = Gravity.CENTER
    override fun getDialogWidth(screenWidth: Int) = dip(104)

    /**
     * The returned lambda dereferences binding, so it must run while the binding is still set.
     */
    override val onDismiss: () -> Unit
        get() = {
            rotationSet?.cancel()
            binding.ivRot.clearAnimation()
        }

    companion object {
        /**
         * Used as the duration after the animation ends, and also marks that the reset has already
         * run.
         */
        const val DEFAULT_VALUE = 0
    }
}
