/*
 * Buys repair cards through VipActivity against the test server. Plans come from the server, each
 * pay attempt leaves an order the server's test hook lists, and the card balance is read from the
 * local user repository. A purchase counts only after the test marks the order paid and
 * WXPayEntryActivity receives a success answer, which refreshes the balance and closes the screen.
 */
package com.solsalix.photorepair

import android.view.View
import com.solsalix.photorepair.dialog.VipAgreeDialog
import com.solsalix.photorepair.ui.login.LoginActivity
import com.solsalix.photorepair.ui.vip.VipActivity
import com.solsalix.photorepair.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelpay.PayResp
import com.whcy.photorepair.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Buying repair cards on the VIP screen (plans, free card, pay ways, agreement, login). */
class BuyTest : AppTest() {

    private fun vipScreen(): VipActivity {
        val vip = launch(VipActivity::class.java)
        // Plans load asynchronously, so the screen is used only once the adapter holds data.
        check(runUntil { vip.mAdapter.data.isNotEmpty() }) { "no plans" }
        return vip
    }

    private fun VipActivity.row(position: Int): View {
        // The 300 ms pass lets the list lay out; until then the view holder for the position may
        // not exist and the !! throws.
        runUntil(300)
        return binding.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The server's orders of the user with [mobile], oldest first (a test hook). */
    private fun orders(mobile: String) =
        Regex("\"(\\d{18})\"").findAll(TestServer.hook("/test/orders?mobile=$mobile")).map { it.groupValues[1] }.toList()

    /**
     * vipCount is a Flow; first() blocks for its current value.
     */
    private fun cards() = runBlocking { users.vipCount().first() }

    @Test
    fun buyCards() {
        val mobile = loginNewUser()
        val vip = vipScreen()
        // a new user: the free-card row first, then the plans with the first real one selected
        val plans = vip.mAdapter.data
        // Id −1 is the free-card row, which a new user sees; it must disappear once the card is
        // claimed.
        assertEquals(listOf(-1, 1, 2, 3), plans.map { it.id })
        assertTrue(plans[1].isSelect)
        assertEquals("1", vip.productId)
        assertEquals("¥9.9", vip.binding.tvPrice.text.toString())
        // the free card, claimed by watching the reward ad
        vip.row(0).findViewById<View>(R.id.layout_new_reward).performClick()
        assertTrue(refreshedUntil { cards() == 1 && vip.mAdapter.data.none { it.id == -1 } })
        assertTrue(runUntil { vip.binding.tvRepairCount.text == "修复卡余额：1张" })
        // the 10-card plan, Alipay, agreement ticked: the Alipay stand-in answers unpaid
        vip.row(1).performClick()
        assertEquals("2", vip.productId)
        assertEquals("¥19.9", vip.binding.tvPrice.text.toString())
        vip.click(R.id.ll_pay_ali)
        vip.click(R.id.must_check_box)
        vip.click(R.id.layout_pay)
        assertTrue(runUntil { shown("支付未完成") })
        // The unpaid attempt still leaves an order on the server.
        assertEquals(1, orders(mobile).size)
        // WeChat Pay: no WeChat on the host
        runUntil(300)
        vip.click(R.id.ll_pay_wx)
        runUntil(300)
        vip.click(R.id.layout_pay)
        // Each pay attempt creates an order even when the payment app is missing, so the WeChat
        // attempt is order 2.
        assertTrue(runUntil { shown("您尚未安装微信") && orders(mobile).size == 2 })
        runUntil(1_000)
        // Neither order is paid, so the balance stays at the single free card.
        assertEquals(1, cards())
        assertFalse(vip.isFinishing)
        // only the test's own call pays the order; WeChat's success answer then refreshes the cards and closes
        TestServer.hook("/test/markPaid?order_no=${orders(mobile).last()}")
        val entry = launch(WXPayEntryActivity::class.java, wxAnswer(WXPayEntryActivity::class.java, PayResp().apply { errCode = 0 }))
        assertTrue(entry.isFinishing)
        // 1 free card plus the 10 of plan 2 gives 11.
        assertTrue(runUntil { vip.binding.tvRepairCount.text == "修复卡余额：11张" && vip.isFinishing })
        assertTrue(shown("支付成功"))
        assertEquals(11, cards())
    }

    @Test
    fun needsLoginAndAgreement() {
        // a guest is sent to login and nothing is ordered
        asGuest()
        var vip = vipScreen()
        vip.click(R.id.must_check_box)
        // Drains the started-activity queue so the next check sees only what the pay tap starts.
        while (shadowOf(app).nextStartedActivity != null) Unit
        vip.click(R.id.layout_pay)
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        runUntil(1_000)
        // Nothing was ordered for the guest, so the missing-WeChat message must not appear.
        assertFalse(shown("您尚未安装微信"))

        // unticked agreement: VipAgreeDialog first; cancelling orders nothing, agreeing ticks it and orders
        val mobile = loginNewUser()
        vip = vipScreen()
        fun agreeDialog() = vip.supportFragmentManager.fragments.filterIsInstance<VipAgreeDialog>().singleOrNull()
        vip.click(R.id.layout_pay)
        assertTrue(runUntil { agreeDialog() != null })
        agreeDialog()!!.binding.btnLeft.performClick()
        assertTrue(runUntil { agreeDialog() == null })
        assertFalse(vip.binding.mustCheckBox.isChecked)
        assertEquals(0, orders(mobile).size)
        // Lets 300 ms pass so the second tap on pay is not dropped as a quick repeat.
        runUntil(300)
        vip.click(R.id.layout_pay)
        assertTrue(runUntil { agreeDialog() != null })
        agreeDialog()!!.binding.btnRight.performClick()
        assertTrue(vip.binding.mustCheckBox.isChecked)
        assertTrue(runUntil { orders(mobile).size == 1 && shown("您尚未安装微信") })
    }
}
