/*
 * Small helpers used by every test: Koin lookups, collecting texts from a view tree, detecting
 * shown messages, creating users through the repositories, reading a server answer directly, and
 * building a WeChat response intent. They read process-wide state: the Koin container, and
 * Robolectric's lists of shown dialogs and toasts. Their results therefore cover everything shown
 * during the current test.
 */
package com.solsalix.photorepair

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralterix.android.repository.datastore.UserDataStore
import com.ralterix.android.repository.repo.login.LoginRepository
import com.ralterix.android.repository.repo.user.UserInfoRepository
import com.tencent.mm.opensdk.modelbase.BaseResp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/** Shared steps of the Login, Mine and Buy tests: what a screen shows, and the user the app has stored. */
inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

/**
 * A getter, so each use asks Koin again.
 */
val users get() = koin<UserDataStore>()

/**
 * Depth-first in child order. Views that are neither TextView nor ViewGroup add nothing, and a
 * null view gives an empty list.
 */
fun texts(v: View?): List<String> = when (v) {
    is TextView -> listOf(v.text.toString())
    is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else -> emptyList()
}

/** Whether a dialog (the app's tip "toasts" are dialogs) or a toast has shown [text] during this test. */
fun shown(text: String): Boolean =
    ShadowDialog.getShownDialogs().any { d -> texts(d.window?.decorView).any { text in it } } ||
        shadowOf(RuntimeEnvironment.getApplication()).shownToasts.any { t -> texts(t.view).any { text in it } }

/**
 * Throws if the activity has no view with this id.
 */
fun Activity.click(id: Int) = findViewById<View>(id).performClick()

/**
 * 139 followed by a random eight-digit number, so repeated runs rarely reuse a mobile.
 */
fun newMobile() = "139" + (10_000_000..99_999_999).random()

/** Signs a new phone user in through the repositories, assets loaded (set-up for screens that start logged in). */
fun AppTest.loginNewUser(): String {
    val mobile = newMobile()
    val repo = koin<LoginRepository>()
    io {
        repo.sendVerifyCode(mobile)
        // The code is read back from the test server for this mobile, so the send must come first.
        repo.phoneRegister(mobile, TestServer.smsCode(mobile))
        koin<UserInfoRepository>().getAssetInfo() // what the app does on a new token, done here at once
    }
    return mobile
}

/**
 * Null while no token is stored.
 */
fun token(): String? = runBlocking { users.tokenFlow().first() }

/** Starts each test as a guest: the stored user is cleared and the app registers its guest again. */
fun AppTest.asGuest() {
    io { users.clearAll() }
    // login_type 1 is the type StartTest finds on a stored guest.
    check(runUntil { token() != null && users.getUserInfo().login_type == 1 }) { "no guest login" }
}

/** The code the server answers /customer/asset with for [token] (answers are AES-encrypted with the requestKey). */
fun serverCode(token: String): Int {
    // Posts with only the token header and an empty body. It then Base64-decodes and
    // AES/CBC-decrypts the answer and reads its first numeric code field with a regex; StartTest
    // expects 200 for a live token.
    val connection = URL("http://127.0.0.1:${TestServer.PORT}/customer/asset").openConnection() as HttpURLConnection
    connection.requestMethod = "POST"
    connection.doOutput = true
    connection.setRequestProperty("token", token)
    connection.outputStream.close()
    val key = SecretKeySpec("photorepair12345".toByteArray(), "AES")
    val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding").apply { init(Cipher.DECRYPT_MODE, key, IvParameterSpec(key.encoded)) }
    val json = String(cipher.doFinal(Base64.getDecoder().decode(connection.inputStream.bufferedReader().readText())))
    return Regex("\"code\":(\\d+)").find(json)!!.groupValues[1].toInt()
}

/** The intent WeChat opens the app's wxapi entry activity with to hand back [resp] (checked by the SDK's handleIntent). */
fun wxAnswer(cls: Class<*>, resp: BaseResp): Intent {
    // The content, SDK version and package also go into the checksum extra, so all four extras
    // must agree.
    val content = "weixin://sendresp"
    val sdk = 0x28000000
    val extras = Bundle().also { resp.toBundle(it) }
    return Intent(RuntimeEnvironment.getApplication(), cls).putExtras(extras)
        .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
        .putExtra("_mmessage_content", content)
        .putExtra("_mmessage_sdkVersion", sdk)
        .putExtra("_mmessage_appPackage", "com.tencent.mm")
        .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, "com.tencent.mm"))
        .putExtra("_wxapi_command_type", resp.type)
}
