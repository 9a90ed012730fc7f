/*
 * Backs a membership purchase screen by building the agreement text, loading membership plans, and
 * running an order-create, payment and payment-SDK chain. Koin supplies the repository, the
 * channel provider and the WeChat helper, and the two URLs are built once at construction from
 * Koin properties plus the channel. In orderCreate each repository call runs only inside the
 * previous call's onSuccess, then payType picks the WeChat or Alipay client. The helper's state
 * flow, exposed as authState, carries the missing-WeChat error and is reset to Idle after a
 * completed Alipay payment.
 */
package com.solsalix.photorepair.ui.vip

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alipay.sdk.app.PayTask
import com.ralterix.android.ad.core.config.ChannelInfoProvider
import com.ralterix.android.repository.network.api.model.VipResponse
import com.ralterix.android.repository.repo.user.UserInfoRepository
import com.ralterix.android.utils.SpanUtils
import com.tencent.mm.opensdk.modelpay.PayReq
import com.solsalix.photorepair.extensions.optionResult
import com.solsalix.photorepair.utils.UrlClickableSpan
import com.solsalix.photorepair.utils.toast.showToast
import com.solsalix.photorepair.wx.WechatAuthHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext

class VipViewModel: ViewModel(), KoinComponent {
    private val channelInfoProvider: ChannelInfoProvider by inject()
    private val userInfoRepository: UserInfoRepository by inject()
    /**
     * A missing vipServiceUrl property makes the non-null cast fail while the view model is being
     * constructed, and the same holds for vipAutoRenewalUrl below.
     */
    val vipServiceUrl = (getKoin().getProperty<String>("vipServiceUrl") as String) + channelInfoProvider.getChannel()
    val autoRenewalUrl =
        (getKoin().getProperty<String>("vipAutoRenewalUrl") as String) + channelInfoProvider.getChannel()
    val wechatAuthHelper: WechatAuthHelper by inject()
    /**
     * This is the same state object that orderCreate writes to, so observers of authState see the
     * payment errors and the Idle resets.
     */
    val authState = wechatAuthHelper.state

    /**
     * Dependencies are resolved from the global Koin context rather than a component-specific one.
     */
    override fun getKoin(): Koin = GlobalContext.get()

    /**
     * Produces "开通前请阅读《会员协议》", in which tapping the prefix toggles agreementsBox and tapping the
     * bracketed part opens vipServiceUrl under the title 会员协议.
     */
    fun buildAgreementContent(context: Context, agreementsBox: CheckBox): CharSequence {
        val builder = SpannableStringBuilder()

        val beforeText = "开通前请阅读"
        val afterText = "《会员协议》"
        val clickText = "会员协议"

        builder.append(
            SpanUtils.applySpans(
                beforeText, object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        agreementsBox.toggle() // 此文本可点击
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false // 此文本不显示下划线
                    }
                }
            )
        )
        builder.append(
            SpanUtils.applySpans(
                afterText, UrlClickableSpan(
                    url = vipServiceUrl,
                    color = Color.parseColor("#FF4F13"),
                    title = clickText
                )
            )
        )

        // Returns an immutable copy of the assembled spans.
        return SpannedString(builder)
    }

    // 获取会员列表
    fun getVipList(callback: (VipResponse) -> Unit) {
        // The callback fires only through optionResult's onSuccess and runs on an IO thread.
        viewModelScope.launch(Dispatchers.IO) {
            userInfoRepository.getVipList().optionResult(
                onSuccess = {
                    callback(it)
                }
            )
        }
    }

    /**
     * The flow is orderCreate, then payment with the returned order number, then either the WeChat
     * SDK request or an Alipay payV2 call; callback is reached only on the Alipay path after a
     * successful asset refresh.
     */
    fun orderCreate(activity: Activity, productId: String, payType: String, callback: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            userInfoRepository.orderCreate(productId, payType).optionResult(
                onSuccess = {
                    viewModelScope.launch(Dispatchers.IO) {
                        val orderNo = it.order_no
                        userInfoRepository.payment(orderNo, payType)
                            .optionResult(
                                onSuccess = { it ->
                                    val isAlipay = payType == "2"
                                    viewModelScope.launch(Dispatchers.IO){
                                        // Any payType other than "2" takes the WeChat path and
                                        // leaves the coroutine without touching the Alipay code.
                                        if (!isAlipay) {
                                            if (wechatAuthHelper.wxApi.isWXAppInstalled) {
                                                val req = PayReq().apply {
                                                    appId = it.appid
                                                    partnerId = it.partnerid
                                                    prepayId = it.prepayid
                                                    nonceStr = it.noncestr
                                                    timeStamp = it.timestamp.toString()
                                                    packageValue = it.`package`
                                                    sign = it.sign
                                                }
                                                // The payment outcome is not handled here, and this
                                                // branch never calls callback.
                                                wechatAuthHelper.wxApi.sendReq(req)
                                            } else {
                                                // The missing-WeChat error is reported through the
                                                // shared state flow rather than a toast.
                                                wechatAuthHelper.state.value = WechatAuthHelper.WechatAuthState.Error("您尚未安装微信")
                                            }
                                            return@launch
                                        }
                                        // payV2 receives applyPayStr, or null when payData is
                                        // absent, and is awaited before its result map is read.
                                        val resultMap =
                                            async(Dispatchers.IO) { PayTask(activity).payV2(it.payData?.applyPayStr, true) }.await()
                                        // A null map or a missing key becomes "", which falls to
                                        // the toast branch.
                                        val resultStatus = resultMap?.get("resultStatus") ?: ""
                                        // Only "9000" leads on to the asset refresh; for example
                                        // "6001" goes to the toast instead.
                                        if (resultStatus == "9000") {
                                            viewModelScope.launch {
                                                // callback runs only after getAssetInfo succeeds,
                                                // immediately after the state is reset to Idle.
                                                userInfoRepository.getAssetInfo().optionResult(
                                                    onSuccess = {
                                                        wechatAuthHelper.state.value = WechatAuthHelper.WechatAuthState.Idle
                                                        callback()
                                                    }
                                                )
                                            }
                                        } else {
                                            // Shows the SDK's memo text, or an empty toast when no
                                            // memo is present.
                                            showToast(resultMap?.get("memo") ?: "")
                                        }
                                    }
                                }
                            )
                    }
                }
            )
        }
    }
}
