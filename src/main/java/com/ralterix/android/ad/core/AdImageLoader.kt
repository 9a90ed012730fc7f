package com.ralterix.android.ad.core

import android.app.Activity
import android.graphics.Bitmap
import android.widget.ImageView

/**
 * 广告图片加载器
 */
interface AdImageLoader {

    /**
     * 加载广告图片
     * @param activity 广告展示的Activity
     * @param url 图片URL
     * @return 加载后的图片对象
     */
    suspend fun loadAdBitmap(activity: Activity, url: String?): Bitmap?

    /**
     * 显示图片到ImageView
     * @param bitmap 图片位图
     * @param imageView 目标ImageView
     */
    fun displayBitmap(bitmap: Bitmap?, view: ImageView, isGif: Boolean)
}
