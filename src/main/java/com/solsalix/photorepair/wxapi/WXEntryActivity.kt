/*
 * Receives the result WeChat sends back after a login request and turns it into a state update on
 * the shared WechatAuthHelper. The SDK's handleIntent parses the launching intent and calls back
 * onResp. onResp writes either a success carrying the authorization code or an error message into
 * authHelper.state, then closes the activity. Whoever observes that state sees the outcome; the
 * activity itself shows nothing.
 */
package com.solsalix.photorepair.wxapi

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.solsalix.photorepair.wx.WechatAuthHelper
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext

class WXEntryActivity : AppCompatActivity(), KoinComponent, IWXAPIEventHandler {
    private val wxApi: IWXAPI by inject()
    private val authHelper: WechatAuthHelper by inject()

    /**
     * Both injected fields resolve through the global Koin context, lazily on first access in
     * onCreate, so Koin must already be started before WeChat launches this activity.
     */
    override fun getKoin(): Koin = GlobalContext.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wxApi.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent keeps getIntent in step with the response now being handled.
        setIntent(intent)
        wxApi.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {}
    override fun onResp(response: BaseResp) {
        // Only SendAuth responses (COMMAND_SENDAUTH) update the auth state, and this check is what
        // makes the SendAuth.Resp cast below valid.
        if (response.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            when (response.errCode) {
                BaseResp.ErrCode.ERR_OK -> {
                    val code = (response as SendAuth.Resp).code
                    authHelper.state.value = (WechatAuthHelper.WechatAuthState.WechatAuthSuccess(code))
                }
                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    authHelper.state.value = (WechatAuthHelper.WechatAuthState.Error("操作取消"))
                }
                BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                    authHelper.state.value = (WechatAuthHelper.WechatAuthState.Error("请求被拒绝"))
                }
                else -> authHelper.state.value = (WechatAuthHelper.WechatAuthState.Error("未知错误"))
            }
        }
        // Runs for every response, whatever its type, so the activity closes once the result has
        // been passed on.
        finish()
    }
}
