/*
 * Drives the first start of a fresh install up to the privacy dialog, then tests both answers to
 * it. Interstitials are counted as distinct views found by covering while waiting for any dialog
 * to show, and the privacy dialog is located by its agree button. Agreeing must keep the flag both
 * in memory and in MMKV's file on disk. Disagreeing must end the process with exit status 0,
 * caught through a temporary SecurityManager.
 */
package com.solsalix.photorepair

import android.app.Dialog
import android.os.Process
import android.view.View
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.solsalix.photorepair.ui.main.MainActivity
import com.whcy.photorepair.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowProcess
import java.security.Permission

/** A first run shows two interstitials, then the privacy dialog; agreeing is kept, refusing quits. */
class FirstRunTest : AppTest() {

    private val interstitial = "AD  插屏"

    /** A first start up to the privacy dialog, with the interstitials seen before it. */
    private fun firstRun(): Triple<MainActivity, Dialog, Int> {
        freshInstall()
        launchApp()
        val main = next<MainActivity>()
        val seen = mutableSetOf<View>()
        // A set counts each interstitial view once however many polls see it; the wait ends as
        // soon as any dialog is showing.
        runUntil { seen += main.covering(interstitial); ShadowDialog.getShownDialogs().any { it.isShowing } }
        return Triple(main, dialogWith(R.id.btn_agree)!!, seen.size)
    }

    @Test
    fun agreeIsKept() {
        val (main, privacy, interstitials) = firstRun()
        assertEquals(2, interstitials)
        assertTrue(main.covering(interstitial).isEmpty())
        privacy.click(R.id.btn_agree)
        // the flow goes on: the interstitial after the dialog
        assertTrue(runUntil { !privacy.isShowing && main.covering(interstitial).isNotEmpty() })
        assertTrue(AdLocalCache.isPrivacyAgree)
        assertEquals("true", mmkvOnDisk()["isPrivacyAgree"])

        // the next start skips it: after its two interstitials comes the new user's buy-card sheet
        val before = ShadowDialog.getShownDialogs().size
        val again = launch(MainActivity::class.java)
        // Only dialogs shown after this launch are looked at, so the first run's privacy dialog
        // does not count.
        assertTrue(runUntil { ShadowDialog.getShownDialogs().drop(before).any { it.findViewById<View>(R.id.tv_repair_count) != null } })
        assertTrue(ShadowDialog.getShownDialogs().drop(before).none { it.findViewById<View>(R.id.btn_agree) != null })
        assertFalse(again.isFinishing)
    }

    @Test
    fun disagreeQuits() {
        val (_, privacy, _) = firstRun()
        val previous = System.getSecurityManager()
        var exit: Int? = null
        // The manager lets every permission pass but turns System.exit into a SecurityException
        // that records the status, so the test JVM keeps running.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) {
                exit = status
                throw SecurityException("exit $status")
            }
        })
        try {
            privacy.click(R.id.btn_disagree)
        } catch (expected: SecurityException) {
        } finally {
            System.setSecurityManager(previous)
        }
        // Both ways of quitting must have happened: the process kill Robolectric records and exit
        // status 0.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
        assertEquals(0, exit)
        assertFalse(privacy.isShowing)
        assertFalse(AdLocalCache.isPrivacyAgree)
    }
}
