/*
 * Keeps one lazily registered SDK handle and one state flow. The flow holds only the latest state,
 * so a screen that starts collecting late sees just the last answer, and it starts at Idle.
 */
package com.solsalix.photorepair.wx

import com.tencent.mm.opensdk.openapi.IWXAPI
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Holds the WeChat SDK handle and the state of the current WeChat login or payment: the screens
 * set Loading/Idle, WXEntryActivity and WXPayEntryActivity put the SDK's answers here, and the
 * login and VIP screens collect it.
 */
class WechatAuthHelper : KoinComponent {

    /** The app's IWXAPI (Koin single), registered with the wechatAppId on first use. */
    val wxApi: IWXAPI by lazy {
        // registerApp runs once, inside the lazy block, on the first read of wxApi. The app id is
        // read from the Koin properties at that moment, so it must be set before anything touches
        // wxApi.
        get<IWXAPI>().also { it.registerApp(getKoin().getProperty<String>("wechatAppId")) }
    }

    /**
     * Nothing here moves the state back to Idle after a success or error; the screens do that.
     * StateFlow skips a value equal to the current one, so a second Error with the same message,
     * or a second success with the same code, does not reach collectors.
     */
    val state = MutableStateFlow<WechatAuthState>(WechatAuthState.Idle)

    sealed class WechatAuthState {
        object Idle : WechatAuthState()
        object Loading : WechatAuthState()
        data class Error(val message: String) : WechatAuthState()
        /** Login authorised: [code] is exchanged for a session by /login/doWechatLogin. */
        data class WechatAuthSuccess(val code: String) : WechatAuthState()
        // errCode is passed on as given; nothing here checks it.
        data class WechatPaySuccess(val errCode: Int) : WechatAuthState()
    }
}
