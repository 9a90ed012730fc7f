/*
 * Shows toasts for the whole app once init has stored the Application and let the caller adjust
 * the shared ToastConfig. Before init, showToast returns without doing anything. showToast posts
 * its work to the main looper, reads the config at that moment and tries the custom layout. If no
 * layout is set, or the layout has no TextView, it falls back to a plain system toast.
 */
package com.solsalix.photorepair.utils.toast

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

/** Look of the app's toasts; set once by [ToastConfig.init] (AppInitial.initToast). */
class ToastConfig {
    /** Layout with a TextView for the message; 0 = the system toast. */
    var layoutId: Int = 0
    var hasShadow: Boolean = false
    var gravity: Int = Gravity.BOTTOM
    var yOffset: Int = 0

    companion object {
        internal var app: Application? = null
        internal val current = ToastConfig()

        fun init(app: Application, configure: (ToastConfig) -> Unit) {
            this.app = app
            configure(current)
        }
    }
}

/**
 * Created on first use and bound to the main looper, so work posted from any thread runs on the UI
 * thread.
 */
private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

/** Shows [msg] as a short toast from any thread; [onDismiss] runs on the main thread once it is gone. */
fun showToast(msg: CharSequence?, onDismiss: (() -> Unit)? = null) {
    val app = ToastConfig.app ?: return
    mainHandler.post {
        val config = ToastConfig.current
        val toast = Toast(app)
        toast.duration = Toast.LENGTH_SHORT
        val view = if (config.layoutId != 0) LayoutInflater.from(app).inflate(config.layoutId, null) else null
        // findText searches depth-first and takes the first TextView it finds, which may be a
        // nested child.
        val textView = view?.let { findText(it) }
        if (view != null && textView != null) {
            textView.text = msg
            // Elevation is cleared only when shadows are off; otherwise the layout keeps its own
            // elevation.
            if (!config.hasShadow) view.elevation = 0f
            @Suppress("DEPRECATION")
            toast.view = view
            toast.setGravity(config.gravity, 0, config.yOffset)
            toast.show()
        } else {
            Toast.makeText(app, msg, Toast.LENGTH_SHORT).show()
        }
        // The callback runs on a timer 2000 ms after the toast is shown, whichever path showed it.
        if (onDismiss != null) mainHandler.postDelayed(onDismiss, 2000L)
    }
}

private fun findText(view: View): TextView? = view as? TextView
    ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findText(group.getChildAt(it)) } }
