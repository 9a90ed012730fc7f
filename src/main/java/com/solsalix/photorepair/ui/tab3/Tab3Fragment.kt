/*
 * Hosts a screen inflated from its layout binding that, once initData runs, collects the user
 * state of the activity-scoped login view model, with Koin lookups going through the global
 * context.
 */
package com.solsalix.photorepair.ui.tab3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.solsalix.photorepair.databinding.FragmentTab3Binding
import com.solsalix.photorepair.ui.base.BaseFragment
import com.solsalix.photorepair.ui.vm.LoginViewModel

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

class Tab3Fragment : BaseFragment(), KoinComponent {
    /**
     * 获取依赖注入组件
     */
    override fun getKoin(): Koin = GlobalContext.get()
    /**
     * Lazily taken from the host activity's view model store, so it outlives this fragment and its
     * view.
     */
    val loginViewModel: LoginViewModel by activityViewModel()

    override fun isImmersiveEnabled(): Boolean = true
    override fun initView() {}
    override fun setListener() {}
    override fun initData() {
        // 监听用户信息
        viewLifecycleOwner.lifecycleScope.launch {
            // The outer scope belongs to the view, while the repeat keys on the fragment's own
            // CREATED state, so collection stops once the view is destroyed.
            this@Tab3Fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {

                launch {
                    loginViewModel.userState.collectLatest { }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false leaves attaching the root to the fragment manager, and the binding itself
        // is not kept.
        return FragmentTab3Binding.inflate(
            inflater, container, false
        ).root
    }

    override fun onPause() {
        super.onPause()
    }
}
