package com.solsalix.photorepair

import android.app.Dialog
import android.view.View
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.solsalix.photorepair.ui.main.MainActivity
import com.whcy.photorepair.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** Job 3: a new guest (is_give 0) is offered a free repair card once, claimed by watching a reward ad. */
class NewUserTest : AppTest() {

    private fun cards() = runBlocking { users.vipCount().first() }

    /** A start after the privacy step, up to the free-card offer. */
    private fun offer(): Pair<MainActivity, Dialog> {
        freshInstall()
        AdLocalCache.isPrivacyAgree = true
        launchApp()
        val main = next<MainActivity>()
        return main to dialogWith(R.id.btn_reward)!!
    }

    @Test
    fun rewardAdClaimsTheCard() {
        val (main, offer) = offer()
        assertEquals(0, cards())
        offer.click(R.id.btn_reward)
        // the reward ad plays first; the card is claimed only once it rewarded
        assertTrue(main.covering("AD  激励视频").isNotEmpty())
        assertTrue(offer.isShowing)
        assertTrue(runUntil { !offer.isShowing && cards() == 1 })
        assertTrue(shown("领取成功"))
        assertEquals(1, users.getUserInfo().is_give)
        assertTrue(AdLocalCache.vipDialogShowed)
        // the mine tab shows it
        main.binding.tabLayout.getTabAt(2)!!.view.performClick()
        assertTrue(runUntil { texts(main.content()).contains("当前剩余1张修复卡") })
    }

    @Test
    fun declineGoesOnWithoutIt() {
        val (_, offer) = offer()
        offer.click(R.id.btn_give_up)
        assertFalse(offer.isShowing)
        assertTrue(AdLocalCache.vipDialogShowed)
        // not offered again: the next main screen's flow passes its two interstitials and ends
        val before = ShadowDialog.getShownDialogs().size
        val again = launch(MainActivity::class.java)
        val seen = mutableSetOf<View>()
        assertTrue(runUntil { seen += again.covering("AD  插屏"); seen.size == 2 && again.covering("AD  插屏").isEmpty() })
        assertFalse(runUntil(3_000) { ShadowDialog.getShownDialogs().size > before })
        assertEquals(0, cards())
        assertEquals(0, users.getUserInfo().is_give)
    }
}
