/*
 * Checks a first start from end to end and holds the helpers for starting from a clean state.
 * freshInstall clears the device and user stores and waits twice for a guest with assets. io runs
 * a suspend block on Dispatchers.IO while it polls the main looper. stored reads the user store's
 * file through a fresh DataStore over a copy. launchApp, next and the ad and dialog finders then
 * drive and inspect screens. The uncaught-exception check needs the handler from the companion to
 * be in place before the app's own.
 */
package com.solsalix.photorepair

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.ralterix.android.ad.core.AdSdk
import com.ralterix.android.ad.core.splash.SplashAdLauncherActivity
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.ralterix.android.repository.datastore.AppDataStore
import com.solsalix.photorepair.ui.fragment.RepairExplainFragment
import com.solsalix.photorepair.ui.main.MainActivity
import com.solsalix.photorepair.ui.tab1.Tab1Fragment
import com.solsalix.photorepair.ui.user.MineFragment
import com.tencent.mmkv.MMKV
import com.whcy.photorepair.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.Properties

/** A first start registers a guest, keeps its token and assets, and opens the three tabs. */
class StartTest : AppTest() {
    companion object {
        /** What reaches the handler in place before the app's (on a device the platform's: it logs and ends the process). */
        val platform = mutableListOf<Throwable>()

        @JvmStatic @BeforeClass
        fun platformHandler() = Thread.setDefaultUncaughtExceptionHandler { _, e -> platform += e }
    }

    @Test
    fun firstStart() {
        freshInstall()
        val splash = launchApp()
        assertTrue(splash is SplashAdLauncherActivity)
        val main = next<MainActivity>()
        val tabs = main.binding.tabLayout
        // Read from each tab's custom view, in tab order.
        assertEquals(listOf("浮窗", "布局", "我的"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tv_text).text.toString() })
        val pages = listOf(Tab1Fragment::class.java, RepairExplainFragment::class.java, MineFragment::class.java).map { it.name }
        // containsAll, so other fragments on the manager do not matter.
        assertTrue(runUntil { main.supportFragmentManager.fragments.map { it.javaClass.name }.containsAll(pages) })

        // on disk (what a restart reads): the guest's token, and the assets from the request that needs it (401 without)
        assertTrue(runUntil(30_000) { stored()[intPreferencesKey("is_give")] != null })
        val disk = stored()
        val token = disk[stringPreferencesKey("token")]!!
        // The server answers 200 for this token, so it is the live guest's.
        assertEquals(200, serverCode(token))
        assertEquals(token, runBlocking { users.tokenFlow().first() })
        val user = runBlocking { users.userInfoFlow().first() }!!
        assertTrue(user.isGuest)
        assertEquals(1, user.login_type)
        // The stored userId and the user object's id must agree.
        assertEquals(disk[intPreferencesKey("userId")], user.id)
        assertEquals(0, user.is_give)
        assertEquals(0, runBlocking { users.vipCount().first() })

        // an exception that no code catches goes on to that handler
        val crash = IllegalStateException("uncaught")
        // Thrown on a new thread that is then joined, so the handler has run before the assert.
        Thread { throw crash }.apply { start(); join() }
        assertTrue(crash in platform)
    }
}

/** A first install as the app's process-wide stores (which outlive a test in this JVM) see it: a new device id and its new guest, no answers. */
fun AppTest.freshInstall() {
    @Suppress("UNCHECKED_CAST")
    val device = field(koin<AppDataStore>(), "dataStore") as DataStore<Preferences>
    // waits for a guest with its assets: the app fetches them once it has seen the guest's token
    fun guest() = check(runUntil(30_000) { stored()[intPreferencesKey("is_give")] != null }) { "no guest login" }
    // Clears the device id and the user together, so the app sees a new device and must register a
    // guest.
    io { device.edit { it.clear() }; users.clearAll() }
    // a guest registration already under way may carry the old device id: register again
    guest()
    io { users.clearAll() }
    // the guest the app registers at its process start, in place before a main screen as on a device
    guest()
    AdLocalCache.isPrivacyAgree = false
    AdLocalCache.vipDialogShowed = false
    // Waits until the VIP flag has cleared after the reset.
    runUntil { !AdSdk.isVip }
}

/**
 * Runs [block] off the main thread while the main looper keeps running: a DataStore edit waits for
 * earlier edits, whose transforms run in their callers' context (the app's run on the main thread).
 */
fun <T> AppTest.io(block: suspend () -> T): T {
    // async on IO, so the block does not occupy the main looper that the app's DataStore
    // transforms may need.
    val job = CoroutineScope(Dispatchers.IO).async { block() }
    // runUntil pumps the main looper for up to 30 s; check throws "timed out" if the block has not
    // finished.
    check(runUntil(30_000) { job.isCompleted }) { "timed out" }
    // The job is done, so await returns at once or rethrows the block's exception.
    return runBlocking { job.await() }
}

/**
 * Only looks at fields declared on the object's own class, not its superclasses; !! throws if the
 * value is null.
 */
fun field(obj: Any, name: String): Any = obj.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(obj)!!

/** The user store as a restarted process would read it: its file on disk, read afresh. */
fun stored(): Preferences {
    @Suppress("UNCHECKED_CAST")
    val file = (field(field(field(users, "dataStore"), "delegate"), "produceFile") as () -> File)()
    if (!file.exists()) return emptyPreferences()
    // createTempFile creates the file, and it is deleted first because copyTo refuses an existing
    // target by default.
    val copy = File.createTempFile("restart", ".preferences_pb").apply { delete(); file.copyTo(this) }
    // A new DataStore has no cache, so this reads the bytes as they are on disk.
    return runBlocking { PreferenceDataStoreFactory.create { copy }.data.first() }
}

/**
 * Reads the default MMKV's private file field and parses that file as java.util.Properties.
 */
fun mmkvOnDisk() = Properties().apply { (field(MMKV.defaultMMKV(), "file") as File).inputStream().use { load(it) } }

/** Starts the app the way the launcher does: the manifest's MAIN/LAUNCHER activity. */
fun AppTest.launchApp(): Activity {
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    @Suppress("UNCHECKED_CAST")
    return launch(Class.forName(intent.component!!.className) as Class<Activity>, intent)
}

@Suppress("UNCHECKED_CAST")
fun <T : Activity> AppTest.next(): T {
    // peek leaves the intent in the queue for launchNext to take.
    check(runUntil { shadowOf(app).peekNextStartedActivity() != null }) { "no activity started" }
    // The cast is unchecked, so a wrong activity type fails only where the caller uses it.
    return launchNext() as T
}

fun Activity.content(): ViewGroup = findViewById(android.R.id.content)

/** The full-screen ad creatives (interstitial, reward) with [label] covering the activity's content. */
fun Activity.covering(label: String) = ads(content(), label).filter { it.parent === content() }

/** The ad creatives in [root] with [label] (the stand-in network's "AD  插屏" etc., the house ads' "AD  推荐"). */
fun ads(root: View?, label: String): List<View> = when (root) {
    is TextView -> if (root.text.toString() == label) listOf(root.parent as View) else emptyList()
    is ViewGroup -> (0 until root.childCount).flatMap { ads(root.getChildAt(it), label) }
    else -> emptyList()
}

/** Waits until a dialog showing the view [id] is up. */
fun AppTest.dialogWith(id: Int, millis: Long = 30_000): Dialog? {
    // Waits up to millis without checking the result; the lookup below returns null if no such
    // dialog showed.
    runUntil(millis) { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(id) != null } }
    // lastOrNull picks the most recently shown matching dialog.
    return ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }
}

fun Dialog.click(id: Int) = findViewById<View>(id).performClick()
