/*
 * Gives every screen one lifecycle skeleton. The setup hooks run once from onCreate, and EventBus
 * registration is paired with unregistration in onDestroy. hasSubscribers decides whether to
 * register at all by walking the class chain up to the first android class.
 */
package com.solsalix.photorepair.ui.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/** Screens call setContentView in initView; onCreate runs initView, setListener, initData, initAd. */
abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (hasSubscribers(this)) EventBus.getDefault().register(this)
        initView()
        // Runs after initView, so the subclass has already set its content view when the status
        // bar is styled.
        if (isImmersiveEnabled()) ImmersionBar.with(this).transparentStatusBar().init()
        setListener()
        initData()
        initAd()
    }

    override fun onDestroy() {
        // The isRegistered check matches the conditional register in onCreate, so classes that
        // were never registered are skipped here too.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    abstract fun initView()
    open fun setListener() {}
    open fun initData() {}
    open fun initAd() {}
    open fun isImmersiveEnabled(): Boolean = false
}

/** True when the class declares @Subscribe methods, so EventBus may register it. */
internal fun hasSubscribers(target: Any): Boolean =
    generateSequence<Class<*>>(target.javaClass) { it.superclass }.takeWhile { !it.name.startsWith("android") }
        .any { c -> c.declaredMethods.any { it.isAnnotationPresent(Subscribe::class.java) } }
