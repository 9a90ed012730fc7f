/*
 * Runs the launch sequence. Without an initialized AdSdk it goes straight to the main screen.
 * Otherwise it shows the splash view, preloads an interstitial and starts the splash ad, whose
 * final callback opens the main screen. openMain is the single exit, and its body runs only once.
 */
package com.ralterix.android.ad.core.splash

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Window
import com.ralterix.android.ad.core.AdLoaders
import com.ralterix.android.ad.core.AdSdk

/**
 * The app's launcher: shows the app's SplashAdView with the splash ad, preloads an interstitial,
 * then opens the app's main screen (by class name: the SDK does not import the app) and finishes.
 */
class SplashAdLauncherActivity : Activity() {
    /**
     * Set by the first openMain, so later calls do not start the main screen a second time.
     */
    private var opened = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!AdSdk.isInit()) {
            openMain()
            return
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val splashView = AdSdk.config.splashAdView
        setContentView(splashView.createView(this))
        splashView.startAnimation()
        AdLoaders.preloadInterstitialAd(this)
        // The progress runs while the splash ad loads; the ad on screen stops it.
        AdLoaders.startSplashAd(this, splashView.getAdContainer(), true, {}, { splashView.cancelAnimation() }) { openMain() }
    }

    private fun openMain() {
        if (opened) return
        opened = true
        // Checked again because openMain is also the exit taken when the SDK is not initialized.
        if (AdSdk.isInit()) AdSdk.config.splashAdView.cancelAnimation()
        startActivity(Intent().setClassName(this, MAIN_ACTIVITY))
        finish()
    }

    private companion object {
        /**
         * The main screen is opened by this name, so renaming or moving that class means changing
         * this string.
         */
        const val MAIN_ACTIVITY = "com.solsalix.photorepair.ui.main.MainActivity"
    }
}
