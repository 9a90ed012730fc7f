/*
 * Tracks the ads shown in one host Activity and destroys them all when that Activity is started,
 * saves its state or is destroyed, as long as AdSdk.autoReleaseEnabled is true at that moment.
 * Construction registers the object for lifecycle callbacks across the whole application.
 * releaseAll unregisters it and passes the host to AutoReleaseCallback, so one instance releases
 * automatically only once. Ads added after that stay until releaseAll is called directly.
 */
package com.ralterix.android.ad.core

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.ralterix.android.ad.utils.AdLog
import com.ralterix.android.ad.utils.DisplayHelper

internal class AdAutoRelease(private val host: Activity) : Application.ActivityLifecycleCallbacks {

    init {
        host.application.registerActivityLifecycleCallbacks(this)
    }

    /**
     * Called with the host Activity as the last step of releaseAll.
     */
    private val onReleased = AutoReleaseCallback.instance

    /**
     * Keyed by uniqueId, so adding a second ad with the same id replaces the first, and the first
     * is then never destroyed here.
     */
    private val adCache = HashMap<String, Ad>()

    fun addAd(ad: Ad) {
        AdLog.i("CJAdSdk.AdAutoRelease", "add ad ${ad.uniqueId()} to adCache , host ${host.javaClass.name}")
        adCache[ad.uniqueId()] = ad
    }

    fun removeAd(ad: Ad) {
        AdLog.i("CJAdSdk.AdAutoRelease", "remove ad ${ad.uniqueId()} , host ${host.javaClass.name}")
        adCache.remove(ad.uniqueId())
    }

    fun releaseAll() {
        adCache.values.forEach { ad ->
            ad.adView?.let { DisplayHelper.removeFromParent(it) }
            AdLog.i("CJAdSdk.AdAutoRelease", "release ad ${ad.uniqueId()} , host ${host.javaClass.name}")
            ad.destroy()
        }
        adCache.clear()
        AdLog.i("CJAdSdk.AdAutoRelease", "all ad released, unregisterActivityLifecycleCallbacks.")
        // Unregistering stops any later callbacks. For example, when save-state is followed by
        // destroy, the second event does not run releaseAll again.
        host.application.unregisterActivityLifecycleCallbacks(this)
        onReleased(host)
    }

    /**
     * Callbacks come for every Activity in the application, so this filters for the host. The flag
     * is checked on each event, which means turning it off keeps the ads alive through these
     * events.
     */
    fun Activity.isHostActivity() = this == host && AdSdk.autoReleaseEnabled

    /**
     * If this object is created before the host's first start, that start already releases any ads
     * added up to that point.
     */
    override fun onActivityStarted(activity: Activity) {
        if (activity.isHostActivity()) {
            AdLog.i(
                "CJAdSdk.AdAutoRelease",
                "${activity::class.java.name} onActivityStarted called, start to release ad."
            )
            releaseAll()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        if (activity.isHostActivity()) {
            AdLog.i(
                "CJAdSdk.AdAutoRelease",
                "${activity::class.java.name} onActivitySaveInstanceState called, start to release ad."
            )
            releaseAll()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivityDestroyed(activity: Activity) {
        if (activity.isHostActivity()) {
            AdLog.i(
                "CJAdSdk.AdAutoRelease",
                "${activity::class.java.name} onActivityDestroyed called, start to release ad."
            )
            releaseAll()
        }
    }
}
