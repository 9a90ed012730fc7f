/*
 * Builds the style for the picture selector and masks phone numbers for display.
 * createPictureSelectorStyle returns a new PictureSelectorStyle on each call. It combines three
 * parts: a select button with gray prompt text and primary-colored confirm text, a white title bar
 * with 18sp text, and a short white bottom bar. Sizes in dp are converted with the system display
 * metrics. maskPhoneNumber is independent of the style code and depends only on its argument.
 */
package com.solsalix.photorepair.utils

import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.whcy.photorepair.R
import splitties.init.appCtx

fun createPictureSelectorStyle(): PictureSelectorStyle {
    // 定义 #666666 颜色
    val textColor = Color.parseColor("#666666")

    // 初始化主样式
    return PictureSelectorStyle().apply {
        // 配置选择主样式
        selectMainStyle = SelectMainStyle().apply {
            isCompleteSelectRelativeTop = true
            isPreviewSelectRelativeBottom = true
            // 选择按钮背景
            selectBackground = R.drawable.ic_local_img_select
            // 未选中状态文字颜色
            setSelectNormalTextColor(textColor)
            setSelectNormalTextSize(16)
            // The unselected state shows this prompt text, and the selected state below shows the
            // confirm text; both text sizes are passed to the library as plain integers.
            setSelectNormalText("请选择")

            // 选中状态文字颜色
            setSelectTextColor(appCtx.getColor(R.color.primaryColor))
            setSelectTextSize(16)
            setSelectText("确定")
        }
        // 配置标题栏
        titleBarStyle = TitleBarStyle().apply {
            titleBackgroundColor = Color.parseColor("#FFFFFF")
            isHideCancelButton = true
            titleTextSize = 18
            titleTextColor = Color.parseColor("#000000")
            // 添加返回按钮
            titleLeftBackResource = R.drawable.ic_back_44
            // Converts 44 dp to whole pixels with the system display metrics, for example 132 px
            // at density 3.0; toInt drops any fraction.
            titleBarHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44f, Resources.getSystem().displayMetrics).toInt()
            // 查看专辑 图片按钮
            titleDrawableRightResource = R.drawable.ic_picture_selector_title_arrow
        }
        // The bottom bar is built separately and assigned at the end. Its 10 dp height comes to 30
        // px at density 3.0, and its count tips are turned off.
        val bottomStyle = BottomNavBarStyle()
        bottomStyle.bottomNarBarBackgroundColor = Color.parseColor("#FFFFFF")
        bottomStyle.isCompleteCountTips = false
        bottomStyle.bottomNarBarHeight =  TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt()
        bottomBarStyle = bottomStyle
    }
}

/**
 * 将手机号前三位与后四位之间的部分替换为xxxx
 *
 * @param phone 原始手机号
 * @return 脱敏后的手机号，输入为空时返回空串，长度不超过7时返回原值
 */
fun maskPhoneNumber(phone: String?): String {
    // Null, empty and whitespace-only input all return an empty string.
    if (phone.isNullOrBlank()) return ""
    // Values of seven characters or fewer come back unchanged, so they are never masked.
    if (phone.length <= 7) return phone
    val start = phone.take(3)
    // Past the length check the input has at least 8 characters, so endLength is 4 here.
    val endLength = minOf(4, phone.length)
    val end = phone.substring(phone.length - endLength)
    // Example: 13812345678 gives 138xxxx5678. An 8-character input such as 12345678 gives
    // 123xxxx5678, so the fourth character is dropped and the result is three characters longer
    // than the input.
    return "${start}xxxx$end"
}
