/*
 * Sets the shared toast style handed to ToastConfig.init: a custom layout centred on screen, with
 * no shadow and no vertical offset.
 */
package com.solsalix.photorepair

import android.view.Gravity
import com.whcy.photorepair.R
import com.solsalix.photorepair.utils.toast.ToastConfig

internal object ToastConfigInit : (ToastConfig) -> Unit {
    override fun invoke(config: ToastConfig) {
        config.apply {
            layoutId = R.layout.layout_toast_view
            config.hasShadow = false
            config.gravity = Gravity.CENTER
            yOffset = 0
        }
    }
}
