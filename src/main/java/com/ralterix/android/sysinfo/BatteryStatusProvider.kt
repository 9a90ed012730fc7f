/*
 * Reads the battery state once from the sticky ACTION_BATTERY_CHANGED broadcast. It packs the
 * charging flag, plug type and level percentage into an immutable BatteryStatus.
 */
package com.ralterix.android.sysinfo

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import kotlin.math.roundToInt

object BatteryStatusProvider {
    data class BatteryStatus(
        val isCharging: Boolean,
        val chargingType: Int,
        val levelPercentage: Double
    )

    @JvmStatic
    fun getBatteryStatus(context: Context): BatteryStatus {
        /**
         * A null receiver registers nothing and returns the last sticky battery intent, or null if
         * there is none.
         */
        val batteryStatus = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))

        /**
         * With no intent, the result is not charging, plug type -1 and 0.0 percent.
         */
        if (batteryStatus == null) {
            return BatteryStatus(isCharging = false, chargingType = -1, levelPercentage = 0.0)
        }

        val status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
        /**
         * A full battery counts as charging, as does one that is actively charging.
         */
        val isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                status == BatteryManager.BATTERY_STATUS_FULL

        /**
         * EXTRA_PLUGGED is the plug source, with 0 meaning on battery; -1 marks a missing extra.
         */
        val chargeType = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)

        val level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1)

        /**
         * For example, level 1 and scale 3 give 33.333..., which the rounding below turns into
         * 33.33.
         */
        val percentage = if (level != -1 && scale != -1) {
            // 基本百分比
            var percent = (level.toFloat() / scale.toFloat()) * 100.0
            // 保留两位小数
            try {
                // roundToInt throws on NaN, for example with level 0 and scale 0, and the empty
                // catch then keeps the unrounded value.
                percent = (percent * 100).roundToInt() / 100.0
            } catch (e: Exception) {
            }
            percent
        } else {
            0.0
        }

        return BatteryStatus(isCharging, chargeType, percentage)
    }
}
