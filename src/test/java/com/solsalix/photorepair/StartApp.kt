/*
 * A runner, not an assertion test. Under Robolectric with native graphics at a fixed phone size,
 * start launches the app and, for a wall-clock period, runs the main looper, opens each activity
 * the app starts and records each dialog that shows. show records each screen once, keyed by its
 * activity or dialog object. It prints the screen's visible texts and writes a PNG numbered in
 * order of first appearance.
 */
package com.solsalix.photorepair

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * README's start command: runs the app in Robolectric from the manifest's MAIN/LAUNCHER activity, follows the
 * screens it opens, prints each screen and dialog it reaches with the texts on it and writes a PNG of it to
 * target/screens. Nothing more: it taps nothing.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-hdpi")
class StartApp {
    companion object {
        /**
         * Starts the test server once for the class, before any screen needs it.
         */
        @JvmStatic @org.junit.BeforeClass
        fun server() = TestServer.ensure()
    }

    private val out = File("target/screens").apply { mkdirs() }
    /**
     * Keys already shown. The final call passes a new Any(), so the last screen is always printed.
     */
    private val printed = mutableSetOf<Any>()

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        installProviders()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var current: Activity = open(launch)
        // The run time comes from the start.seconds system property, 20 by default, which gives 20
        // 000 ms.
        val end = System.currentTimeMillis() + (System.getProperty("start.seconds") ?: "20").toLong() * 1000
        while (System.currentTimeMillis() < end) {
            // Advances the looper's clock 200 ms each round; the real sleep gives background
            // threads time to work.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(50)
            // Takes at most one started activity per round, and the last one opened becomes
            // current.
            shadowOf(app).nextStartedActivity?.let { current = open(it) }
            // Every showing dialog is passed each round but printed only the first time.
            ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { show(it.javaClass.name, it, it.window!!.decorView) }
        }
        show(current.javaClass.name + " (last)", Any(), current.window.decorView)
    }

    private fun open(intent: android.content.Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        // setup takes the activity through create, start and resume.
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        show(cls.name, activity, activity.window.decorView)
        return activity
    }

    private fun show(name: String, key: Any, root: View) {
        if (!printed.add(key)) return
        val texts = mutableListOf<String>()
        fun walk(v: View) {
            // Skips hidden subtrees entirely.
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) texts += v.text.toString().replace('\n', ' ')
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        // printed.size already counts this key, so the first screen is numbered 01.
        val png = File(out, "%02d-%s.png".format(printed.size, name.substringAfterLast('.').replace(' ', '_')))
        // A view not yet laid out has zero size and gets no PNG, but its path is still printed.
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        println("== SCREEN $name  [${png.path}]")
        println("   texts: " + texts.joinToString(" | "))
    }
}
