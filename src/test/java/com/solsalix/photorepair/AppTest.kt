/*
 * Gives every Robolectric test the same harness: TestServer.ensure runs once per class before any
 * test, installProviders runs before each test, and Koin is stopped after each so the next test's
 * App starts a fresh container. Tests drive the app with runUntil and turn the intents it started
 * into set-up activities with launch and launchNext.
 */
package com.solsalix.photorepair

import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the app as Robolectric hosts it, against the stand-in server, one fresh App per test. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        @JvmStatic @BeforeClass
        fun server() = TestServer.ensure()
    }

    val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun host() = installProviders()

    @After
    fun stop() { stopKoin() }

    /** Lets the main looper and the app's background work run for [millis] of app time until [done]. */
    fun runUntil(millis: Long = 30_000, done: () -> Boolean = { false }): Boolean {
        // The deadline is wall-clock time, but each pass advances the main looper's clock by 100
        // ms and then sleeps 20 ms. Delayed main-thread work such as countdowns and debounces can
        // therefore run up to five times faster than real time, while background threads still get
        // real time to progress.
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(20)
        }
        // A last check after the deadline, so a condition that became true during the final sleep
        // still counts.
        return done()
    }

    fun <T : Activity> launch(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /** The next activity the app started, launched in turn. */
    fun launchNext(): Activity? = shadowOf(app).nextStartedActivity?.let {
        @Suppress("UNCHECKED_CAST")
        launch(Class.forName(it.component!!.className) as Class<Activity>, it)
    }
}
