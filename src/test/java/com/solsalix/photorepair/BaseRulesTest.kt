/*
 * Checks behaviour shared by the app's screens by driving real activities. It covers EventBus
 * registration that follows the activity and fragment lifecycle, click debouncing, the order in
 * which a screen's setup hooks run, and the size and gravity of a dialog window. Results are read
 * back from views, the fragment manager and Robolectric's queue of started activities.
 */
package com.solsalix.photorepair

import android.content.Intent
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.solsalix.photorepair.dialog.LoginAgreeDialog
import com.solsalix.photorepair.ui.SimpleBrowserActivity
import com.solsalix.photorepair.ui.login.LoginActivity
import com.solsalix.photorepair.ui.main.MainActivity
import com.solsalix.photorepair.ui.tab1.Tab1Fragment
import com.solsalix.photorepair.ui.user.AboutUsActivity
import com.solsalix.photorepair.ui.user.MineFragment
import com.whcy.photorepair.R
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The base classes' rules the other tests rest on (EventBus delivery, hook order, dialog size and gravity, debounce), on the app's screens. */
class BaseRulesTest : AppTest() {

    /**
     * Waits until a fragment of type T has a view, since pager pages are created after setup;
     * single() then fails if two such fragments exist.
     */
    private inline fun <reified T> MainActivity.page(): T {
        check(runUntil { supportFragmentManager.fragments.any { it is T && it.view != null } }) { "no page" }
        return supportFragmentManager.fragments.filterIsInstance<T>().single()
    }

    /**
     * Drains Robolectric's queue of started intents, so each call returns only what was started
     * since the previous call; an empty list means no screen was opened.
     */
    private fun started(): List<Intent> = generateSequence { shadowOf(app).nextStartedActivity }.toList()

    /**
     * Depth-first search for the first WebView in the view tree, returning null when there is
     * none.
     */
    private fun webView(v: View): WebView? =
        v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    @Test
    fun eventBusWhileAlive() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        val tab1 = main.page<Tab1Fragment>()
        assertTrue(EventBus.getDefault().isRegistered(main))
        assertTrue(EventBus.getDefault().isRegistered(tab1))
        // Tab1's repair entry posts MainTabSwitchEvent(1); MainActivity's subscriber switches the pager
        tab1.requireView().findViewById<View>(R.id.layout_repair)!!.performClick()
        assertEquals(1, main.binding.viewPager.currentItem)
        assertEquals(1, main.binding.tabLayout.selectedTabPosition)
        // Destroying the activity also tears down its fragments, so both subscribers must be
        // unregistered afterwards.
        controller.pause().stop().destroy()
        assertFalse(EventBus.getDefault().isRegistered(main))
        assertFalse(EventBus.getDefault().isRegistered(tab1))
    }

    @Test
    fun debounceAndHookOrder() {
        val main = launch(MainActivity::class.java)
        val about = main.page<MineFragment>().requireView().findViewById<View>(R.id.layout_about)!!
        // Empties the started-activity queue so the taps below are counted from zero.
        started()
        // two quick taps open one screen; a tap within 200 ms is dropped, one after it passes
        about.performClick()
        about.performClick()
        assertEquals(listOf(AboutUsActivity::class.java.name), started().map { it.component!!.className })
        // The looper clock now stands 150 ms after the first accepted tap, inside the 200 ms
        // window, so the next tap opens nothing. After 100 ms more it stands at 250 ms and the tap
        // passes. The window therefore runs from the last accepted tap, not from the dropped one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))
        about.performClick()
        assertEquals(0, started().size)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        about.performClick()
        val again = started().single()
        // AboutUs binds its views in initView and wires them in setListener; the browser loads in
        // initData into the WebView made in initView
        launch(AboutUsActivity::class.java, again).click(R.id.layout_privacy)
        // launchNext builds the activity from the very intent the privacy row started, so the URL
        // extra is the one the About screen put in.
        val browser = launchNext() as SimpleBrowserActivity
        val url = browser.intent.getStringExtra(SimpleBrowserActivity.EXTRA_URL)!!
        // Only the prefix is compared, because the started URL may carry more after the configured
        // policy address.
        assertTrue(url.startsWith(GlobalContext.get().getProperty<String>("policyUrl")!!))
        assertEquals(url, shadowOf(webView(browser.content())!!).lastLoadedUrl)
    }

    @Test
    fun dialogWidthAndGravity() {
        val login = launch(LoginActivity::class.java)
        login.binding.etPhone.setText(newMobile())
        login.binding.etCode.setText("123456")
        // agreement unticked: LoginAgreeDialog (304 dp, centred) is shown through showDialog
        login.click(R.id.btn_login)
        val fm = login.supportFragmentManager
        assertTrue(runUntil { fm.fragments.any { it is LoginAgreeDialog && it.dialog?.isShowing == true } })
        val agree = fm.fragments.filterIsInstance<LoginAgreeDialog>().single()
        val attrs = agree.dialog!!.window!!.attributes
        val screen = login.resources.displayMetrics.widthPixels
        // 304 dp is converted to pixels with rounding: at density 1.0 that is 304 px, at 2.0 it is
        // 608.
        assertEquals((304 * login.resources.displayMetrics.density + 0.5f).toInt(), attrs.width)
        // getDialogWidth must agree with the window for the same screen width, tying the dialog's
        // own answer to what was applied.
        assertEquals(agree.getDialogWidth(screen), attrs.width)
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, attrs.height)
        assertEquals(Gravity.CENTER, attrs.gravity)
    }
}
