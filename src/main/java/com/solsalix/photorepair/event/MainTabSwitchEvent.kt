package com.solsalix.photorepair.event

import androidx.annotation.Keep

/**
 * 主页面切换事件
 */
@Keep
data class MainTabSwitchEvent(val position: Int)
