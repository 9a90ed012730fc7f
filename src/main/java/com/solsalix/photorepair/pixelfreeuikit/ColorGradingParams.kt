package com.solsalix.photorepair.pixelfreeuikit

/**
 * 调色参数数据类
 */
data class ColorGradingParams(
    val brightness: Float,      // 亮度
    val contrast: Float,        // 对比度
    val exposure: Float,        // 曝光
    val highlights: Float,      // 高光
    val shadows: Float,         // 阴影
    val saturation: Float,      // 饱和度
    val temperature: Float,     // 色温
    val tint: Float,           // 色调
    val hue: Float,            // 色彩
    val isUse: Boolean,
)
