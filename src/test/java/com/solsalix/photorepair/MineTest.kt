/*
 * Drives the mine tab and the feedback and about screens under Robolectric against the local
 * TestServer, checking visible texts, started intents and what the server recorded. openMine
 * launches MainActivity, selects the third tab and returns the MineFragment's root view. The
 * View.open extension empties the started-activity queue, waits, taps, and returns the intent that
 * tap started, so each assertion sees only its own navigation. Each test begins with asGuest.
 * mineTab then calls signIn part way through and expects the same fragment view to show the new
 * user without being rebuilt.
 */
package com.solsalix.photorepair

import android.content.Intent
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import com.solsalix.photorepair.ui.SimpleBrowserActivity
import com.solsalix.photorepair.ui.login.LoginActivity
import com.solsalix.photorepair.ui.main.MainActivity
import com.solsalix.photorepair.ui.user.AboutUsActivity
import com.solsalix.photorepair.ui.user.FeedbackActivity
import com.solsalix.photorepair.ui.user.MineFragment
import com.solsalix.photorepair.ui.user.UserSettingActivity
import com.solsalix.photorepair.ui.vip.VipActivity
import com.whcy.photorepair.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The mine tab (header, cards, entries, pages), feedback, about and contact. */
class MineTest : AppTest() {
    /**
     * Base URL of the test server's static pages. The policy, service and filing links are built
     * from it, and the policy rows add ?channel=official.
     */
    private val pages = "http://127.0.0.1:${TestServer.PORT}/page/"

    private fun openMine(): View {
        val main = launch(MainActivity::class.java)
        // Tab index 2 is the third tab, the one holding MineFragment. single() below throws if the
        // fragment manager holds no MineFragment or more than one.
        main.binding.tabLayout.getTabAt(2)!!.view.performClick()
        // Gives the tab switch and the fragment's creation 500 ms of looper time before the view
        // is looked up.
        runUntil(500)
        return main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single().requireView()
    }

    /** Taps [id] and answers the activity it started (others started before it are dropped). */
    private fun View.open(id: Int): Intent {
        // nextStartedActivity removes one intent per call, so this loop empties the queue and the
        // intent returned below can only come from this tap.
        while (shadowOf(app).nextStartedActivity != null) Unit
        // Lets pending main-looper work run before the click.
        runUntil(300)
        findViewById<View>(id).performClick()
        // The !! throws if the tap started nothing.
        return shadowOf(app).nextStartedActivity!!
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun mineTab() {
        asGuest()
        val mine = openMine()
        // guest header: tapping it or the VIP entry leads to login (VIP after it)
        assertTrue(runUntil { mine.text(R.id.tv_name) == "点击登录" })
        assertEquals("登录享受更多权益", mine.text(R.id.tv_tip))
        assertEquals(View.GONE, mine.findViewById<View>(R.id.layout_setting).visibility)
        assertEquals(LoginActivity::class.java.name, mine.open(R.id.iv_avatar).component!!.className)
        val login = mine.open(R.id.layout_vip)
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        // The default here is false, so this passes only if the app put OPEN_VIP true on the
        // intent.
        assertTrue(login.getBooleanExtra("OPEN_VIP", false))

        // signed in (with the new user's free card): masked phone, greeting, settings, the card count, the VIP screen
        val mobile = signIn(freeCard = true)
        // The mask keeps the first three and last four digits: a mobile 13912345678 shows as
        // 139xxxx5678.
        assertTrue(runUntil { mine.text(R.id.tv_name) == mobile.take(3) + "xxxx" + mobile.takeLast(4) })
        assertEquals("欢迎您，祝您生活愉快", mine.text(R.id.tv_tip))
        assertEquals(View.VISIBLE, mine.findViewById<View>(R.id.layout_setting).visibility)
        // Waits because the card count comes from the asset refresh after sign-in; freeCard = true
        // makes it 1.
        assertTrue(runUntil { mine.text(R.id.tv_repair_count) == "当前剩余1张修复卡" })
        assertEquals(UserSettingActivity::class.java.name, mine.open(R.id.iv_avatar).component!!.className)
        assertEquals(VipActivity::class.java.name, mine.open(R.id.layout_vip).component!!.className)
        assertEquals(FeedbackActivity::class.java.name, mine.open(R.id.layout_feed).component!!.className)
        assertEquals(AboutUsActivity::class.java.name, mine.open(R.id.layout_about).component!!.className)

        // the policy pages open in the browser screen with their row's title
        for ((row, page) in listOf(R.id.layout_privacy to "policy", R.id.layout_service to "service",
            R.id.layout_user_info to "userInfo", R.id.layout_third_info to "thirdInfo")) {
            val opened = mine.open(row)
            assertEquals(SimpleBrowserActivity::class.java.name, opened.component!!.className)
            assertEquals("$pages$page.html?channel=official", opened.getStringExtra(SimpleBrowserActivity.EXTRA_URL))
            // A row's only TextView is its title; single() fails if the row has no text or
            // several.
            val title = texts(mine.findViewById<View>(row)).single()
            assertTrue(title.isNotBlank())
            assertEquals(title, opened.getStringExtra(SimpleBrowserActivity.EXTRA_TITLE))
        }

        // contact: the QR code dialog saves the image to the gallery
        mine.findViewById<View>(R.id.layout_contact).performClick()
        // The latest dialog is the QR code dialog that the contact row just showed.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_save).performClick()
        assertTrue(runUntil { shown("图片已保存") })
        // single fails unless exactly one insert went to the external images table, so a second
        // image save in this test would break it.
        val saved = shadowOf(app.contentResolver).insertStatements.single { it.uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI }
        assertEquals("image/jpeg", saved.contentValues.getAsString(MediaStore.MediaColumns.MIME_TYPE))
    }

    @Test
    fun feedback() {
        asGuest()
        val screen = launch(FeedbackActivity::class.java)
        val content = screen.findViewById<TextView>(R.id.et_content)
        val counter = screen.findViewById<TextView>(R.id.tv_num)
        val submit = screen.findViewById<View>(R.id.btn_submit)
        // empty or blank content cannot be sent; the counter caps at 500
        assertFalse(submit.isEnabled)
        // Three spaces must keep submit disabled, as the empty field did.
        content.text = "   "
        assertFalse(submit.isEnabled)
        // 520 characters are set but only 500 remain, so the field itself caps the length and the
        // counter reads 500/500.
        content.text = "好".repeat(520)
        assertEquals(500, content.text.length)
        assertEquals("500/500", counter.text.toString())
        content.text = "修复后的照片有点偏色"
        // The ten-character sample sets the counter to 10/500.
        assertEquals("10/500", counter.text.toString())
        screen.findViewById<TextView>(R.id.et_phone).text = "13800001111"
        assertTrue(submit.isEnabled)
        // sent to /feedback/create, then the screen closes
        submit.performClick()
        assertTrue(runUntil { shown("提交成功") })
        assertTrue(runUntil { screen.isFinishing })
        // The request body is read back from the test server and checked by substring, so the
        // order of fields in the JSON does not matter. The whole recorded text is the failure
        // message.
        val sent = TestServer.hook("/test/feedback")
        assertTrue(sent, "\"intro\":\"修复后的照片有点偏色\"" in sent && "\"mobile\":\"13800001111\"" in sent)
    }

    @Test
    fun about() {
        asGuest()
        val screen = launch(AboutUsActivity::class.java)
        // This literal depends on the test build's version and channel.
        assertEquals("v1.0.0 official V6", screen.findViewById<TextView>(R.id.tv_app_version).text.toString())
        // the filing lines from the backend; tapping one opens its page
        val extra = screen.findViewById<android.view.ViewGroup>(R.id.extra_info_layout)
        assertTrue(runUntil { extra.visibility == View.VISIBLE })
        // texts collects every TextView under the layout, so exactly one filing line must be
        // there.
        assertEquals(listOf("ICP备案号：京ICP备00000000号"), texts(extra))
        // Empties earlier starts so that nextStartedActivity below is the filing link's intent.
        while (shadowOf(app).nextStartedActivity != null) Unit
        extra.getChildAt(0).performClick()
        assertEquals("${pages}icp.html", shadowOf(app).nextStartedActivity.getStringExtra(SimpleBrowserActivity.EXTRA_URL))
        // Waits between taps, as View.open does, before the next click.
        runUntil(300)
        screen.click(R.id.layout_privacy)
        val policy = shadowOf(app).nextStartedActivity
        assertEquals("${pages}policy.html?channel=official", policy.getStringExtra(SimpleBrowserActivity.EXTRA_URL))
        runUntil(300)
        screen.click(R.id.layout_service)
        assertEquals("${pages}service.html?channel=official", shadowOf(app).nextStartedActivity.getStringExtra(SimpleBrowserActivity.EXTRA_URL))
        // the browser screen shows the page it was given
        val browser = launch(SimpleBrowserActivity::class.java, policy)
        assertTrue(texts(browser.window.decorView).contains(policy.getStringExtra(SimpleBrowserActivity.EXTRA_TITLE)))
    }

}
