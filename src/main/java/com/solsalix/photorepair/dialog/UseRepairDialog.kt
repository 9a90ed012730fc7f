package com.solsalix.photorepair.dialog

import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import com.qmuiteam.qmui.kotlin.a
import com.solsalix.photorepair.databinding.DialogUseRepairBinding
import com.solsalix.photorepair.ui.base.BaseDialogFragment
import com.solsalix.photorepair.ui.vm.LoginViewModel

class UseRepairDialog(
    val onSure :() ->Unit ={},
) : BaseDialogFragment<DialogUseRepairBinding>() {

    private val viewModel: LoginViewModel by viewModels()

    override fun getStyle() = defaultStyle
    override fun getAnimStyle() =defaultAnimStyle


    override fun getGravity()=defaultGravity
    override fun onDataLoad() {


    }

    override fun initView() {
        binding.tvContent.text = "确定要使用一张修复卡吗？"
        binding.btnLeft.a {
            dismissAllowingStateLoss()
        }
        // Only the right button calls onSure, after dismissing. Allowing state loss keeps the
        // dismiss from throwing if the fragment state is already saved.
        binding.btnRight.a {
            dismissAllowingStateLoss()
            onSure()
        }
        binding.ivDelete.a {
            dismissAllowingStateLoss()
        }
    }

    // screenWidth is ignored, so the width stays fixed.
    override fun getDialogWidth(screenWidth: Int)=a(304)

    override fun createBinding(inflater: LayoutInflater): DialogUseRepairBinding {
        return DialogUseRepairBinding.inflate(inflater)
    }

}
