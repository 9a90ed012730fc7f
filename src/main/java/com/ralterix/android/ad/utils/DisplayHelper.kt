/*
 * Small view and screen helpers that read platform resources.
 */
package com.ralterix.android.ad.utils

import android.app.Activity
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup

object DisplayHelper {
    /**
     * This is the system display's density, not the activity's; at 3.0, 16 dp is 48 px.
     */
    val density: Float
        get() = Resources.getSystem().displayMetrics.density

    /**
     * Does nothing when the view has no ViewGroup parent.
     */
    fun removeFromParent(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }

    /** 0 when the platform has no status bar height. */
    fun getStatusBarHeight(activity: Activity): Int {
        val id = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
    }
}
