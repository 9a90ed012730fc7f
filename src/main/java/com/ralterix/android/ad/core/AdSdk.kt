/*
 * Holds process-wide SDK state: the config given to init, the VIP and auto-release switches, a
 * lazily created main-thread scope, and a weak reference to the last resumed activity. init must
 * run before any loader or callback reads `config`. It also registers lifecycle callbacks and
 * starts the network config request whose answer is stored in AdConfigCache.
 */
package com.ralterix.android.ad.core

import adnet.AdNet
import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.ralterix.android.ad.core.config.AdConfig
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import com.ralterix.android.ad.utils.AdLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import java.lang.ref.WeakReference

/**
 * Entry of the ad SDK. The mode comes from the ad network's config answer, kept in AdConfigCache:
 * normal mode shows the network's ads, black mode the house ads (Local*). VIP users get none.
 */
object AdSdk {
    var isDebug: Boolean = false

    /** Set by the app from the user's VIP state. */
    @Volatile
    var isVip: Boolean = false

    /** Lets AdAutoRelease destroy a host's ads when the host starts again, saves state or dies. */
    var autoReleaseEnabled: Boolean = true

    /** Main-thread scope for the SDK's own observers. */
    val scope: Lazy<CoroutineScope> = lazy { CoroutineScope(SupervisorJob() + Dispatchers.Main) }

    /**
     * Reading it before init throws UninitializedPropertyAccessException, and isInit checks
     * exactly that.
     */
    internal lateinit var config: AdConfig

    /** The resumed activity, for calls made without one. */
    internal var topActivity: WeakReference<Activity>? = null

    /**
     * Stores config first, because the lifecycle callbacks registered next and every loader read
     * AdSdk.config. Calling init twice registers each lifecycle callback twice.
     */
    fun init(application: Application, config: AdConfig) {
        this.config = config
        application.registerActivityLifecycleCallbacks(BidFloatManager())
        application.registerActivityLifecycleCallbacks(TopActivityTracker())
        AdNet.init(application, config.adParamsProvider.getAppId())
        // Until this callback runs, isNormalMode reflects whatever AdConfigCache already held.
        AdNet.requestConfig { businessId, black ->
            AdLog.i("CJAdSdk", "config: businessId $businessId, black $black")
            AdConfigCache.black = black
            AdConfigCache.businessId = businessId
        }
    }

    fun isInit(): Boolean = ::config.isInitialized

    fun isNormalMode(): Boolean = !AdConfigCache.isBlack()

    private class TopActivityTracker : Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            // Only resumes update the reference, and it is not cleared on pause or destroy. A
            // reader may therefore get a finishing activity, or null once the activity has been
            // collected.
            topActivity = WeakReference(activity)
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
