/*
 * Application entry point that wires dependency injection, the ad SDK and app-wide handlers at
 * startup. onCreate first starts Koin with three property files and appModule, then reads
 * AdInitial through AppInitial to build the AdConfig passed to AdSdk.init. It then sets SDK flags
 * from the stored user and installs AppInitial as the crash handler before guest login and toast
 * setup. Coil gets its loader from Koin through newImageLoader.
 */
package com.solsalix.photorepair

import android.app.Application
import coil.ImageLoader
import coil.ImageLoaderFactory
import com.ralterix.android.ad.core.AdSdk
import com.ralterix.android.ad.core.config.AdConfig
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.android.ext.koin.androidFileProperties
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

class App : Application(), ImageLoaderFactory, KoinComponent {

    /**
     * Lazy injection: nothing resolves until first use, which must come after startKoin.
     */
    private val appInitial: AppInitial by inject()

    private val imageLoader: ImageLoader by inject()

    override fun onCreate() {
        super.onCreate()

        startKoin {
            androidLogger(Level.DEBUG)
            androidContext(this@App)
            androidFileProperties("ad.properties")
            androidFileProperties("project.properties")
            androidFileProperties("host.properties")
            modules(appModule)
        }

        QMUISwipeBackActivityManager.init(this)

        // First touch of appInitial resolves it from Koin, so this must stay below startKoin.
        val adInitial = appInitial.adInitial
        AdSdk.init(
            this,
            AdConfig(
                adInitial.appInfoProvider,
                adInitial.adParamsProvider,
                adInitial.channelInfoProvider,
                adInitial.splashAdView,
                adInitial.rewardCustomFloatView,
                adInitial.umengKey
            )
        )
        AdSdk.isDebug = false
        // Read synchronously here, unlike the flow AdInitial collects.
        val userInfo = adInitial.userDataStore.getUserInfo()
        // No stored user, or is_give != 0: treat the VIP dialog as already shown
        if (userInfo == null || userInfo.is_give != 0) {
            AdLocalCache.vipDialogShowed = true
        }

        // AppInitial must implement Thread.UncaughtExceptionHandler to be passed here.
        Thread.setDefaultUncaughtExceptionHandler(appInitial)
        appInitial.guestLogin()
        appInitial.initToast(this)
    }

    override fun newImageLoader() = imageLoader

}
