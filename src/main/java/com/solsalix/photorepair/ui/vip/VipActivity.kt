/*
 * Shows a purchase screen for repair-card packages and pays for the chosen one by WeChat or
 * Alipay. initView builds the binding and the horizontal package list, setListener wires the back,
 * payment-method and pay buttons, and initData loads packages and watches payment and balance
 * state. The chosen payment method lives only in the selected state of ivBoxWx, which payOrder
 * reads when it builds the order. When the stored user's is_give is 0, a free card item with id -1
 * leads the list, and claimFreeCard drops that first item after a successful claim.
 */
package com.solsalix.photorepair.ui.vip

import android.graphics.Color
import android.text.method.LinkMovementMethod
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.repository.datastore.UserDataStore
import com.ralterix.android.repository.network.Result
import com.ralterix.android.repository.network.api.model.VipBean
import com.solsalix.photorepair.databinding.ActivityVipBinding
import com.solsalix.photorepair.dialog.VipAgreeDialog
import com.solsalix.photorepair.extensions.setDebouncedClickListener
import com.solsalix.photorepair.extensions.toastFromActivity
import com.solsalix.photorepair.ui.base.BaseActivity
import com.solsalix.photorepair.ui.vm.UserViewModel
import com.solsalix.photorepair.utils.decoration.DividerOrientation
import com.solsalix.photorepair.utils.decoration.divider
import com.solsalix.photorepair.wx.WechatAuthHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext

class VipActivity : BaseActivity(), KoinComponent {
    lateinit var binding: ActivityVipBinding
    lateinit var mAdapter: VipAdapter
    private val vipViewModel: VipViewModel by viewModels()
    private val userViewModel: UserViewModel by viewModels()
    /**
     * Holds the id of the first server package once the list loads and is passed to payOrder; it
     * stays empty until then.
     */
    var productId = ""
    private val userDataStore by inject<UserDataStore>()
    override fun getKoin() = GlobalContext.get()

    override fun initData() {
        // The callback hops onto the main coroutine because it reads the data store and then
        // touches views and the adapter.
        vipViewModel.getVipList { it ->
            lifecycleScope.launch(Dispatchers.Main) {
                // is_give 为 0 时在列表首位加入一张免费修复卡
                var isFirstFree = userDataStore.getUserInfo()?.is_give
                val list = arrayListOf<VipBean>()
                // Example: with is_give null or 1 the server list is shown as is and its first
                // item is selected; with is_give 0 the free card sits at index 0 and the server
                // item at index 1 is selected, so both cases select the first server package.
                if (isFirstFree == null || isFirstFree != 0) {
                    list.addAll(it.list)
                    list.firstOrNull()?.isSelect = true
                } else {
                    list.add(VipBean(-1, "1张修复卡", "0", 0, false))
                    list.addAll(it.list)
                    list.getOrNull(1)?.isSelect = true
                }
                // Price and productId come from the server list rather than the shown list, so the
                // free card item never becomes the product being bought.
                it.list.firstOrNull()?.let {
                    productId = it.id.toString()
                    binding.tvPrice.text = "¥${it.amount}"
                    updateAgreementText()
                }
                if (list !== mAdapter.data){
                    // The new list replaces the adapter data and the whole list is redrawn.
                    mAdapter.setNewInstance(list)
                    mAdapter.notifyDataSetChanged()
                }

            }
        }

        // 收集微信授权状态变化
        lifecycleScope.launch {
            // Collectors start at CREATED and are cancelled when the activity is destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    vipViewModel.authState.collectLatest {
                        when (it) {
                            is WechatAuthHelper.WechatAuthState.Error -> {
                                this@VipActivity.toastFromActivity(it.message)
                                // Resetting to Idle keeps a restarted collector from seeing the
                                // same Error again and repeating the toast.
                                vipViewModel.wechatAuthHelper.state.value =
                                    WechatAuthHelper.WechatAuthState.Idle
                            }

                            // 处理支付成功状态
                            is WechatAuthHelper.WechatAuthState.WechatPaySuccess -> {
                                // 支付成功的处理逻辑
                                userViewModel.getAssetInfo()
                                // Reset before the toast so the success state is handled once; the
                                // balance refresh above feeds userState.
                                vipViewModel.wechatAuthHelper.state.value =
                                    WechatAuthHelper.WechatAuthState.Idle
                                this@VipActivity.toastFromActivity(
                                    message = "支付成功", onDismiss =
                                        {
                                            finish()
                                        }
                                )
                            }

                            else -> {}
                        }
                    }
                }

                launch {
                    userViewModel.userState.collectLatest {
                        // Each new userState value is shown as the remaining repair-card count.
                        binding.tvRepairCount.text = "修复卡余额：${it}张"
                    }
                }
            }
        }
    }

    override fun initView() {
        // Every other method here reads binding, so this inflation has to run before them.
        binding = ActivityVipBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
        mAdapter = VipAdapter()

        // 横向套餐列表
        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.divider {
            // Seven density-independent pixels in real pixels, e.g. 21 px at density 3.
            val dp = binding.recyclerView.context.resources.displayMetrics.density.times(7)
            setDivider(dp.toInt(), false)
            orientation = DividerOrientation.HORIZONTAL
        }
        // Lets the link spans in the agreement text react to taps, and the transparent highlight
        // hides the tap flash.
        binding.mustPrivacyTv.movementMethod = LinkMovementMethod.getInstance()
        binding.mustPrivacyTv.highlightColor = Color.TRANSPARENT

        selectWxPay()

    }

    override fun setListener() {
        binding.ivBack.setDebouncedClickListener {
            finish()
        }
        binding.llPayWx.setDebouncedClickListener {
            selectWxPay()
        }
        binding.llPayAli.setDebouncedClickListener {
            binding.ivBoxWx.isSelected = false
            // Mirrors selectWxPay for Alipay, and payOrder later sends "2" because ivBoxWx is no
            // longer selected.
            binding.ivBoxAli.isSelected = true
            updateAgreementText()

            binding.llPayWx.isSelected = false
            binding.llPayAli.isSelected = true
        }
        binding.layoutPay.setDebouncedClickListener {
            // Buying needs a signed-in user (as in BuyRepairDialog): a guest is sent to login.
            if (!userViewModel.requireLogin(this)) return@setDebouncedClickListener
            // If the agreement box is unchecked, a dialog asks first, and confirming it ticks the
            // box before paying.
            var isAgree = binding.mustCheckBox.isChecked
            if (!isAgree) {
                VipAgreeDialog(
                    onSure = {
                        binding.mustCheckBox.isChecked = true
                        payOrder(this, productId)
                    }
                ).showDialog(supportFragmentManager)
            } else {
                payOrder(this, productId)
            }
        }
        // Item and child clicks each get their own VipClickHandler built on this activity.
        mAdapter.setOnItemChildClickListener(VipClickHandler(this))
        mAdapter.setOnItemClickListener(VipClickHandler(this))

        ImmersionBar.with(this).run {
            statusBarDarkFont(false)
            init()
        }
        binding.llPayWx.isSelected = true
        binding.llPayAli.isSelected = false
    }

    /**
     * 免费领取一次
     */
    fun claimFreeCard() {
        // Any result other than Success shows the already-claimed message.
        lifecycleScope.launch {
            when (userViewModel.giveNew()) {
                !is Result.Success -> {
                    this@VipActivity.toastFromActivity("您已领取过免费次数")
                }

                else -> {
                    // Index 0 is the free card item that initData puts first when is_give is 0.
                    mAdapter.data.removeAt(0)
                    mAdapter.notifyDataSetChanged()
                    userViewModel.getAssetInfo()
                    this@VipActivity.toastFromActivity("领取成功!")
                }
            }

        }
    }

    /**
     * Rebuilds the agreement text from the view model, which gets this activity and the checkbox;
     * it runs after the price is set and when Alipay is picked.
     */
    fun updateAgreementText() {
        binding.mustPrivacyTv.text = vipViewModel.buildAgreementContent(this, binding.mustCheckBox)
    }

    private fun selectWxPay() {
        binding.ivBoxWx.isSelected = true
        binding.ivBoxAli.isSelected = false
        // Same call as updateAgreementText, so both payment methods show freshly built agreement
        // text.
        binding.mustPrivacyTv.text = vipViewModel.buildAgreementContent(this, binding.mustCheckBox)
        binding.llPayWx.isSelected = true
        binding.llPayAli.isSelected = false
    }

    companion object {
        private const val defaultCode = 0

        /**
         * Kept static and given the activity explicitly; the product id may still be empty if the
         * list has not loaded.
         */
        fun payOrder(activity: VipActivity, productId: String) {
            // Selected WeChat box gives "1", anything else "2".
            val pay_method = if (activity.binding.ivBoxWx.isSelected) "1" else "2" // 1微信支付 2支付宝
            activity.vipViewModel.orderCreate(activity, productId, pay_method) {
                // The success toast and finish run on the main thread whatever thread orderCreate
                // calls back on.
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    activity.toastFromActivity(message = "支付成功", onDismiss = {
                        activity. finish()
                    })
                }
            }
        }
    }
}
