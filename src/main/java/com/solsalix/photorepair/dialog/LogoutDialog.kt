/*
 * Shows a fixed-width confirmation dialog for logging out. Cancel and the close icon just dismiss
 * it. Confirm launches the view model's logout in the fragment's lifecycle scope. Only when logout
 * invokes its callback does the dialog dismiss itself and then call onLogoutComplete.
 */
package com.solsalix.photorepair.dialog

import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.qmuiteam.qmui.kotlin.dip
import com.qmuiteam.qmui.kotlin.onClick
import com.solsalix.photorepair.databinding.DialogUnregisterBinding
import com.solsalix.photorepair.ui.base.BaseDialogFragment
import com.solsalix.photorepair.ui.vm.LoginViewModel
import kotlinx.coroutines.launch

/**
 * 退出登录弹窗
 */
class LogoutDialog : BaseDialogFragment<DialogUnregisterBinding>() {

    private val viewModel: LoginViewModel by viewModels()

    /**
     * Defaults to a no-op, so a completed logout only closes the dialog unless a caller assigns
     * this.
     */
    var onLogoutComplete: () -> Unit = {}

    override fun getDialogWidth(screenWidth: Int): Int = dip(300)

    override fun inflateBinding(inflater: LayoutInflater): DialogUnregisterBinding {
        return DialogUnregisterBinding.inflate(inflater)
    }

    override fun initData() { }

    override fun initView() {
        binding.tvContent.text = "退出后将不会保留该账号数据，是否确定退出登录？"

        binding.btnLeft.onClick { dismissAllowingStateLoss() }

        binding.btnRight.onClick {
            lifecycleScope.launch {
                // Dismissal here depends on logout invoking this block; if it never does, the
                // dialog stays open.
                viewModel.logout {
                    dismissAllowingStateLoss()
                    onLogoutComplete()
                }
            }
        }

        binding.ivDelete.onClick { dismissAllowingStateLoss() }
    }
}
