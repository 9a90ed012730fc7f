/*
 * Drives the login screen, where users sign in with a phone number and SMS code or through WeChat
 * authorization, both gated on the agreement checkbox. onCreate inflates the view binding first,
 * then wires text watchers, click handlers and observers that all go through the view model
 * obtained from Koin. The verify-code countdown comes back through the countDown LiveData, while
 * WeChat results arrive as states collected only while the activity is started. A successful login
 * of either kind ends in finishLogin, which first opens VipActivity when the launching intent
 * asked for it.
 */
package com.solsalix.photorepair.ui.login

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.solsalix.photorepair.databinding.ActivityLoginBinding
import com.solsalix.photorepair.dialog.LoginAgreeDialog
import com.solsalix.photorepair.extensions.setDebouncedClickListener
import com.solsalix.photorepair.extensions.toastFromActivity
import com.solsalix.photorepair.ui.vip.VipActivity
import com.solsalix.photorepair.ui.vm.LoginViewModel
import com.solsalix.photorepair.wx.WechatAuthHelper
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class LoginActivity : FragmentActivity() {
    /**
     * Resolved lazily through Koin's inject delegate on first access.
     */
    private val loginViewModel by inject<LoginViewModel>()
    fun getViewModel(): LoginViewModel = loginViewModel

    /**
     * Assigned in onCreate before any listener is registered; the companion helpers read it, so
     * calling them earlier would throw UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityLoginBinding
    /**
     * Read once from the OPEN_VIP extra, defaulting to false; finishLogin uses it to decide
     * whether VipActivity is started before this screen closes.
     */
    private var openVip = false

    companion object {
        const val loginRequestCode = 0

        /**
         * Enables login only when both fields hold at least one character, with null text counted
         * as length 0. For example, 11 characters of phone and 0 of code leaves the button
         * disabled. The phone format is not checked here but on click.
         */
        fun updateLoginButton(activity: LoginActivity) {
            val phone = activity.binding.etPhone.text?.length ?: 0
            val code = activity.binding.etCode.text?.length ?: 0
            activity.binding.btnLogin.isEnabled = phone > 0 && code > 0
        }

        /**
         * VipActivity is started before finish so the VIP screen follows directly when it was
         * requested.
         */
        fun finishLogin(activity: LoginActivity) {
            if(activity.openVip){
                activity.startActivity(Intent(activity, VipActivity::class.java))
            }
            activity.finish()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)

        // 使用ViewBinding
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        openVip = intent.getBooleanExtra("OPEN_VIP", false)

        binding.ivBack.setOnClickListener { finish() }
        // Without LinkMovementMethod, the clickable spans in the agreement text would not react to
        // taps; the transparent highlight below removes the tap highlight.
        binding.mustPrivacyTv.movementMethod = LinkMovementMethod.getInstance()

        binding.mustPrivacyTv.text = getViewModel().buildAgreementContent(this, binding.mustCheckBox)
        binding.mustPrivacyTv.highlightColor = Color.TRANSPARENT
        // 输入监听
        binding.etPhone.addTextChangedListener(object: TextWatcher{
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Both watchers re-evaluate the button on every edit, so clearing either field
            // disables login again.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateLoginButton(this@LoginActivity)
            }
        })

        binding.etCode.addTextChangedListener(object: TextWatcher{
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateLoginButton(this@LoginActivity)
            }
        })

        // 事件监听
        binding.btnCode.setDebouncedClickListener {
            // Validation runs inside the coroutine, so an invalid number returns from the launch
            // block without reaching the view model.
            lifecycleScope.launch {
                val phone = binding.etPhone.text?.toString() ?: ""
                // Accepts exactly 11 digits whose first digit is 1 and whose second is 3 to 9. For
                // example, 13900000000 passes, while 12900000000 or a 10-digit number fails.
                if (!phone.matches(Regex("^1[3-9]\\d{9}$"))) {
                    toastFromActivity("手机号格式不正确")
                    return@launch
                }


                // 获取验证码
                getViewModel().sendVerifyCode(
                    phone = phone,
                    onSuccess = {
                        toastFromActivity("验证码已成功发送到您的手机")
                        // 开始倒计时
                        getViewModel().countDownCoroutines(getViewModel())
                    }
                )
            }
        }

        binding.btnLogin.setDebouncedClickListener {
            // Both values are read once at click time and captured by phoneLogin, so a login
            // confirmed later through the dialog uses what was typed when the button was pressed.
            val phone = binding.etPhone.text?.toString() ?: ""
            val code = binding.etCode.text?.toString() ?: ""
            // Checks the format first, then a blank code, so only the first failing message is
            // shown and the view model is called only when both pass.
            fun phoneLogin(){
                // 验证手机号
                if (!phone.matches(Regex("^1[3-9]\\d{9}$"))) {
                    toastFromActivity("手机号格式不正确")

                    return
                }

                // 验证验证码
                if (code.isBlank()) {
                    toastFromActivity("请填写验证码")
                    return
                }

                getViewModel().phoneLogin(phone, code , onSuccess = {
                    QMUIKeyboardHelper.hideKeyboard(binding.etCode)
                    toastFromActivity("登录成功"){
                        finishLogin(this)
                    }
                })
            }

            // An unticked agreement routes through LoginAgreeDialog; confirming ticks the box, so
            // later taps skip the dialog.
            if(binding.mustCheckBox.isChecked){
                phoneLogin()
            }else{
                val loginAgreeDialog = LoginAgreeDialog(
                    onSure = {
                        binding.mustCheckBox.isChecked = true
                        phoneLogin()
                    }
                )
                loginAgreeDialog.showDialog(supportFragmentManager)
            }


        }

        // 微信登录
        binding.btnWechat.setDebouncedClickListener{
            // Uses the same gate as phone login, so the WeChat flow only starts once the agreement
            // is ticked, either directly or through the dialog.
            if(binding.mustCheckBox.isChecked){
                getViewModel().startWechatLogin()
            }else{
                val loginAgreeDialog = LoginAgreeDialog(
                    onSure = {
                        binding.mustCheckBox.isChecked = true
                        getViewModel().startWechatLogin()
                    }
                )
                loginAgreeDialog.showDialog(supportFragmentManager)
            }
        }

        // 监听倒计时
        getViewModel().countDown.observe(this){
            // Any positive remaining count locks the button and shows it as seconds, e.g. 42
            // becomes "42s"; zero or below re-enables it with its original label.
            if (it > 0) {
                binding.btnCode.isEnabled = false
                binding.btnCode.text = "${it}s"
            } else {
                binding.btnCode.isEnabled = true
                binding.btnCode.text = "获取验证码"
            }
        }

        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED, is cancelled on stop
            // and restarts on the next start, so toasts and login calls are not issued in the
            // background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // 监听微信授权状态
                launch {
                    // collectLatest cancels the handling of a state when a newer one arrives.
                    getViewModel().wechatAuthState.collectLatest { state ->
                        when (state) {
                            is WechatAuthHelper.WechatAuthState.Idle -> {
                            }
                            is WechatAuthHelper.WechatAuthState.Loading -> {
                            }
                            is WechatAuthHelper.WechatAuthState.Error -> {
                                toastFromActivity(state.message)
                                // After the error message is shown, the helper's state is set back
                                // to Idle.
                                getViewModel().wechatAuthHelper.state.value = WechatAuthHelper.WechatAuthState.Idle
                            }
                            is WechatAuthHelper.WechatAuthState.WechatAuthSuccess -> {
                                // The authorization code carried by the success state is passed to
                                // the view model's WeChat login.
                                getViewModel().weChatLogin(state.code , onSuccess = {
                                    toastFromActivity("登录成功"){
                                        finishLogin(this@LoginActivity)
                                    }
                                })
                            }
                            else -> {}
                        }
                    }
                }

                // 监听用户信息
                launch {
                    getViewModel().userState.collectLatest { }
                }
            }
        }

    }

}
