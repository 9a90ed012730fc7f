/*
 * Provides the splash screen for the ad SDK. createView inflates the launcher layout and keeps its
 * binding, getAdContainer hands back the ad slot, and startAnimation runs the progress bar in an
 * endless loop until cancelAnimation stops it. The binding must exist before any other method
 * runs.
 */
package com.solsalix.photorepair.ad

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralterix.android.ad.core.splash.SplashAdView
import com.solsalix.photorepair.databinding.ActivityLauncherBinding

class SplashAdViewImpl : SplashAdView {
    /**
     * Null until startAnimation runs, so cancelAnimation does nothing before then.
     */
    private var animator: ObjectAnimator? = null
    private lateinit var binding: ActivityLauncherBinding

    override fun createView(context: Context): ConstraintLayout {
        ActivityLauncherBinding.inflate(LayoutInflater.from(context)).apply {
            binding = this
            return root
        }
    }

    override fun getAdContainer() = binding.splashAdContainer

    override fun cancelAnimation() {
        animator?.cancel()
    }

    override fun startAnimation() {
        val animator = ObjectAnimator.ofInt(binding.progressBar, "progress", 0, 100)
        this@SplashAdViewImpl.animator = animator
        animator.apply {
            duration = 10000
            // Each 10-second cycle jumps back to 0 and climbs to 100 again, with no end.
            repeatMode = ValueAnimator.RESTART
            repeatCount = Animation.INFINITE
            start()
            var isFirstUpdate = true
            // The bar becomes visible on the first update this listener receives, and the flag
            // then stops any further visibility writes.
            addUpdateListener {
                if (isFirstUpdate) {
                    isFirstUpdate = false
                    binding.progressBar.visibility = View.VISIBLE
                }
            }
        }
    }
}
