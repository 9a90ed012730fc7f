package com.solsalix.photorepair.dialog

import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralterix.android.repository.datastore.UserDataStore
import com.ralterix.android.repository.network.api.model.VipBean
import com.whcy.photorepair.R
import com.solsalix.photorepair.databinding.DialogBuyRepairBinding
import com.solsalix.photorepair.extensions.setDebouncedClickListener
import com.solsalix.photorepair.extensions.toastFromFragment
import com.solsalix.photorepair.ui.base.BaseDialogFragment
import com.solsalix.photorepair.ui.vip.VipAdapter
import com.solsalix.photorepair.ui.vip.VipViewModel
import com.solsalix.photorepair.ui.vm.LoginViewModel
import com.solsalix.photorepair.ui.vm.UserViewModel
import com.solsalix.photorepair.utils.decoration.DividerOrientation
import com.solsalix.photorepair.utils.decoration.divider
import com.solsalix.photorepair.wx.WechatAuthHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext

class BuyRepairDialog(
    private val onClose: () -> Unit = {},
    private val onNewReward: (() -> Unit) -> Unit = {},
    private val onBuyRepair: () -> Unit = {},
) : BaseDialogFragment<DialogBuyRepairBinding>(), KoinComponent {

    private val vipViewModel: VipViewModel by viewModels()
    private val loginViewModel: LoginViewModel by viewModels()
    private val userViewModel: UserViewModel by viewModels()

    override fun getKoin(): Koin = GlobalContext.get()
    private val userDataStore: UserDataStore by inject()
    private lateinit var mAdapter: VipAdapter

    private var selectedVipId: String = ""

    override fun adjustWidth(width: Int): Int = width

    override fun adjustHeight(height: Int): Int = height

    override val enterAnimation: Int = R.style.DialogEnterBottomSheet
    override val exitAnimation: Int = R.style.DialogExitBottomSheet
    override val gravity: Int = Gravity.BOTTOM

    override fun inflateBinding(inflater: LayoutInflater): DialogBuyRepairBinding {
        return DialogBuyRepairBinding.inflate(inflater)
    }

    // When is_give is 0, a free one-card item with id -1 is put first and the first real plan is
    // pre-selected instead. A null user info or any other value shows only the plans.
    override fun initData() {
        vipViewModel.getVipList {
            lifecycleScope.launch(Dispatchers.Main) {
                val isGive = userDataStore.getUserInfo()?.is_give
                val tempList: MutableList<VipBean> = mutableListOf()
                if (isGive != null && isGive == 0) {
                    tempList.add(VipBean(-1, "1张修复卡", "0", 0, false))
                    tempList.addAll(it.list)
                    tempList.getOrNull(1)?.isSelect = true
                } else {
                    tempList.addAll(it.list)
                    tempList.getOrNull(0)?.isSelect = true
                }
                // selectedVipId and the price always come from the first real plan, which is the
                // pre-selected row in both branches. With an empty list, selectedVipId stays ""
                // and the price text is left unchanged.
                if (it.list.isNotEmpty()) {
                    selectedVipId = it.list[0].id.toString()
                    viewBinding.tvPrice.text = "¥${it.list[0].amount}"
                    refreshPrivacyText()
                }
                // Replace the adapter's list only when it is a different instance
                if (tempList !== mAdapter.d) {
                    mAdapter.d = tempList
                    mAdapter.notifyDataSetChanged()
                }
            }
        }

        // 监听微信认证状态
        lifecycleScope.launch {
            // Both collectors start once the view reaches CREATED and are cancelled when it is
            // destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    vipViewModel.authState.collectLatest { state ->
                        when (state) {
                            is WechatAuthHelper.WechatAuthState.Error -> {
                                toastFromFragment(
                                    state.message,
                                )
                                // Resetting the helper state to Idle means the error is toasted
                                // only once and not shown again on the next collection.
                                vipViewModel.wechatAuthHelper.value.state.value =
                                    WechatAuthHelper.WechatAuthState.Idle
                            }

                            is WechatAuthHelper.WechatAuthState.WechatPaySuccess -> {
                                // Asset info is fetched before the toast, and the dialog closes
                                // only when the toast is dismissed.
                                loginViewModel.fetchAssetInfo {
                                    toastFromFragment(
                                        "支付成功",
                                        onDismissListener = {
                                            dismissAllowingStateLoss()
                                        },
                                    )
                                }
                            }

                            else -> Unit
                        }
                    }
                }
                launch {
                    // 监听用户信息变化
                    userViewModel.userState.collectLatest { state ->
                        viewBinding.tvRepairCount.text = "当前剩余${state}张修复卡"
                        // onBuyRepair runs only when the count is strictly above one, and again on
                        // every later emission that stays above one.
                        if (state > 1) {
                            onBuyRepair()
                        }
                    }
                }
            }
        }
    }


    override fun initView() {
        // 初始化适配器
        mAdapter = VipAdapter()

        viewBinding.apply {
            recyclerView.apply {
                layoutManager = LinearLayoutManager(requireActivity())
                adapter = mAdapter

                divider {
                    // This converts 12dp to pixels. For example, at density 3.0 the spacing is
                    // 36px.
                    setSpace((12 * this@apply.context.resources.displayMetrics.density).toInt(), false)
                    orientation = DividerOrientation.VERTICAL
                }
            }
        }

        // Without LinkMovementMethod, the link spans in the agreement text would not respond to
        // taps.
        viewBinding.mustPrivacyTv.movementMethod = LinkMovementMethod.getInstance()

        // WeChat Pay is selected by default. This also builds the agreement text before the plan
        // list arrives.
        selectWechatPay()

        viewBinding.apply {
            ivClose.setOnClickListener {
                dismissAllowingStateLoss()
            }

            llPayWx.setDebouncedClickListener {
                selectWechatPay()
            }

            llPayAli.setDebouncedClickListener {
                viewBinding.ivBoxWx.isSelected = false
                viewBinding.ivBoxAli.isSelected = true

                refreshPrivacyText()
            }

            layoutPay.setDebouncedClickListener {
                // If requireLogin returns false, nothing is paid.
                if (!userViewModel.requireLogin(requireActivity())) return@setDebouncedClickListener

                if (mustCheckBox.isChecked) {
                    payOrder(selectedVipId)
                } else {
                    // If the agreement is unchecked, it must be accepted in VipAgreeDialog first.
                    // Accepting ticks the box and then pays the current plan.
                    VipAgreeDialog {
                        mustCheckBox.isChecked = true
                        payOrder(selectedVipId)
                    }.showDialog(childFragmentManager)
                }
            }
        }

        mAdapter.e = {
            viewBinding.tvPrice.text = "¥${it.amount}"
            selectedVipId = it.id.toString()
        }
        mAdapter.f = {
            it.isSelect = false
        }
    }

    private fun refreshPrivacyText() {
        viewBinding.mustPrivacyTv.text = vipViewModel.buildAgreementContent(
            requireActivity(),
            viewBinding.mustCheckBox
        )
    }

    private fun selectWechatPay() {
        viewBinding.ivBoxWx.isSelected = true
        viewBinding.ivBoxAli.isSelected = false

        refreshPrivacyText()
    }

    private fun payOrder(
        selectedVipId: String,
    ) {
        // The pay type is "1" for WeChat and "2" for anything else, which here means Alipay.
        val payType = if (viewBinding.ivBoxWx.isSelected) {
            "1"
        } else {
            "2"
        }

        vipViewModel.createOrder(
            requireActivity(),
            selectedVipId,
            payType,
        ) {
            // The toast is posted on the main thread, and the dialog closes once the toast is
            // dismissed.
            lifecycleScope.launch(Dispatchers.Main) {
                toastFromFragment(
                    "支付成功",
                    onDismissListener = {
                        dismissAllowingStateLoss()
                    },
                )
            }
        }
    }

    companion object
}
