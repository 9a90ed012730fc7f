/*
 * The launcher calls createView first, then startAnimation, then hands getAdContainer to the
 * splash ad; cancelAnimation ends the progress.
 */
package com.ralterix.android.ad.core.splash

import android.content.Context
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The app's launch screen, shown by SplashAdLauncherActivity; the splash ad goes in its container.
 */
interface SplashAdView {
    fun createView(context: Context): ConstraintLayout
    fun getAdContainer(): FrameLayout
    fun startAnimation()
    fun cancelAnimation()
}
