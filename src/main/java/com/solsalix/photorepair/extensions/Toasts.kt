/*
 * Shows a short-lived QMUITipDialog message from an activity or fragment and closes it after a
 * delay on the lifecycle scope.
 */
package com.solsalix.photorepair.extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A null message shows nothing and never calls onDismiss.
 */
fun FragmentActivity.toast(message: String?, type: Int, delayTimeMillis: Long, onDismiss: (() -> Unit)?) {
    if (message != null) {
        val dialog = QMUITipDialog.Builder(this).setIconType(type).setTipWord(message).create(false)
        dialog.show()
        // Fires on any dismissal, including the timed one below.
        dialog.setOnDismissListener { onDismiss?.invoke() }
        lifecycleScope.launch {
            delay(delayTimeMillis)
            dialog.dismiss()
        }
    }
}

/**
 * requireActivity throws if the fragment is detached.
 */
fun Fragment.toastFromFragment(message: String?, onDismiss: (() -> Unit)?=null) = requireActivity().toastFromActivity(message, onDismiss)

/**
 * Defaults: no icon, dismissed after 1500 ms.
 */
fun FragmentActivity.toastFromActivity(message: String?, onDismiss: (() -> Unit)?=null) = toast(message, QMUITipDialog.Builder.ICON_TYPE_NOTHING, 1500, onDismiss)
