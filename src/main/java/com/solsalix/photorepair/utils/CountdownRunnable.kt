/*
 * Each run ticks a countdown on a dialog button by lowering the shared counter and writing it into
 * the label. The run that reaches 0 recolors and enables the button, shows the plain label, then
 * cancels the task and its timer.
 */
package com.solsalix.photorepair.utils

import com.solsalix.photorepair.databinding.DialogLogoutBinding
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.internal.Ref

class CountdownRunnable(
    private val remainingSeconds: Ref.IntRef,
    private val binding: DialogLogoutBinding,
    private val timerTask: TimerTask,
    private val dialogTimer: Timer,
    private val color: Int
) : Runnable {
    override fun run() {
        remainingSeconds.element--
        binding.shapeText.text = "注销（${remainingSeconds.element}）"

        // Starting from 5, the fifth run brings the counter to 0 and ends the countdown.
        if (remainingSeconds.element == 0) {
            binding.shapeText.shapeBuilder?.apply {
                setShapeSolidColor(color)
                into(binding.shapeText)
            }
            binding.shapeText.isEnabled = true
            binding.shapeText.text = "注销"

            timerTask.cancel()
            dialogTimer.cancel()
        }
    }
}
