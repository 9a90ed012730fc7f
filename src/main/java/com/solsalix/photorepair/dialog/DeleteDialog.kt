/*
 * Shows a centred delete confirmation dialog: the right button dismisses it and then calls onSure,
 * while the left button and the delete icon only dismiss it.
 */
package com.solsalix.photorepair.dialog

import android.view.Gravity
import android.view.LayoutInflater
import com.qmuiteam.qmui.kotlin.dip
import com.qmuiteam.qmui.kotlin.onClick
import com.solsalix.photorepair.databinding.DialogDeleteBinding
import com.solsalix.photorepair.ui.base.BaseDialogFragment

/**
 * onSure defaults to a no-op, so a dialog built without it just closes on confirm.
 */
class DeleteDialog(private val onSure: () -> Unit = {}) : BaseDialogFragment<DialogDeleteBinding>() {

    override fun inflateBinding(inflater: LayoutInflater) = DialogDeleteBinding.inflate(inflater)

    override fun initView() {
        binding.btnLeft.onClick {
            dismissAllowingStateLoss()
        }

        binding.btnRight.onClick {
            dismissAllowingStateLoss()
            onSure()
        }

        binding.ivDelete.onClick {
            dismissAllowingStateLoss()
        }
    }

    override fun initData() {
    }

    // Width comes from dip(304); screenWidth is ignored.
    override fun getGravity() = Gravity.CENTER
    override fun getDialogWidth(screenWidth: Int) = dip(304)
}
