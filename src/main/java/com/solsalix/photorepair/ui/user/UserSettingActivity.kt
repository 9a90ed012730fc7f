/*
 * Shows the signed-in user's avatar and name, and offers back, account removal and logout actions.
 * initView inflates the layout, checks that each required child view is present and builds the
 * binding before setContentView. setListener, initData and loadAvatar all read the lateinit
 * binding, so initView has to run before any of them. initData watches the view model's user state
 * while the screen is resumed and picks an avatar source and a name for each emitted value. Logout
 * and removal each open a confirmation dialog, then call the view model with a callback that
 * closes the screen and shows a toast.
 */
package com.solsalix.photorepair.ui.user

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBindings

import coil.load

import com.allen.library.shape.ShapeTextView
import com.whcy.photorepair.R
import com.solsalix.photorepair.databinding.ActiviyUserSettingBinding
import com.solsalix.photorepair.extensions.setDebouncedClickListener
import com.solsalix.photorepair.ui.base.BaseActivity
import com.solsalix.photorepair.ui.vm.LoginViewModel
import com.solsalix.photorepair.utils.DialogHelper
import com.solsalix.photorepair.utils.maskPhoneNumber
import com.solsalix.photorepair.utils.toast.showToast

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent

class UserSettingActivity : BaseActivity(), KoinComponent {
    /**
     * Created lazily on first access and kept for this activity's lifetime.
     */
    val viewModel by viewModels<LoginViewModel>()
    companion object {
        const val STATE_NONE = 0
    }

    override fun initData() {
        lifecycleScope.launch {
            // Collection starts each time the activity reaches RESUMED and is cancelled when it
            // drops below it, so the views only change while the screen is in the foreground.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    viewModel.userState.collectLatest { userInfo ->
                        if (userInfo == null) {
                            loadAvatar(false)
                        } else {
                            // A user with login_type 1 always gets the default avatar, even when
                            // head_img_url is set.
                            if (userInfo.login_type == 1) {
                                loadAvatar(false)
                            } else if (userInfo.head_img_url.isEmpty()) {
                                // A user of any other login type who has no avatar URL gets the
                                // app logo instead.
                                loadAvatar(true)
                            } else {
                                binding.root.findViewById<ImageView>(R.id.iv_avatar)
                                    .load(userInfo.head_img_url)
                            }
                        }
                        // True when userInfo is null, mobile is null or mobile is empty. Each of
                        // these cases shows the nickname; only a non-empty number is shown masked.
                        if (userInfo?.mobile?.isEmpty() != false) {
                            binding.root.findViewById<TextView>(R.id.tv_name)
                                .setText(userInfo?.nickname)
                        } else {
                            binding.root.findViewById<TextView>(R.id.tv_name)
                                .setText(maskPhoneNumber(userInfo?.mobile))
                        }

                    }
                }
            }
        }
    }

    lateinit var binding: ActiviyUserSettingBinding
    override fun initView() {
        val view = layoutInflater.inflate(R.layout.activiy_user_setting,null,false)
        // findChildViewById returns null when the ID is absent, which the when block below checks.
        val iv_avatar = ViewBindings.findChildViewById<ImageFilterView>(view, R.id.iv_avatar)
        val iv_back = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_back)
        val layout_logout = ViewBindings.findChildViewById<ShapeTextView>(view, R.id.layout_logout)
        val layout_unregister = ViewBindings.findChildViewById<TextView>(view, R.id.layout_unregister)
        val top_bar = ViewBindings.findChildViewById<FrameLayout>(view, R.id.top_bar)
        val tv_name = ViewBindings.findChildViewById<TextView>(view, R.id.tv_name)
        val tv_title = ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)
        // The first required view missing from the layout is reported by its resource name
        val missingId = when {
            iv_avatar == null -> R.id.iv_avatar
            iv_back == null -> R.id.iv_back
            layout_logout == null -> R.id.layout_logout
            layout_unregister == null -> R.id.layout_unregister
            top_bar == null -> R.id.top_bar
            tv_name == null -> R.id.tv_name
            tv_title == null -> R.id.tv_title
            else -> {
                // Only the root, back, logout and unregister views go into the binding. The avatar
                // and name views are looked up again through findViewById on binding.root.
                binding = ActiviyUserSettingBinding(view as LinearLayout,iv_back,layout_logout,layout_unregister)
                setContentView(binding.root)
                // Returning here skips the exception for the complete layout.
                return
            }
        }
        // getResourceName gives the full "package:type/entry" name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setListener() {
        binding.ivBack.setOnClickListener { finish() }
        binding.layoutUnregister.setDebouncedClickListener  {
            DialogHelper.showLoginOutTimeDialog(this) {
                // Launched in lifecycleScope, so the call is cancelled if the activity is
                // destroyed first.
                lifecycleScope.launch{
                    viewModel.unregister{
                        finish()
                        showToast("注销成功")
                    }
                }

            }
        }
        binding.layoutLogout.setDebouncedClickListener {
            DialogHelper.showExitDialog(this){
                lifecycleScope.launch {
                    viewModel.logout{
                        finish()
                        showToast("退出登录成功")
                    }
                }

            }
        }
    }


    /**
     * true loads the app logo and false loads the default avatar. initData passes true only for a
     * non-type-1 user with an empty avatar URL.
     */
    fun loadAvatar(useAppLogo: Boolean) {
        if (useAppLogo) {
            binding.root.findViewById<ImageView>(R.id.iv_avatar)
                .load(R.drawable.icon_app_logo)
        } else {
            binding.root.findViewById<ImageView>(R.id.iv_avatar)
                .load(R.drawable.icon_defaut_avatar)
        }
    }
}
