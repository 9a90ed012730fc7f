/*
 * Logs in and out through LoginActivity and UserSettingActivity against the test server, reading
 * the outcome from the local user record. That record shows login_type 2 after a phone login, 3
 * after WeChat, and a guest otherwise. Taps that need the agreement first raise LoginAgreeDialog:
 * its right button ticks the box and carries on, while the left one cancels. WeChat is absent on
 * the host, so its answers are delivered by launching the SDK entry activities with a built
 * response intent.
 */
package com.solsalix.photorepair

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import com.solsalix.photorepair.dialog.LoginAgreeDialog
import com.solsalix.photorepair.ui.login.LoginActivity
import com.solsalix.photorepair.ui.user.UserSettingActivity
import com.solsalix.photorepair.ui.vip.VipActivity
import com.solsalix.photorepair.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.whcy.photorepair.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Phone + SMS code login, WeChat login, logout and unregister, through the login and settings screens. */
class LoginTest : AppTest() {

    /**
     * Null while no agreement dialog is attached; singleOrNull also gives null if two were.
     */
    private fun agreeDialog(login: LoginActivity) =
        login.supportFragmentManager.fragments.filterIsInstance<LoginAgreeDialog>().singleOrNull()

    @Test
    fun phoneLogin() {
        asGuest()
        val login = launch(LoginActivity::class.java, Intent(app, LoginActivity::class.java).putExtra("OPEN_VIP", true))
        val mobile = newMobile()
        login.binding.etPhone.setText(mobile)
        login.click(R.id.btn_code)
        // the code is sent and the button counts down from 59 s
        assertTrue(runUntil { login.binding.btnCode.text == "58s" && !login.binding.btnCode.isEnabled })
        assertTrue(shown("验证码已成功发送"))
        // The server reports the code it sent for this number, so the test logs in with the real
        // code.
        login.binding.etCode.setText(TestServer.smsCode(mobile))
        assertTrue(login.binding.btnLogin.isEnabled)
        // agreement unticked: LoginAgreeDialog asks first; agreeing ticks it and logs in
        login.click(R.id.btn_login)
        // The result is not asserted; the !! on the next line fails if the dialog never came.
        runUntil { agreeDialog(login) != null }
        agreeDialog(login)!!.binding.btnRight.performClick()
        assertTrue(runUntil { login.isFinishing })
        assertTrue(login.binding.mustCheckBox.isChecked)
        assertTrue(shown("登录成功"))
        val user = users.getUserInfo()
        assertEquals(mobile, user.mobile)
        assertFalse(user.isGuest)
        assertEquals(2, user.login_type)
        // OPEN_VIP: the VIP screen opens after login
        assertEquals(VipActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun refusesBadInput() {
        asGuest()
        val login = launch(LoginActivity::class.java)
        // unticked agreement: the dialog shows, cancelling it logs nobody in
        login.binding.etPhone.setText(newMobile())
        login.binding.etCode.setText("123456")
        login.click(R.id.btn_login)
        runUntil(2_000) { agreeDialog(login) != null }
        agreeDialog(login)!!.binding.btnLeft.performClick()
        assertTrue(runUntil { agreeDialog(login) == null })
        assertFalse(login.binding.mustCheckBox.isChecked)
        // The box is ticked by hand so the checks that follow are about the phone number and code,
        // not the agreement.
        login.click(R.id.must_check_box)
        assertTrue(login.binding.mustCheckBox.isChecked)
        // a wrong phone number is refused for the code and for login
        login.binding.etPhone.setText("12812345678")
        login.click(R.id.btn_code)
        assertTrue(runUntil { shown("手机号格式不正确") })
        // The button stays enabled, so no countdown started for the refused number.
        assertTrue(login.binding.btnCode.isEnabled)
        // an empty code keeps login disabled, a blank one is refused
        login.binding.etPhone.setText(newMobile())
        login.binding.etCode.setText("")
        assertFalse(login.binding.btnLogin.isEnabled)
        // A code of spaces is non-empty, so the tap goes through, and the blank-code check refuses
        // it.
        login.binding.etCode.setText("  ")
        runUntil(300)
        login.click(R.id.btn_login)
        assertTrue(runUntil { shown("请填写验证码") })
        // An extra second makes sure no login completes after the message.
        runUntil(1_000)
        assertFalse(login.isFinishing)
        assertTrue(users.getUserInfo().isGuest)
    }

    @Test
    fun agreeingStillChecksThePhone() {
        asGuest()
        val login = launch(LoginActivity::class.java)
        login.binding.etPhone.setText("12812345678")
        login.binding.etCode.setText("123456")
        login.click(R.id.btn_login)
        runUntil(2_000) { agreeDialog(login) != null }
        // Agreeing ticks the box and retries the login, which then fails on the phone number.
        agreeDialog(login)!!.binding.btnRight.performClick()
        assertTrue(runUntil { shown("手机号格式不正确") })
        assertTrue(login.binding.mustCheckBox.isChecked)
        assertTrue(users.getUserInfo().isGuest)
    }

    @Test
    fun wechatLogin() {
        asGuest()
        val login = launch(LoginActivity::class.java)
        login.click(R.id.must_check_box)
        login.click(R.id.btn_wechat)
        // no WeChat on the host: the SDK says it is not installed
        assertTrue(runUntil { shown("您尚未安装微信") })
        // WeChat answers an auth request through WXEntryActivity: its code logs in
        val entry = launch(WXEntryActivity::class.java, wxAnswer(WXEntryActivity::class.java, SendAuth.Resp().apply { errCode = 0; code = "wx-code" }))
        assertTrue(entry.isFinishing)
        assertTrue(runUntil { login.isFinishing })
        val user = users.getUserInfo()
        assertFalse(user.isGuest)
        assertEquals(3, user.login_type)
    }

    @Test
    fun logoutAndUnregister() {
        val mobile = loginNewUser()
        var old = token()!!
        var settings = launch(UserSettingActivity::class.java)
        val name = settings.findViewById<TextView>(R.id.tv_name)
        // The name masks the middle of the number: 13812345678 shows as 138xxxx5678.
        assertTrue(runUntil { name.text == mobile.take(3) + "xxxx" + mobile.takeLast(4) })
        // logout: the exit dialog's confirm signs out back to a guest
        settings.click(R.id.layout_logout)
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.must_agree_any).performClick()
        // Signing out leaves a new guest token, so the token must be present and differ from the
        // old one.
        assertTrue(runUntil { settings.isFinishing && token().let { it != null && it != old } && users.getUserInfo().isGuest })
        assertTrue(shown("退出登录成功"))
        // The old token must be refused by the server with 401 once the session ends.
        assertEquals(401, serverCode(old))

        // unregister: confirm is held back by a 10 s countdown, then removes the account
        loginNewUser()
        old = token()!!
        settings = launch(UserSettingActivity::class.java)
        settings.click(R.id.layout_unregister)
        val confirm = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.must_agree_any)
        // Reads the button's solid fill colour so the enabled and disabled states can be told
        // apart.
        val fill = { (confirm.background as GradientDrawable).color!!.defaultColor }
        assertFalse(confirm.isEnabled)
        assertEquals(app.getColor(R.color.disabledColor), fill())
        assertTrue(runUntil(5_000) { confirm.text.startsWith("确认退出(") })
        // 15 s of wall time leaves ample room for the 10 s countdown, which runUntil's 100 ms
        // looper steps run faster than real time.
        assertTrue(runUntil(15_000) { confirm.isEnabled })
        // enabled: the primary colour under its (white) text
        assertEquals(app.getColor(R.color.primaryColor), fill())
        // Text and fill must differ so the label stays visible on the button.
        assertNotEquals(confirm.currentTextColor, fill())
        confirm.performClick()
        assertTrue(runUntil { settings.isFinishing && token().let { it != null && it != old } && users.getUserInfo().isGuest })
        assertTrue(shown("注销成功"))
        assertEquals(401, serverCode(old))
    }
}
