package com.solsalix.photorepair.pixelfreeuikit

// 特效数据类
data class ColorGradingItem(
    val name: String,
    val minValue: Float,
    val maxValue: Float,
    var currentValue: Float,
    val selectedIcon: Int,
    val onValueChanged: (Float) -> Unit
)
