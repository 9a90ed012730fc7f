/*
 * Shows the customer service contact page and lets the user save the QR code to the gallery.
 * BaseActivity subclass: initView inflates the layout, and setListener, which needs that binding,
 * wires up the back and save buttons.
 */
package com.solsalix.photorepair.ui.user

import com.solsalix.photorepair.databinding.ActivityContactBinding
import com.solsalix.photorepair.extensions.setDebouncedClickListener
import com.solsalix.photorepair.ui.base.BaseActivity
import com.solsalix.photorepair.utils.DrawableImageSaver

/**
 * 在线客服界面Activity
 * 负责显示客服联系方式和二维码，提供保存二维码功能
 *
 * @see com.solsalix.photorepair.ui.base.BaseActivity
 * @see com.solsalix.photorepair.utils.DrawableImageSaver
 */
class ContactActivity : BaseActivity() {
    companion object {
        /**
         * 默认请求码常量
         */
        const val defaultCode = 0
    }

    /** ViewBinding实例，用于访问布局中的视图 */
    private lateinit var binding: ActivityContactBinding

    /**
     * 初始化视图
     * 使用ViewBinding方式加载布局
     */
    override fun initView() {
        binding = ActivityContactBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * 初始化数据
     * 当前无需初始化数据
     */
    override fun initData() {
    }

    /**
     * 设置事件监听器
     * 处理返回按钮点击和保存二维码按钮点击事件
     */
    override fun setListener() {
        binding.run {
            ivBack.setOnClickListener {
                finish()
            }
            // Each debounced tap creates a new DrawableImageSaver bound to this activity, so the
            // saver keeps no state between saves.
            btnSave.setDebouncedClickListener {
                DrawableImageSaver(this@ContactActivity).saveQrCodeToGallery()
            }
        }
    }
}
