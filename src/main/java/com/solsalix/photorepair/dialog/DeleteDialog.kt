package com.solsalix.photorepair.dialog

import android.view.LayoutInflater
import com.qmuiteam.qmui.kotlin.DimenKtKt
import com.qmuiteam.qmui.kotlin.ViewKtKt
import com.solsalix.photorepair.databinding.DialogDeleteBinding
import com.solsalix.photorepair.ui.base.BaseDialogFragment

class DeleteDialog(private val onSure: () -> Unit = {}) : BaseDialogFragment<DialogDeleteBinding>() {

    override fun inflateBinding(inflater: LayoutInflater) = DialogDeleteBinding.inflate(inflater)

    override fun initView() {
        // The cancel button and the close icon only dismiss; neither calls onSure.
        ViewKtKt.a(binding!!.btnLeft) {
            dismissAllowingStateLoss()
        }

        // Dismisses first, then runs onSure; the default onSure does nothing.
        ViewKtKt.a(binding!!.btnRight) {
            dismissAllowingStateLoss()
            onSure()
        }

        ViewKtKt.a(binding!!.ivDelete) {
            dismissAllowingStateLoss()
        }
    }

    override fun initData() {
    }

    override fun gravity() = defaultGravity
    override fun layoutWidth() = defaultLayoutWidth
    override fun layoutHeight() = defaultLayoutHeight
    // Width comes from DimenKtKt.a with 304; screenWidth is ignored.
    override fun dialogWidth(screenWidth: Int) = DimenKtKt.a(this, 304)
}
