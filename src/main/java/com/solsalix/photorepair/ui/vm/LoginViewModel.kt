/*
 * Drives the login screen: it starts WeChat authorization, exchanges the returned code for a
 * login, and handles phone verification, logout and account removal. It also runs a resend
 * countdown and builds the clickable agreement text. Each network action runs in viewModelScope
 * and reports back only through the caller's onSuccess lambda. WeChat progress goes through the
 * shared state of the injected WechatAuthHelper: startWechatLogin sets it to Loading, and
 * weChatLogin or getAssetInfo put it back to Idle.
 */
package com.solsalix.photorepair.ui.vm

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.widget.CheckBox
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralterix.android.ad.core.config.ChannelInfoProvider
import com.ralterix.android.repository.datastore.UserDataStore
import com.ralterix.android.repository.repo.login.LoginRepository
import com.ralterix.android.repository.repo.user.UserInfoRepository
import com.ralterix.android.utils.SpanUtils
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.whcy.photorepair.R
import com.solsalix.photorepair.extensions.optionResult
import com.solsalix.photorepair.utils.UrlClickableSpan
import com.solsalix.photorepair.wx.WechatAuthHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext

class LoginViewModel : ViewModel(), KoinComponent {
    /**
     * Koin resolves each dependency on first access, so the properties below that read them
     * trigger the lookup during construction.
     */
    private val loginRepository by inject<LoginRepository>()
    private val userDataStore by inject<UserDataStore>()
    private val userInfoRepository by inject<UserInfoRepository>()
    val wechatAuthHelper by inject<WechatAuthHelper>()
    private val channelInfoProvider by inject<ChannelInfoProvider>()

    val wechatAuthState = wechatAuthHelper.state
    fun startWechatLogin() {
        val helper = wechatAuthHelper
        if (helper.wxApi.isWXAppInstalled) {
            // Loading is set before sendReq, so observers see it before the WeChat app takes over;
            // the SDK echoes the state value back in its response.
            helper.state.value = WechatAuthHelper.WechatAuthState.Loading
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = "menu"
            helper.wxApi.sendReq(req)
        } else {
            // Without WeChat installed, no request is sent and observers get Error at once.
            helper.state.value = WechatAuthHelper.WechatAuthState.Error("\u60a8\u5c1a\u672a\u5b89\u88c5\u5fae\u4fe1")
        }
    }

    /**
     * Both URLs are read once, at construction; !! throws if the Koin property is absent, and the
     * channel string is appended as is.
     */
    val policyUrl = GlobalContext.get().getProperty<String>("policyUrl")!! + channelInfoProvider.getChannel()
    val serviceUrl = GlobalContext.get().getProperty<String>("serviceUrl")!! + channelInfoProvider.getChannel()

    val countDown = MutableLiveData(0)

    // Emits 59 down to 0, one value per second
    fun countDownCoroutines(viewModel: LoginViewModel) {
        // flowOn(IO) covers only the emitting block, and the second flowOn(Main) makes onEach set
        // the LiveData on the main thread. Errors are swallowed, and the job ends with the given
        // view model's scope; two calls run two countdowns writing the same LiveData.
        flow {
            var count = 59;
            while (count >= 0) {
                // Sixty values in all: 59 right away and 0 after 59 s, then one last delay before
                // the flow completes.
                emit(count)
                delay(1000)
                count--
            }
        }.flowOn(Dispatchers.IO).onEach {
            viewModel.countDown.value = it
        }.flowOn(Dispatchers.Main).catch { }
            .launchIn(viewModel.viewModelScope)
    }

    fun getAssetInfo(onSuccess: () -> Unit) {
        viewModelScope.launch {
            userInfoRepository.getAssetInfo().optionResult({
                wechatAuthHelper.state.value = WechatAuthHelper.WechatAuthState.Idle
                onSuccess()
            })
        }
    }


    /**
     * Starts collecting at construction and stays null until the data store first emits.
     */
    val userState = userDataStore.userInfoFlow().stateIn(viewModelScope, SharingStarted.Eagerly, null)


    fun weChatLogin(code: String, onSuccess: () -> Unit = {}) {

        viewModelScope.launch {
            // Both lambdas reset the state to Idle, so the Loading set by startWechatLogin ends
            // whichever branch runs.
            loginRepository.weChatLogin(code).optionResult({
                wechatAuthHelper.state.value = WechatAuthHelper.WechatAuthState.Idle
                onSuccess()
            }, {
                wechatAuthHelper.state.value = WechatAuthHelper.WechatAuthState.Idle
            })
        }
    }

    fun logout(onSuccess: () -> Unit) {
        viewModelScope.launch {
            loginRepository.logout()
            // Runs once logout returns, without checking its result.
            onSuccess()
        }
    }

    
    fun sendVerifyCode(phone: String, onSuccess: (Unit) -> Unit = {}) {
        viewModelScope.launch {
            loginRepository.sendVerifyCode(phone).optionResult({ onSuccess(Unit) })
        }
    }

    
    fun phoneLogin(phoneNumber: String, verifyCode: String, onSuccess: () -> Unit = {}) {
        viewModelScope.launch {
            loginRepository.phoneRegister(phoneNumber, verifyCode).optionResult({ onSuccess() })
        }
    }

    fun unregister(onSuccess: () -> Unit){
        viewModelScope.launch {
            loginRepository.unregister().optionResult({ onSuccess() })
        }
    }

    /**
     * "我已阅读并同意《用户协议》与《隐私政策》": the lead-in toggles the box, the titles open the pages.
     */
    fun buildAgreementContent(context: Context, agreementsBox: CheckBox): CharSequence {
        val linkColor = context.getColor(R.color.primaryColor)
        val builder = SpannableStringBuilder()
        builder.append(SpanUtils.applySpans("我已阅读并同意", AgreementCheckBoxSpan(agreementsBox)))
        builder.append(SpanUtils.applySpans("《用户协议》", UrlClickableSpan(serviceUrl, linkColor, "用户协议")))
        // Plain connector text with no span, so tapping it does nothing.
        builder.append("与")
        builder.append(SpanUtils.applySpans("《隐私政策》", UrlClickableSpan(policyUrl, linkColor, "隐私政策")))
        // Returned as an immutable copy of the builder.
        return SpannedString(builder)
    }

}
