/*
 * Asks the user to confirm deleting their account. The right button starts the deletion through
 * LoginViewModel. The left button and the delete icon only close the dialog. When the view model
 * calls back, the dialog closes and then the caller's onSure runs.
 */
package com.solsalix.photorepair.dialog

import android.view.Gravity
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.qmuiteam.qmui.kotlin.dip
import com.qmuiteam.qmui.kotlin.onClick
import com.solsalix.photorepair.databinding.DialogUnregisterBinding
import com.solsalix.photorepair.ui.base.BaseDialogFragment
import com.solsalix.photorepair.ui.vm.LoginViewModel
import kotlinx.coroutines.launch

// 注销
class UnregisterDialog(private val onSure: () -> Unit = {}) :
    BaseDialogFragment<DialogUnregisterBinding>() {

    // viewModels() scopes it to this fragment, so it lives only as long as the dialog.
    private val viewModel: LoginViewModel by viewModels()

    override fun initView() {
        binding.tvContent.text = "注销账号同时删除所有数据，以及账号下的全部权益，是否确定？"

        binding.btnLeft.onClick {
            dismissAllowingStateLoss()
        }
        binding.btnRight.onClick {
            unregister()
        }
        binding.ivDelete.onClick {
            dismissAllowingStateLoss()
        }
    }

    private fun unregister() {
        // The coroutine runs in the fragment's lifecycleScope, so it is cancelled if the dialog is
        // destroyed first.
        lifecycleScope.launch {
            viewModel.unregister {
                // The dialog is dismissed before onSure runs, so the caller's code runs after the
                // dialog has closed.
                dismissAllowingStateLoss()
                onSure.invoke()
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): DialogUnregisterBinding {
        return DialogUnregisterBinding.inflate(inflater)
    }

    override fun getDialogWidth(screenWidth: Int): Int {
        return dip(300)
    }

    override fun getGravity() = Gravity.CENTER

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
