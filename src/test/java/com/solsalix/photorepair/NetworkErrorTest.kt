/*
 * Checks that failures reach callers as Result.Error with a code, not as exceptions, at three
 * levels: a repository call, a screen meeting the same kind of server code, and Retrofit or
 * download calls that cannot connect. Everything runs in one test in order. The host property
 * change near the end comes after every call that needs the real server.
 */
package com.solsalix.photorepair

import com.ralterix.android.repository.network.Result
import com.ralterix.android.repository.network.ResultFlowTransformer
import com.ralterix.android.repository.network.api.service.UserService
import com.ralterix.android.repository.repo.login.LoginRepository
import com.ralterix.android.repository.repo.repair.RepairRepository
import com.ralterix.android.repository.repo.user.UserInfoRepository
import com.solsalix.photorepair.ui.login.LoginActivity
import com.solsalix.photorepair.ui.vip.VipActivity
import com.whcy.photorepair.R
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import retrofit2.Retrofit
import java.io.File

/** The network calls' error branches (a server error code, no network) end as errors, not crashes. */
class NetworkErrorTest : AppTest() {

    @Test
    fun errorBranches() {
        asGuest()
        // a server error code: a wrong SMS code is Error(1001) to the caller ...
        val mobile = newMobile()
        val login = koin<LoginRepository>()
        runBlocking { login.sendVerifyCode(mobile) }
        // Picks a code certain to differ from the one the server issued: 000000, or 111111 if
        // 000000 is the real one.
        val wrong = if (TestServer.smsCode(mobile) == "000000") "111111" else "000000"
        val answer = runBlocking { login.phoneRegister(mobile, wrong) }
        // A ClassCastException here means the call succeeded.
        assertEquals(1001, (answer as Result.Error).exception.code)
        assertEquals("验证码错误或已过期", answer.exception.message)
        // ... and on the login screen nobody is logged in, the screen stays
        val screen = launch(LoginActivity::class.java)
        // Ticks the consent box so that the login tap goes on to the request.
        screen.click(R.id.must_check_box)
        screen.binding.etPhone.setText(mobile)
        screen.binding.etCode.setText(wrong)
        screen.click(R.id.btn_login)
        // A fixed wait: the checks below assert that nothing changed, so there is no condition to
        // wait for.
        runUntil(2_000)
        assertFalse(screen.isFinishing)
        assertFalse(shown("登录成功"))
        assertTrue(users.getUserInfo().isGuest)

        // a server error code on a screen: a free card already claimed (1003) is told, not added
        loginNewUser()
        val vip = launch(VipActivity::class.java)
        // The free-card row, id -1, heads the list while the user has not claimed it.
        assertTrue(runUntil { vip.mAdapter.data.firstOrNull()?.id == -1 })
        // Claims the free card directly through the repository, so the row's own claim then meets
        // the already-claimed answer.
        io { koin<UserInfoRepository>().giveNew() }
        runUntil(300)
        vip.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.layout_new_reward).performClick()
        assertTrue(runUntil { shown("您已领取过免费次数") })
        assertEquals(-1, vip.mAdapter.data.first().id)

        // no network: with the Koin 'host' pointed at a closed port, a call through the app's Retrofit is Error(-1)
        GlobalContext.get().setProperty("host", "http://127.0.0.1:1/")
        val offline = koin<Retrofit>().create(UserService::class.java)
        val list = runBlocking { koin<ResultFlowTransformer>().transform({ offline.getVipList(hashMapOf()) }) { it } }
        assertEquals(-1, (list as Result.Error).exception.code)
        // and a download from an unreachable address ends in Error(-100) after Loading
        val target = File(app.filesDir, "never.jpg")
        val steps = runBlocking { koin<RepairRepository>().downloadFile("http://127.0.0.1:1/x.jpg", target.path).toList() }
        assertTrue(steps.first() is Result.Loading)
        assertEquals(-100, (steps.last() as Result.Error).exception.code)
        // A failed download must leave no file at the target path.
        assertFalse(target.exists())
    }
}
