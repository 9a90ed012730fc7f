/*
 * Builds a house ad's view in code on show, attaches it to a container or to the activity's
 * content, and reports through an AdRenderCallback. Each instance moves one way: show attaches the
 * view and sets adView, and finish runs at most once, destroying the view before reporting. `kind`
 * decides the view's height, whether the ad closes itself, and whether closing counts as a reward.
 */
package com.ralterix.android.ad.core

import android.app.Activity
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ralterix.android.ad.utils.AdLog
import com.ralterix.android.ad.utils.DisplayHelper
import java.util.UUID

/**
 * A black-mode house ad, made from the app's own icon and name. Feed ads stay until closed; the
 * others close themselves after [SHOW_MILLIS] (a reward ad rewards on close).
 */
abstract class LocalAd internal constructor(private val kind: Int) : Ad {
    /**
     * For a reward ad this is "local-2-" plus a random UUID, distinct per instance.
     */
    private val id = "local-$kind-${UUID.randomUUID()}"
    /**
     * Never reset, so each instance reports its close at most once.
     */
    private var finished = false

    final override var adView: View? = null
        private set

    override fun uniqueId(): String = id

    /**
     * Detaches the view and clears adView; a second call finds it null and does nothing.
     */
    override fun destroy() {
        adView?.let { DisplayHelper.removeFromParent(it) }
        adView = null
    }

    internal fun show(activity: Activity, container: ViewGroup?, callback: AdRenderCallback?) {
        // Refuses with 40002, building nothing, when this instance already has a view or the
        // activity is finishing or destroyed.
        if (adView != null || activity.isFinishing || activity.isDestroyed) {
            callback?.onError(40002)
            return
        }
        // Sizes below are dp converted to pixels, e.g. the 48 dp icon is 144 px at density 3.
        val dp = activity.resources.displayMetrics.density
        val view = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setBackgroundColor(Color.WHITE)
            elevation = 100 * dp
            // Clickable, so the cover consumes touches instead of passing them to the views
            // beneath it.
            isClickable = true
            addView(ImageView(activity).apply {
                setImageDrawable(activity.applicationInfo.loadIcon(activity.packageManager))
            }, LinearLayout.LayoutParams((48 * dp).toInt(), (48 * dp).toInt()))
            addView(TextView(activity).apply {
                text = AdSdk.config.appInfoProvider.getAppName()
                textSize = 20f
                setTextColor(Color.BLACK)
            })
            addView(TextView(activity).apply { text = "AD  推荐" })
            addView(TextView(activity).apply {
                text = "关闭"
                contentDescription = "close"
                setPadding((12 * dp).toInt(), (8 * dp).toInt(), (12 * dp).toInt(), (8 * dp).toInt())
                setOnClickListener { finish(callback) }
            })
        }
        val parent = container ?: activity.findViewById<ViewGroup>(android.R.id.content)
        // Feed ads take a 120 dp strip (360 px at density 3), and every other kind fills the
        // parent.
        parent.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, if (kind == FEED) (120 * dp).toInt() else ViewGroup.LayoutParams.MATCH_PARENT))
        adView = view
        AdLog.i("CJAdSdk.LocalAd", "house ad shown: $id")
        callback?.onAdShow(this)
        // The delayed close goes through finish, so it does nothing if the user already closed the
        // ad.
        if (kind != FEED) Handler(Looper.getMainLooper()).postDelayed({ finish(callback) }, SHOW_MILLIS)
    }

    private fun finish(callback: AdRenderCallback?) {
        if (finished || adView == null) return
        finished = true
        destroy()
        // The reward is reported before onAdClose because RewardAdCallback reads its earned flag
        // there.
        if (kind == REWARD) (callback as? RewardAdRenderCallback)?.onRewardEarned()
        callback?.onAdClose(this)
    }

    internal companion object {
        const val FEED = 0
        const val INTERSTITIAL = 1
        const val REWARD = 2
        const val SPLASH = 3
        const val SHOW_MILLIS = 1000L
    }
}

/**
 * Shows a house ad in [container], or over the activity's content when it is null.
 */
open class LocalAdRenderer<T : LocalAd>(private val activity: Activity, private val container: ViewGroup?) :
    AdRenderer<T, AdRenderCallback> {
    /**
     * A null container makes show attach to android.R.id.content.
     */
    override fun render(ad: T, callback: AdRenderCallback?) = ad.show(activity, container, callback)
}
