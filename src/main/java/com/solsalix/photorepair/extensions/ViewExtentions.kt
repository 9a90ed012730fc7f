package com.solsalix.photorepair.extensions

import android.view.View
import debounce.DebouncedClickListener

/**
 * 显示
 *
 * @receiver View
 */
fun View.show() {
    this.visibility = View.VISIBLE
}

/**
 * 隐藏
 *
 * @receiver View
 */
fun View.hide() {
    // GONE rather than INVISIBLE, so the view also gives up its layout space.
    this.visibility = View.GONE
}

/**
 * 设置隐显状态
 *
 * @param isVisible true->VISIBLE,false-> GONE
 */
fun View.setVisible(isVisible: Boolean) = if (isVisible) show() else hide()

/**
 * 滤重点击监听器
 *
 * @receiver View
 * @param debounceTime 过滤时间
 * @param onClick 点击回调
 */
fun View.setDebouncedClickListener(debounceTime: Long = 200, onClick: (View) -> Unit) {
    // Clicks that fall within debounceTime (200 ms by default) are filtered out by
    // DebouncedClickListener.
    val onClickListener = DebouncedClickListener(debounceTime, onClick)
    setOnClickListener(onClickListener)
}
