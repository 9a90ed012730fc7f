/*
 * Collects feedback text and an optional phone number, then submits them through UserService.
 * Unlike the other screens it extends FragmentActivity directly and does all setup in onCreate. A
 * TextWatcher keeps the text at no more than 500 characters, updates the counter and enables
 * submit only for non-blank text. Submission runs in lifecycleScope, and the outcome is shown as a
 * toast.
 */
package com.solsalix.photorepair.ui.user

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.ralterix.android.repository.network.ResultFlowTransformer
import com.ralterix.android.repository.network.api.service.UserService
import com.solsalix.photorepair.extensions.optionResult
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.solsalix.photorepair.databinding.ActivityFeedBackBinding
import com.solsalix.photorepair.extensions.setDebouncedClickListener
import com.solsalix.photorepair.utils.toast.showToast

/**
 * 意见反馈Activity
 * 负责处理用户输入反馈内容并验证输入
 * 支持用户输入反馈内容和联系方式，提供字数统计功能
 *
 * @see com.solsalix.photorepair.utils.toast.showToast
 *
 */
class FeedbackActivity : FragmentActivity() {

    /** ViewBinding实例，用于访问布局中的视图 */
    private lateinit var binding: ActivityFeedBackBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Makes the status bar translucent with dark icons before the content view is set.
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        binding = ActivityFeedBackBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.ivBack.setDebouncedClickListener {
            finish()
        }

        binding.etContent.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val length = s?.length ?: 0
                // Deleting text inside afterTextChanged fires this watcher again. On that second
                // pass the length is at most 500, so it does not loop. Pasting up to 520
                // characters removes 500..520, and the counter shows "500/500".
                if (length > 500) {
                    s?.delete(500, length)
                }
                binding.tvNum.text = "${binding.etContent.text.length}/500"
                // isNotBlank keeps the button disabled for content that is only whitespace.
                binding.btnSubmit.setEnabled(binding.etContent.text.isNotBlank())
            }

        })

        binding.etPhone.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        binding.btnSubmit.setDebouncedClickListener {
            // Sent to /feedback/create; the phone is optional.
            val intro = binding.etContent.text.toString()
            // A blank or whitespace-only phone field becomes null, so no phone is sent.
            val mobile = binding.etPhone.text.toString().ifBlank { null }
            lifecycleScope.launch {
                // The suspend UserService call is wrapped by ResultFlowTransformer with an
                // identity mapper. Being in lifecycleScope, it is cancelled if the activity is
                // destroyed first.
                GlobalContext.get().get<ResultFlowTransformer>().transform({ GlobalContext.get().get<UserService>().feedback(intro, mobile) }) { it }
                    .optionResult({
            // finish is passed as the toast's callback, so the screen closes only on success. On
            // failure the user keeps their input.
            showToast("提交成功") {
                finish()
            }
                    }, { showToast("提交失败") })
            }
        }
    }

}
