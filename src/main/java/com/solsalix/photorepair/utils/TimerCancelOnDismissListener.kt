/*
 * Cancels a timer task and its timer when the attached dialog is dismissed, so no scheduled runs
 * fire afterward.
 */
package com.solsalix.photorepair.utils

import android.content.DialogInterface
import java.util.Timer
import java.util.TimerTask

class TimerCancelOnDismissListener(
    private val timerTask: TimerTask,
    private val timer: Timer
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        timerTask.cancel()
        timer.cancel()
    }
}
