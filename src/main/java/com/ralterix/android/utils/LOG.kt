/*
 * Sets up the Logger library once, on first use of LOG, with a pretty format tagged AppLogger that
 * shows thread info but no call-stack lines. Debug output then goes through d.
 */
package com.ralterix.android.utils

import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.LogcatLogStrategy
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy

object LOG {
    // 自定义日志级别
    @JvmField
    val logLevel = 0

    init {
        val formatStrategy = PrettyFormatStrategy.newBuilder()
            .showThreadInfo(true)
            .methodOffset(5)
            .methodCount(0)
            .tag("AppLogger")
            .logStrategy(LogcatLogStrategy())
            .build()

        Logger.addLogAdapter(object : AndroidLogAdapter(formatStrategy) {
            override fun isLoggable(priority: Int, tag: String?) : Boolean {
                // logLevel is 0, below every Android priority (VERBOSE is 2), so every message is
                // logged.
                return priority>=logLevel
            }
        })
    }

    /** Debug line through the Logger set up above. */
    @JvmStatic
    fun d(msg: String) = Logger.d(msg)
}
