/*
 * Shows a bottom-anchored purchase sheet that loads VIP plans into a list and lets the user pick a
 * plan and a payment method, then pay. initView must create mAdapter before initData's list
 * callback fills it. Both payment paths end in a success toast whose dismissal closes the dialog.
 * Two collectors, restarted with the lifecycle, react to payment-auth errors or success and to
 * changes in the remaining card count.
 */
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
    val onNewReward: (() -> Unit) -> Unit = {},
    private val onBuyRepair: () -> Unit = {},
) : BaseDialogFragment<DialogBuyRepairBinding>(), KoinComponent {

    private val vipViewModel: VipViewModel by viewModels()
    private val loginViewModel: LoginViewModel by viewModels()
    val userViewModel: UserViewModel by viewModels()

    // Overriding getKoin makes the injected userDataStore resolve from the global Koin context.
    override fun getKoin(): Koin = GlobalContext.get()
    private val userDataStore: UserDataStore by inject()
    lateinit var mAdapter: VipAdapter

    // Empty until the plan list loads or an item is selected, and passed unchanged to orderCreate.
    var selectedVipId: String = ""

    override fun getDialogWidth(screenWidth: Int): Int = screenWidth

    override fun getDialogHeight(): Int = super.getDialogHeight()

    override val enterAnimation: Int = R.style.DialogEnterBottomSheet
    override val exitAnimation: Int = R.style.DialogExitBottomSheet
    override fun getGravity(): Int = Gravity.BOTTOM
    // Every dismissal is reported through the onClose constructor callback.
    override val onDismiss: () -> Unit get() = onClose

    override fun inflateBinding(inflater: LayoutInflater): DialogBuyRepairBinding {
        return DialogBuyRepairBinding.inflate(inflater)
    }

    override fun initData() {
        vipViewModel.getVipList {
            lifecycleScope.launch(Dispatchers.Main) {
                // Only an is_give of exactly 0 adds the free row; a null user or any other value
                // leaves the plan list as it is.
                val isGive = userDataStore.getUserInfo()?.is_give
                val tempList: MutableList<VipBean> = mutableListOf()
                // Example: with plans [A, B] and is_give 0 the list becomes [free(-1), A selected,
                // B]; otherwise it is [A selected, B]. Both branches select A, which matches the
                // id and price taken from it.list[0] below.
                if (isGive != null && isGive == 0) {
                    tempList.add(VipBean(-1, "1张修复卡", "0", 0, false))
                    tempList.addAll(it.list)
                    // If the plan list is empty, index 1 does not exist, so only the free row is
                    // shown and nothing is selected.
                    tempList.getOrNull(1)?.isSelect = true
                } else {
                    tempList.addAll(it.list)
                    tempList.getOrNull(0)?.isSelect = true
                }
                // With no plans, selectedVipId, the price and the agreement text are left as they
                // were.
                if (it.list.isNotEmpty()) {
                    selectedVipId = it.list[0].id.toString()
                    binding.tvPrice.text = "¥${it.list[0].amount}"
                    refreshPrivacyText()
                }
                // Replace the adapter's list only when it is a different instance
                if (tempList !== mAdapter.data) {
                    mAdapter.setNewInstance(tempList)
                    mAdapter.notifyDataSetChanged()
                }
            }
        }

        // 监听微信认证状态
        lifecycleScope.launch {
            // Both collectors are cancelled when the lifecycle drops below CREATED and are started
            // again when it returns to CREATED.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    // collectLatest cancels any unfinished handler as soon as a newer state
                    // arrives.
                    vipViewModel.authState.collectLatest { state ->
                        when (state) {
                            is WechatAuthHelper.WechatAuthState.Error -> {
                                toastFromFragment(
                                    state.message,
                                )
                                // After the toast, the helper's state is set back to Idle, so this
                                // error is handled once rather than being shown again when
                                // collection restarts.
                                vipViewModel.wechatAuthHelper.state.value =
                                    WechatAuthHelper.WechatAuthState.Idle
                            }

                            is WechatAuthHelper.WechatAuthState.WechatPaySuccess -> {
                                // Asset info is refreshed first; only its callback shows the
                                // toast, and dismissing the toast closes the dialog.
                                loginViewModel.getAssetInfo {
                                    toastFromFragment(
                                        "支付成功",
                                        onDismiss = {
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
                        binding.tvRepairCount.text = "当前剩余${state}张修复卡"
                        // Example: a count of 2 updates the text and fires onBuyRepair, while a
                        // count of 1 only updates the text.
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

        binding.apply {
            recyclerView.apply {
                layoutManager = LinearLayoutManager(requireActivity())
                adapter = mAdapter

                divider {
                    // Converts 12 dp to pixels; for example, a density of 3.0 gives 36 px.
                    setDivider((12 * this@apply.context.resources.displayMetrics.density).toInt(), false)
                    orientation = DividerOrientation.VERTICAL
                }
            }
        }

        // Needed so clickable spans in the agreement text react to taps.
        binding.mustPrivacyTv.movementMethod = LinkMovementMethod.getInstance()

        // Payment method selection is held only in the two checkbox views' isSelected flags, which
        // payOrder reads.
        selectWechatPay()

        binding.apply {
            ivClose.setOnClickListener {
                dismissAllowingStateLoss()
            }

            llPayWx.setDebouncedClickListener {
                selectWechatPay()
            }

            llPayAli.setDebouncedClickListener {
                binding.ivBoxWx.isSelected = false
                binding.ivBoxAli.isSelected = true

                refreshPrivacyText()
            }

            layoutPay.setDebouncedClickListener {
                // Stops here when requireLogin returns false.
                if (!userViewModel.requireLogin(requireActivity())) return@setDebouncedClickListener

                if (mustCheckBox.isChecked) {
                    payOrder(selectedVipId)
                } else {
                    // Without agreement consent, the agreement dialog is shown first, and its
                    // callback ticks the box and then pays.
                    VipAgreeDialog {
                        mustCheckBox.isChecked = true
                        payOrder(selectedVipId)
                    }.showDialog(childFragmentManager)
                }
            }
        }

        // Item clicks and child-view clicks each get their own listener instance.
        mAdapter.setOnItemClickListener(BuyRepairItemListener(this))
        mAdapter.setOnItemChildClickListener(BuyRepairItemListener(this))
        // Keeps the displayed price and the id sent to payOrder in step with the adapter's
        // selection.
        mAdapter.onSelect = {
            binding.tvPrice.text = "¥${it.amount}"
            selectedVipId = it.id.toString()
        }
        mAdapter.onUnselect = {
            it.isSelect = false
        }
    }

    /** The taskComplete handed to onNewReward, once the free card was claimed: the free row (id -1) goes. */
    fun onRewardComplete() {
        // Removes a row only when the head of the list is the free row, so a second call finds a
        // real plan there and removes nothing.
        if (mAdapter.data.firstOrNull()?.id == -1) mAdapter.data.removeAt(0)
        mAdapter.notifyDataSetChanged()
    }

    // Rebuilds the agreement text from the current checkbox state; it is called after the plan
    // list loads and after each payment-method change.
    fun refreshPrivacyText() {
        binding.mustPrivacyTv.text = vipViewModel.buildAgreementContent(
            requireActivity(),
            binding.mustCheckBox
        )
    }

    private fun selectWechatPay() {
        binding.ivBoxWx.isSelected = true
        binding.ivBoxAli.isSelected = false

        refreshPrivacyText()
    }

    private fun payOrder(
        selectedVipId: String,
    ) {
        // The payment type is 1 when the ivBoxWx box is selected, and 2 otherwise.
        val payType = if (binding.ivBoxWx.isSelected) {
            "1"
        } else {
            "2"
        }

        vipViewModel.orderCreate(
            requireActivity(),
            selectedVipId,
            payType,
        ) {
            // The success callback shows its toast through a Main-dispatcher coroutine.
            lifecycleScope.launch(Dispatchers.Main) {
                toastFromFragment(
                    "支付成功",
                    onDismiss = {
                        dismissAllowingStateLoss()
                    },
                )
            }
        }
    }

    companion object
}
