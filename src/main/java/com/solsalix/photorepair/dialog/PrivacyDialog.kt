/*
 * Builds a full-screen privacy-consent dialog that cannot be cancelled. Its texts come from an
 * injected PrivacyDialogFlavorDelegate, and isStrict picks which of two action layouts is
 * inflated. The constructor does all the work: it inflates the shell layout, calls prepare and
 * then the three text builders, and wires the agree and disagree buttons to the caller's onAgree
 * and onDismissed callbacks. The dialog is only built here, and callers show it through the dialog
 * property.
 */
package com.solsalix.photorepair.dialog

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.FragmentActivity
import com.whcy.photorepair.R
import com.solsalix.photorepair.databinding.DialogPrivacyBinding
import com.solsalix.photorepair.databinding.LayoutPrivacyActionDefaultBinding
import com.solsalix.photorepair.databinding.LayoutPrivacyActionStrictBinding
import com.solsalix.photorepair.extensions.setDebouncedClickListener
import com.solsalix.photorepair.extensions.toastFromActivity
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * 隐私协议弹框，适用于 default 和 strict 模式
 */
class PrivacyDialog(
    private val context: FragmentActivity,
    isStrict: Boolean,
    onAgree: () -> Unit = {},
    onDismissed: () -> Unit = {},
) : KoinComponent {

    // Koin resolves this lazily on first access, which is the prepare call in init, so a binding
    // must be registered before the dialog is constructed.
    private val flavorDelegate : PrivacyDialogFlavorDelegate by inject()
    val dialog: AppCompatDialog

    init {
        val view =
            LayoutInflater.from(context).inflate(R.layout.dialog_privacy, null, false)
        val binding = DialogPrivacyBinding.bind(view)

        dialog = AppCompatDialog(context, R.style.PrivacyDialog_Default).apply {
            // Fills the window in both width and height.
            setContentView(binding.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            // Back presses and outside taps cannot close the dialog, so only the agree and
            // disagree handlers below dismiss it.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }

        // This runs before any build call, so a delegate can set up state that the builders read.
        flavorDelegate.prepare(context)


        binding.title.text = "用户协议及隐私政策概要"
        binding.tvUser.text = flavorDelegate.buildWelcomeText(context)
        // LinkMovementMethod makes clickable spans in the delegate's text respond to taps.
        binding.content.movementMethod = LinkMovementMethod.getInstance()
        binding.content.text = flavorDelegate.buildIntroText(context)

        if (isStrict) {
            //添加Strict布局
            val strictView = LayoutInflater.from(context)
                .inflate(R.layout.layout_privacy_action_strict, null, false)
            val actionBinding = LayoutPrivacyActionStrictBinding.bind(strictView)
            binding.privacyActionContainer.addView(strictView)
            // In strict mode, an unchecked checkbox shows a toast and leaves the dialog open;
            // otherwise onAgree runs before the dialog is dismissed.
            actionBinding.btnAgree.setDebouncedClickListener {
                val agree = actionBinding.checkbox.isChecked
                if (!agree) {
                    context.toastFromActivity("请先阅读并同意协议")
                    return@setDebouncedClickListener
                }
                onAgree()
                dialog.dismiss()
            }
            actionBinding.privacyLink.movementMethod = LinkMovementMethod.getInstance()
            actionBinding.privacyLink.text = flavorDelegate.buildAgreementLinks(context,isStrict)

            // This view toggles the same checkbox that the agree handler reads.
            actionBinding.checkboxExpand.setDebouncedClickListener {
                actionBinding.checkbox.toggle()
            }
            // Disagree dismisses first and then calls onDismissed, in the same order in both
            // modes.
            actionBinding.btnDisagree.setDebouncedClickListener {
                dialog.dismiss()
                onDismissed()
            }
        } else {
            //添加Default布局
            val defaultView = LayoutInflater.from(context)
                .inflate(R.layout.layout_privacy_action_default, null, false)
            val actionBinding = LayoutPrivacyActionDefaultBinding.bind(defaultView)
            binding.privacyActionContainer.addView(defaultView)
            // 初始化协议链接为普通可点击文本
            actionBinding.privacyLink.movementMethod = LinkMovementMethod.getInstance()
            actionBinding.privacyLink.text = flavorDelegate.buildAgreementLinks(context,isStrict)
            // Default mode has no checkbox: it marks agreeText as selected and lets
            // agreeAfterDelay run the callback.
            actionBinding.btnAgree.setDebouncedClickListener {
                actionBinding.agreeText.isSelected = true
                agreeAfterDelay(actionBinding.btnAgree,onAgree)
            }
            actionBinding.btnDisagree.setDebouncedClickListener {
                dialog.dismiss()
                onDismissed()
            }
        }
    }


    // Posts onAgree and then dismiss to run on btnAgree 300 ms later, so the selected state stays
    // on screen for that interval.
    private fun agreeAfterDelay(btnAgree: View, onAgree: () -> Unit) {
        btnAgree.postDelayed({
            onAgree()
            dialog.dismiss()
        }, 300)
    }
}
