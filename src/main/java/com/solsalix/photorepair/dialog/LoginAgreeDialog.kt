/*
 * Shows a fixed-width dialog asking the user to accept the user agreement and privacy policy. The
 * body is a spanned string in which each bracketed title carries a clickable span opening a URL
 * from LoginViewModel, in the primary colour. The right button dismisses the dialog and then calls
 * onSure; the left button and the delete icon only dismiss it.
 */
package com.solsalix.photorepair.dialog

import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import com.ralterix.android.utils.SpanUtils
import com.qmuiteam.qmui.kotlin.dip
import com.qmuiteam.qmui.kotlin.onClick
import com.whcy.photorepair.R
import com.solsalix.photorepair.databinding.DialogLoginAgreeBinding
import com.solsalix.photorepair.ui.base.BaseDialogFragment
import com.solsalix.photorepair.ui.vm.LoginViewModel
import com.solsalix.photorepair.utils.UrlClickableSpan

/**
 * 登录协议
 */
class LoginAgreeDialog(
    private val onSure: () -> Unit = {}
) : BaseDialogFragment<DialogLoginAgreeBinding>() {
    // Scoped to this dialog fragment, and used only to supply serviceUrl and policyUrl for the two
    // spans.
    private val viewModel: LoginViewModel by viewModels()

    override fun getDialogWidth(screenWidth: Int): Int {
        // Ignores screenWidth: the width is always 304 dp converted to pixels.
        return this.dip(304)
    }

    override fun inflateBinding(inflater: LayoutInflater): DialogLoginAgreeBinding {
        return DialogLoginAgreeBinding.inflate(inflater)
    }

    override fun initData() {
    }

    override fun initView() {
        // Without LinkMovementMethod, taps on the clickable spans would not reach them.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        val context = requireContext()
        val builder = SpannableStringBuilder()
        builder.append("我已阅读并同意\n")
        builder.append(
            SpanUtils.applySpans(
                "《用户协议》",
                UrlClickableSpan(
                    viewModel.serviceUrl,
                    context.getColor(R.color.primaryColor),
                    "用户协议"
                )
            )
        )
        builder.append("与")
        builder.append(
            SpanUtils.applySpans(
                "《隐私政策》",
                UrlClickableSpan(
                    viewModel.policyUrl,
                    context.getColor(R.color.primaryColor),
                    "隐私政策"
                )
            )
        )
        // Wraps the builder in an immutable SpannedString that keeps both URL spans.
        binding.tvContent.text = SpannedString(builder)
        binding.btnLeft.onClick {
            this.dismissAllowingStateLoss()
        }
        binding.btnRight.onClick {
            // Uses the state-loss-tolerant dismiss, so closing works even after the host has saved
            // its state; onSure runs after dismissal is requested.
            this.dismissAllowingStateLoss()
            onSure()
        }
        binding.ivDelete.onClick {
            this.dismissAllowingStateLoss()
        }
    }
}
