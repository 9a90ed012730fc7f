/*
 * Receives WeChat's payment result, reports it through the same WechatAuthHelper state used for
 * login, then closes. handleIntent parses the intent WeChat starts this activity with and calls
 * onResp. onResp maps success to WechatPaySuccess, and maps cancellation or any other error code
 * to an Error message.
 */
package com.solsalix.photorepair.wxapi

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.solsalix.photorepair.wx.WechatAuthHelper
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext

class WXPayEntryActivity : AppCompatActivity(), KoinComponent, IWXAPIEventHandler {

    private val wxApi: IWXAPI by inject()
    private val authHelper: WechatAuthHelper by inject()

    override fun getKoin(): Koin = GlobalContext.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wxApi.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        wxApi.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(response: BaseResp) {
        // Only responses whose type is 5 change the state; any other type skips straight to
        // finish. A denied request has no branch of its own here and lands in the else case.
        if (response.type == 5) {
            when (response.errCode) {
                BaseResp.ErrCode.ERR_OK -> {
                    // 支付成功
                    authHelper.state.value = (WechatAuthHelper.WechatAuthState.WechatPaySuccess(response.errCode))
                }
                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    // 支付取消
                    authHelper.state.value = (WechatAuthHelper.WechatAuthState.Error("操作取消"))
                }
                else -> authHelper.state.value = (WechatAuthHelper.WechatAuthState.Error("未知错误"))
            }
        }
        finish()
    }
}
