/*
 * Shows a centered, fixed-width dialog asking the user to agree to the membership service
 * agreement. The content joins a plain prefix with a clickable link built from the view model's
 * vipServiceUrl in the primary color. The right button dismisses the dialog, then calls onSure.
 * The left button and the delete icon only dismiss it.
 */
package com.solsalix.photorepair.dialog

import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.ralterix.android.utils.SpanUtils
import com.qmuiteam.qmui.kotlin.dip
import com.qmuiteam.qmui.kotlin.onClick
import com.whcy.photorepair.R
import com.solsalix.photorepair.databinding.DialogVipAgreeBinding
import com.solsalix.photorepair.ui.base.BaseDialogFragment
import com.solsalix.photorepair.ui.vip.VipViewModel
import com.solsalix.photorepair.utils.UrlClickableSpan
import splitties.init.appCtx

class VipAgreeDialog(val onSure: () -> Unit = {}) : BaseDialogFragment<DialogVipAgreeBinding>() {

    // Width comes from dip(304) and ignores parentWidth, so it stays the same whatever the parent
    // size.
    override fun getDialogWidth(screenWidth: Int): Int {
        return dip(304)
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    // Scoped to this fragment by viewModels() and created lazily, on first use in initView.
    val viewModel: VipViewModel by viewModels()

    override fun initView() {
        // The clickable span in tvContent only responds to taps when LinkMovementMethod is set.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        val agreementLink = SpanUtils.applySpans(
            "《会员服务协议》",
            with(viewModel) {
                UrlClickableSpan(
                    vipServiceUrl,
                    appCtx.getColor(R.color.primaryColor),
                    "会员服务协议"
                )
            }
        )
        val builder = SpannableStringBuilder().apply {
            append("我已阅读并同意")
            append(agreementLink)
        }
        // The builder is copied into an immutable SpannedString before it is shown.
        binding.tvContent.text = SpannedString(builder)
        binding.btnLeft.onClick {
            dismissAllowingStateLoss()
        }
        binding.btnRight.onClick {
            // The dismiss is requested before onSure runs, so the callback runs after the dialog
            // has been asked to close.
            dismissAllowingStateLoss()
            onSure()
        }
        binding.ivDelete.onClick {
            dismissAllowingStateLoss()
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): DialogVipAgreeBinding {
        return DialogVipAgreeBinding.inflate(inflater)
    }

    override fun initData() {
    }
}
