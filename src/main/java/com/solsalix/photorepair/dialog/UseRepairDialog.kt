/*
 * Shows a centered dialog confirming a repair card use. The right button dismisses, then calls
 * onSure; the left button and close icon only dismiss.
 */
package com.solsalix.photorepair.dialog

import android.view.Gravity
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import com.qmuiteam.qmui.kotlin.dip
import com.qmuiteam.qmui.kotlin.onClick
import com.solsalix.photorepair.databinding.DialogUseRepairBinding
import com.solsalix.photorepair.ui.base.BaseDialogFragment
import com.solsalix.photorepair.ui.vm.LoginViewModel

class UseRepairDialog(
    val onSure :() ->Unit ={},
) : BaseDialogFragment<DialogUseRepairBinding>() {

    private val viewModel: LoginViewModel by viewModels()

    override fun getGravity()=Gravity.CENTER
    override fun initData() {


    }

    override fun initView() {
        binding.tvContent.text = "确定要使用一张修复卡吗？"
        binding.btnLeft.onClick {
            dismissAllowingStateLoss()
        }
        binding.btnRight.onClick {
            // Dismissal is requested before onSure runs.
            dismissAllowingStateLoss()
            onSure()
        }
        binding.ivDelete.onClick {
            dismissAllowingStateLoss()
        }
    }

    // Fixed 304 dp in pixels; screenWidth is ignored.
    override fun getDialogWidth(screenWidth: Int)=dip(304)

    override fun inflateBinding(inflater: LayoutInflater): DialogUseRepairBinding {
        return DialogUseRepairBinding.inflate(inflater)
    }

}
