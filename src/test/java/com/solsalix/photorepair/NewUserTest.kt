/*
 * Covers the buy-card sheet a new user sees on the main screen. sheet() resets to a fresh install,
 * marks privacy as agreed so the splash passes, takes the MainActivity that starts and waits until
 * the BuyRepairDialog's adapter has plans; both tests start from there. The free row sends a guest
 * to login, and once signed in it plays a reward ad and claims the card. Closing also marks the
 * sheet as shown, so the next main screen runs only its interstitials.
 */
package com.solsalix.photorepair

import android.view.View
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.solsalix.photorepair.dialog.BuyRepairDialog
import com.solsalix.photorepair.ui.login.LoginActivity
import com.solsalix.photorepair.ui.main.MainActivity
import com.whcy.photorepair.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A new user (is_give 0) gets the buy-card sheet once, the free card first, claimed by watching a reward ad. */
class NewUserTest : AppTest() {

    /**
     * The current card count, read from the user store.
     */
    private fun cards() = runBlocking { users.vipCount().first() }

    /** A start after the privacy step, up to the buy-card sheet with its plans. */
    private fun sheet(): Pair<MainActivity, BuyRepairDialog> {
        freshInstall()
        // Skips the privacy step so that the launch goes straight through the splash to the main
        // screen.
        AdLocalCache.isPrivacyAgree = true
        launchApp()
        val main = next<MainActivity>()
        // Looked up on each poll because the dialog is added after the main screen has started.
        fun sheet() = main.supportFragmentManager.fragments.filterIsInstance<BuyRepairDialog>().singleOrNull()
        check(runUntil { sheet()?.mAdapter?.data?.isNotEmpty() == true }) { "no sheet" }
        // Lets the list bind its rows before their view holders are looked up.
        runUntil(300)
        return main to sheet()!!
    }

    /**
     * The !! throws if the row at position is not laid out.
     */
    private fun BuyRepairDialog.tap(position: Int, id: Int) =
        binding.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(id).performClick()

    private fun startedLogin(): Boolean = shadowOf(app).nextStartedActivity?.component?.className == LoginActivity::class.java.name

    @Test
    fun freeRowClaimsTheCard() {
        val (main, sheet) = sheet()
        // Row -1 is the free card, followed by three plans. The first plan, not the free row,
        // starts selected.
        assertEquals(listOf(-1, 1, 2, 3), sheet.mAdapter.data.map { it.id })
        assertTrue(sheet.mAdapter.data[1].isSelect)
        assertEquals("当前剩余0张修复卡", sheet.binding.tvRepairCount.text.toString())
        // a guest is sent to login first
        while (shadowOf(app).nextStartedActivity != null) Unit
        sheet.tap(0, R.id.layout_new_reward)
        assertTrue(startedLogin())
        // A guest's tap shows no reward ad.
        assertTrue(main.covering("AD  激励视频").isEmpty())
        // signed in (the app's own refresh on the new token let land), the reward ad plays, then the card is claimed
        loginNewUser()
        runUntil(2_000)
        sheet.tap(0, R.id.layout_new_reward)
        assertTrue(main.covering("AD  激励视频").isNotEmpty())
        // refreshedUntil, because a late refresh can overwrite the count with 0. Once the card is
        // claimed, the free row leaves the list.
        assertTrue(refreshedUntil { cards() == 1 && sheet.mAdapter.data.none { it.id == -1 } })
        assertTrue(runUntil { sheet.binding.tvRepairCount.text.toString() == "当前剩余1张修复卡" })
        assertTrue(shown("领取成功"))
        assertFalse(shown("您已领取过免费次数"))
        assertEquals(1, users.getUserInfo().is_give)
        // Claiming marks the sheet as shown, as closing does.
        assertTrue(AdLocalCache.vipDialogShowed)
        // The sheet stays open after a claim.
        assertTrue(sheet.isAdded)
    }

    @Test
    fun closingGoesOnWithoutIt() {
        val (_, sheet) = sheet()
        // paying as a guest opens login and orders nothing
        while (shadowOf(app).nextStartedActivity != null) Unit
        sheet.binding.mustCheckBox.performClick()
        sheet.binding.layoutPay.performClick()
        assertTrue(startedLogin())
        assertTrue(sheet.isAdded)
        sheet.binding.ivClose.performClick()
        assertTrue(runUntil { !sheet.isAdded })
        assertTrue(AdLocalCache.vipDialogShowed)
        // not offered again: the next main screen's flow passes its two interstitials and ends
        val before = ShadowDialog.getShownDialogs().size
        val again = launch(MainActivity::class.java)
        val seen = mutableSetOf<View>()
        // Collects each distinct interstitial view seen. It passes once two different ones have
        // appeared and none still covers the content.
        assertTrue(runUntil { seen += again.covering("AD  插屏"); seen.size == 2 && again.covering("AD  插屏").isEmpty() })
        // Passes only when the 3-second wait ends without any new dialog.
        assertFalse(runUntil(3_000) { ShadowDialog.getShownDialogs().size > before })
        assertEquals(0, cards())
        // is_give stays 0: closing the sheet claimed nothing.
        assertEquals(0, users.getUserInfo().is_give)
    }
}
