/*
 * Mirrors BaseActivity for fragments. EventBus registration spans onCreate to onDestroy, while the
 * setup hooks run from onViewCreated, so they run again each time the view is recreated.
 */
package com.solsalix.photorepair.ui.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.EventBus

/** Subclasses inflate in onCreateView; onViewCreated runs initView, setListener, initData, initAd. */
abstract class BaseFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (hasSubscribers(this)) EventBus.getDefault().register(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Unlike BaseActivity, the status bar is styled before initView, because the view already
        // exists at this point.
        if (isImmersiveEnabled()) ImmersionBar.with(this).transparentStatusBar().init()
        initView()
        setListener()
        initData()
        initAd()
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * initView is optional here, unlike in BaseActivity, where it is abstract.
     */
    open fun initView() {}
    open fun setListener() {}
    open fun initData() {}
    open fun initAd() {}
    open fun isImmersiveEnabled(): Boolean = false
}
