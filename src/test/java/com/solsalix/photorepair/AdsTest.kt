/*
 * Robolectric tests that start the app through the launcher, then check which ads cover the main
 * screen, fill the three feed slots and come before the tool's permission tip. Black mode sets the
 * network stub's flag and runs the SDK init again. The VIP test first pays an order through the
 * test server hook. The overlay test sets AdConfigCache directly, with no launch.
 */
package com.solsalix.photorepair

import adnet.AdNet
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralterix.android.ad.core.AdSdk
import com.ralterix.android.ad.core.config.AdConfig
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.ralterix.android.repository.network.Result
import com.ralterix.android.repository.repo.user.UserInfoRepository
import com.solsalix.photorepair.ui.main.MainActivity
import com.solsalix.photorepair.ui.tab1.Tab1Fragment
import com.whcy.photorepair.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Splash, interstitial, feed and reward ads in normal and black mode, none for VIP users, the businessId overlay. */
class AdsTest : AppTest() {

    /** A later start (privacy agreed, offer answered) from the launcher to the main screen after its flow's interstitials. */
    private fun start(splashAd: String?, interstitial: String?): MainActivity {
        AdLocalCache.isPrivacyAgree = true
        AdLocalCache.vipDialogShowed = true
        val splash = launchApp()
        val container = splash.findViewById<View>(R.id.splash_ad_container)
        if (splashAd == null) {
            // Without a splash ad, neither splash label is shown, and the next activity has
            // already been started.
            assertTrue(ads(container, "AD  开屏").isEmpty() && ads(container, "AD  推荐").isEmpty())
            assertNotNull(shadowOf(app).peekNextStartedActivity())
        } else {
            // the main screen opens once the splash ad is over
            assertTrue(ads(container, splashAd).isNotEmpty())
            // Checked before next, so this proves the main screen was not opened while the splash
            // ad shows.
            assertEquals(null, shadowOf(app).peekNextStartedActivity())
        }
        val main = next<MainActivity>()
        if (interstitial != null) {
            // Collects every covering view seen across polls. Two distinct views and then none
            // left means exactly two interstitials came and both closed.
            val seen = mutableSetOf<View>()
            assertTrue(runUntil { seen += main.covering(interstitial); seen.size == 2 && main.covering(interstitial).isEmpty() })
        }
        return main
    }

    /**
     * One fl_ad slot per fragment that has a view containing that id. Other fragments drop out
     * through mapNotNull, so the counts below are of slots found.
     */
    private fun feeds(main: MainActivity) = main.supportFragmentManager.fragments.mapNotNull { it.view?.findViewById<View>(R.id.fl_ad) }

    /** Taps a beautify tool on tab 1; the permission tip comes after the reward ad, or at once. */
    private fun tool(main: MainActivity, rewardAd: String?) {
        val tab1 = main.supportFragmentManager.fragments.filterIsInstance<Tab1Fragment>().single()
        tab1.requireView().findViewById<View>(R.id.layout_hand_ps).performClick()
        if (rewardAd != null) {
            assertTrue(main.covering(rewardAd).isNotEmpty())
            assertFalse(shown("存储权限使用说明"))
        }
        assertTrue(runUntil { shown("存储权限使用说明") })
    }

    @Test
    fun normalMode() {
        freshInstall()
        val main = start("AD  开屏", "AD  插屏")
        assertEquals("BID1001", main.findViewById<TextView>(R.id.id_bid_float_view).text.toString())
        // Each of the three slots must hold exactly one matching view, so a slot filled twice
        // fails too.
        assertTrue(runUntil { feeds(main).size == 3 && feeds(main).all { ads(it, "AD").size == 1 } })
        // the first visit of a tab shows an interstitial, later visits none
        val tabs = main.binding.tabLayout
        tabs.getTabAt(1)!!.view.performClick()
        assertTrue(runUntil { main.covering("AD  插屏").isNotEmpty() })
        assertTrue(runUntil { main.covering("AD  插屏").isEmpty() })
        tabs.getTabAt(0)!!.view.performClick()
        tabs.getTabAt(1)!!.view.performClick()
        tabs.getTabAt(0)!!.view.performClick()
        // A false result means no interstitial appeared within the 2 s limit after tab 1 was
        // visited again.
        assertFalse(runUntil(2_000) { main.covering("AD  插屏").isNotEmpty() })
        tool(main, "AD  激励视频")
    }

    @Test
    fun blackMode() {
        freshInstall()
        // the ad network's config answers black mode at the SDK's start: house ads instead of the network's
        val initial = koin<AdInitial>()
        // The flag is global, so the finally block resets it; otherwise later tests would start in
        // black mode.
        AdNet.black = true
        try {
            // Built from the same providers the app's own init used, so only the black flag
            // differs.
            AdSdk.init(app, AdConfig(initial.appInfoProvider, initial.adParamsProvider, initial.channelInfoProvider, initial.splashAdView, initial.rewardCustomFloatView, initial.umengKey))
            val main = start("AD  推荐", "AD  推荐")
            // Each slot holds one house ad and nothing matched by the plain label.
            assertTrue(runUntil { feeds(main).size == 3 && feeds(main).all { ads(it, "AD  推荐").size == 1 && ads(it, "AD").isEmpty() } })
            // The businessId overlay is unaffected by black mode.
            assertEquals("BID1001", main.findViewById<TextView>(R.id.id_bid_float_view).text.toString())
            tool(main, "AD  推荐")
        } finally {
            AdNet.black = false
        }
    }

    /** A screen made while the businessId is unknown gets the overlay once it comes, after an earlier screen has gone. */
    @Test
    fun overlayWhenIdComesLate() {
        AdConfigCache.businessId = ""
        // Both activities are created before the id is set. Destroying the first then shows that a
        // screen which has gone does not stop the second from getting the overlay.
        val first = Robolectric.buildActivity(Activity::class.java).create()
        val second = Robolectric.buildActivity(Activity::class.java).create()
        first.destroy()
        AdConfigCache.businessId = "BID7"
        // The overlay may come asynchronously, so this polls for up to 5 s; a missing view reads
        // as null and keeps polling.
        assertTrue(runUntil(5_000) { second.get().findViewById<TextView>(R.id.id_bid_float_view)?.text == "BID7" })
    }

    @Test
    fun vipSeesNone() {
        freshInstall()
        // the guest's order is paid (server hook), so its assets say VIP
        val repo = koin<UserInfoRepository>()
        // The cast fails the test at once if creating the order does not succeed.
        val order = io { repo.orderCreate("1", "1") } as Result.Success
        TestServer.hook("/test/markPaid?order_no=${order.data.order_no}")
        io { repo.getAssetInfo() }
        check(users.getUserInfo().is_vip)
        // VIP must turn true and then stay true for a full second, so a later reset by the SDK
        // fails the test here.
        check(runUntil { AdSdk.isVip } && !runUntil(1_000) { !AdSdk.isVip })
        val main = start(null, null)
        check(runUntil { feeds(main).size == 3 })
        val tabs = main.binding.tabLayout
        tabs.getTabAt(1)!!.view.performClick()
        tabs.getTabAt(0)!!.view.performClick()
        assertFalse(runUntil(3_000) { main.covering("AD  插屏").isNotEmpty() })
        // The VIP slots still exist but each has zero children.
        assertTrue(feeds(main).size == 3 && feeds(main).all { (it as ViewGroup).childCount == 0 })
        // With no reward ad, the permission tip is awaited directly.
        tool(main, null)
    }
}
