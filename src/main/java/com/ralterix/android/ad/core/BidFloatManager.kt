/*
 * Shows the business id as a floating label at the top end of each activity's content frame,
 * acting as an activity lifecycle listener. On resume it attaches the label from the cached id.
 * When an activity is created while the cached id is empty, it collects the id flow on the SDK
 * scope and attaches the label once a non-empty id arrives. Collectors are kept per activity and
 * cancelled when that activity is destroyed.
 */
package com.ralterix.android.ad.core

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import com.ralterix.android.ad.utils.AdLog
import com.ralterix.android.ad.utils.DisplayHelper
import com.whcy.photorepair.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 在页面右上角显示 businessId 浮层
 *
 */
class BidFloatManager : Application.ActivityLifecycleCallbacks {

    // One collector per activity created while the id was empty, cancelled when that activity goes.
    private val businessIdJobs = HashMap<Activity, Job>()
    /**
     * Only activities created before an id is known get a collector; later ones rely on
     * onActivityResumed.
     */
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        if (AdConfigCache.businessId.isEmpty()) {
            AdLog.log("CJAdSdk","businessId is empty , start to observe flow.")
            // collectLatest drops unfinished handling of an older id when a newer one arrives;
            // empty ids are ignored by attachBidView.
            businessIdJobs[activity] = AdSdk.scope.value.launch {
                AdConfigCache.businessIdFlow.collectLatest {
                    attachBidView(activity, it)
                }
            }
        }
    }


    companion object {

        /**
         * Adds the label unless one with the float view id already exists in the content frame,
         * while force adds another regardless. Empty ids add nothing.
         */
        internal fun attachBidView(activity: Activity, businessId: String, force: Boolean = false) {
            if (businessId.isEmpty()) {
                return
            }
            val layout = activity.window.decorView.findViewById(android.R.id.content) as FrameLayout

            // The top margin is the status bar height, or 30dp rounded when that height is not
            // positive: at density 3 that gives 90 + 0.5, so 90 px. The end margin is 10dp rounded
            // the same way, which is 30 px at density 3.
            val attachLayout = {
                val bidView = LayoutInflater.from(activity).inflate(R.layout.layout_bid, null)

                bidView.findViewById<TextView>(R.id.id_bid_float_view).text = businessId

                val params = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                params.gravity = Gravity.END
                val statusBarHeight = DisplayHelper.getStatusBarHeight(activity)
                params.setMargins(
                    params.leftMargin, (if (statusBarHeight <= 0) (30 * DisplayHelper.density + 0.5f).toInt() else statusBarHeight
                            ),
                    (10 * DisplayHelper.density + 0.5f).toInt(),
                    params.bottomMargin
                )
                layout.addView(bidView, params)
            }

            // 添加过则不重复添加
            if (layout.findViewById<View>(R.id.id_bid_float_view) == null || force) {
                attachLayout()
            }
        }

    }


    /**
     * Removes the map entry as well as cancelling the job, so the destroyed activity is no longer
     * referenced.
     */
    override fun onActivityDestroyed(activity: Activity) {
        if (businessIdJobs.containsKey(activity)) {
            AdLog.log("CJAdSdk","cancel businessId collect.")
            businessIdJobs.remove(activity)?.cancel()
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    /**
     * Runs on every resume, and the duplicate check in attachBidView keeps this to one label per
     * content frame.
     */
    override fun onActivityResumed(activity: Activity) {
        attachBidView(activity, AdConfigCache.businessId)
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }
}
