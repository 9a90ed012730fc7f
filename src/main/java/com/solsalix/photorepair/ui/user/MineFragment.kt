/*
 * Builds the "Mine" tab, where the user's avatar, name and remaining repair-card count follow the
 * login and user view models shared with the host activity. initData collects both flows while the
 * fragment is resumed, and each login-state value decides the avatar, the name text and whether
 * the settings row shows. setListener sends taps to login, settings, VIP, feedback, about, a
 * QR-code contact dialog, or an in-app browser. The four policy URLs are built once, when the
 * fragment is constructed, from global Koin properties with the channel appended.
 */
package com.solsalix.photorepair.ui.user

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import coil.load

import com.allen.library.shape.ShapeTextView
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.ad.core.AdLoaders
import com.ralterix.android.ad.core.config.ChannelInfoProvider
import com.whcy.photorepair.R
import com.solsalix.photorepair.databinding.FragmentMineBinding
import com.solsalix.photorepair.extensions.setDebouncedClickListener
import com.solsalix.photorepair.extensions.setVisible
import com.solsalix.photorepair.ui.SimpleBrowserActivity
import com.solsalix.photorepair.ui.base.BaseFragment
import com.solsalix.photorepair.ui.login.LoginActivity
import com.solsalix.photorepair.ui.vip.VipActivity
import com.solsalix.photorepair.ui.vm.LoginViewModel
import com.solsalix.photorepair.ui.vm.UserViewModel
import com.solsalix.photorepair.utils.DrawableImageSaver
import com.solsalix.photorepair.utils.maskPhoneNumber

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext

/**
 * Uses the global Koin context both for the injected channel provider and for the URL properties.
 */
class MineFragment : BaseFragment(), KoinComponent {

    /**
     * Set in onCreateView, so any use before the view exists throws.
     */
    private lateinit var mDataBinding: FragmentMineBinding
    /**
     * Scoped to the activity, so other screens of the same activity share this state.
     */
    private val loginViewModel: LoginViewModel by activityViewModel()
    private val userViewModel: UserViewModel by activityViewModel()
    /**
     * Resolved lazily, on first access, which happens during construction in the URL initializers
     * below.
     */
    private val channelInfoProvider: ChannelInfoProvider by inject()


    // 隐私政策URL
    private val policyUrl =
        GlobalContext.get()
            .getProperty<String>("policyUrl") + channelInfoProvider.channel
    /**
     * Like the policy URL: the Koin property followed by the channel.
     */
    private val serviceUrl =
        GlobalContext.get()
            .getProperty<String>("serviceUrl") + channelInfoProvider.channel
    // 第三方列表URL
    private val thirdInfoUrl =
        GlobalContext.get()
            .getProperty<String>("thirdInfoUrl") + channelInfoProvider.channel
    // 用户相关权限信息
    private val userInfoUrl =
        GlobalContext.get()
            .getProperty<String>("userInfoUrl") + channelInfoProvider.channel


    /**
     * Points the KoinComponent lookups used by inject at the app-wide context.
     */
    override fun getKoin(): Koin = GlobalContext.get()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mDataBinding = FragmentMineBinding.inflate(inflater, container, false)
        return mDataBinding.root
    }

    /**
     * The outer job lives as long as the view, but the collectors run only while the fragment is
     * RESUMED; they are cancelled on pause and start again on the next resume.
     */
    override fun initData() {
        viewLifecycleOwner.lifecycleScope.launch {
            this@MineFragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    loginViewModel.userState.collectLatest {
                        if (it == null) {
                            // 设置未登录头像等
                            setAvatar(false)
                        } else {

                            // Login type 1 counts as a guest, so it gets the same default avatar
                            // as a null user.
                            if (it.login_type == 1) {
                                // 设置游客头像等
                                setAvatar(false)
                            } else {
                                // 设置头像
                                if (it.head_img_url.isEmpty()) {
                                    // A signed-in user with an empty head image URL gets the app
                                    // logo instead of the default avatar.
                                    setAvatar(true)
                                } else {
                                    // 设置头像
                                    mDataBinding.ivAvatar.load(it.head_img_url)
                                }

                            }
                        }

                        // isGuest reads the flow's current value rather than the collected item;
                        // the settings row appears only for non-guests.
                        mDataBinding.layoutSetting.setVisible(!isGuest())

                        // 判断是否游客登录
                        if (isGuest()) {
                            mDataBinding.tvName.text = "点击登录"
                            mDataBinding.tvTip.text = "登录享受更多权益"
                        } else {
                            // Non-guests show their nickname when they have no mobile number and
                            // the masked mobile otherwise, e.g. a user with a mobile never shows
                            // the nickname.
                            if (it?.mobile.isNullOrEmpty()) {
                                mDataBinding.tvName.text = it?.nickname
                            } else {
                                mDataBinding.tvName.text = maskPhoneNumber(it?.mobile)
                            }
                            mDataBinding.tvTip.text = "欢迎您，祝您生活愉快"
                        }
                    }
                }
                // Runs in its own child coroutine so it collects at the same time as the
                // login-state collector.
                launch {

                    userViewModel.userState.collectLatest {
                        mDataBinding.tvRepairCount.text = "当前剩余${it}张修复卡"
                    }
                }
            }
        }
    }

    override fun initView() {

    }

    override fun initAd() {
        // The feed ad is placed into the flAd container inside the host activity.
        AdLoaders.startFeedAd(requireActivity(), mDataBinding.flAd)

    }

    override fun onResume() {
        super.onResume()
        // Dark status-bar text is applied again on every resume.
        ImmersionBar.with(requireActivity()).statusBarDarkFont(true).init()
    }

    override fun setListener() {
        // Guests go to login, while signed-in users go to the settings screen.
        mDataBinding.ivAvatar.setDebouncedClickListener {

            if (isGuest()) {
                // 跳转登录
                startActivity(Intent(activity, LoginActivity::class.java))
            } else {
                // 进入设置页面
                startActivity(Intent(activity, UserSettingActivity::class.java))
            }

        }

        mDataBinding.tvName.setDebouncedClickListener {
            // Taps on the name reuse the avatar's routing through performClick.
            mDataBinding.ivAvatar.performClick()
        }
        mDataBinding.layoutVip.setDebouncedClickListener {
            if (isGuest()) {
                // 跳转登录
                val context = requireContext()
                val intent = Intent(context, LoginActivity::class.java)
                // Guests reach login with OPEN_VIP set to true, while signed-in users open
                // VipActivity directly.
                intent.putExtra("OPEN_VIP", true)
                context.startActivity(intent)
            } else {
                startActivity(Intent(activity, VipActivity::class.java))
            }
        }
        mDataBinding.layoutFeed.setDebouncedClickListener {
            // 跳转反馈页面
            startActivity(Intent(activity, FeedbackActivity::class.java))
        }
        mDataBinding.layoutAbout.setDebouncedClickListener {
            // 跳转关于页面
            startActivity(Intent(activity, AboutUsActivity::class.java))
        }
        mDataBinding.layoutContact.setDebouncedClickListener {
            // 跳转联系我们 展示弹窗 在Activity中创建并展示自定义Dialog
            val dialog = Dialog(requireActivity(), R.style.NormalDialogStyle)
            val view = LayoutInflater.from(requireActivity())
                .inflate(R.layout.dialog_customer_qq_safe, null)
            view.findViewById<ImageView>(R.id.iv_delete).setOnClickListener {
                dialog.cancel()
            }
            view.findViewById<ShapeTextView>(R.id.tv_save).setOnClickListener {
                // The QR code is saved to the gallery first, and then the dialog closes.
                DrawableImageSaver(requireActivity()).saveQrCodeToGallery()
                dialog.cancel()
            }
            // 设置自定义view
            dialog.setContentView(view)
            // Both an outside touch and the back key close the dialog.
            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)
            dialog.show()

        }
        // The browser title is taken from the row's own label text.
        mDataBinding.layoutPrivacy.setDebouncedClickListener {
            // 跳转隐私政策页面
            SimpleBrowserActivity.start(
                requireContext(),
                policyUrl,
                mDataBinding.tvPrivacy.text.toString()
            )
        }
        mDataBinding.layoutService.setDebouncedClickListener {
            SimpleBrowserActivity.start(
                requireContext(),
                serviceUrl,
                mDataBinding.tvService.text.toString()
            )
        }
        mDataBinding.layoutUserInfo.setDebouncedClickListener {
            SimpleBrowserActivity.start(
                requireContext(),
                userInfoUrl,
                mDataBinding.tvUserInfo.text.toString()
            )
        }
        mDataBinding.layoutThirdInfo.setDebouncedClickListener {
            SimpleBrowserActivity.start(
                requireContext(),
                thirdInfoUrl,
                mDataBinding.tvThirdInfo.text.toString()
            )
        }
        mDataBinding.layoutSetting.setDebouncedClickListener {
            //设置
            startActivity(Intent(activity, UserSettingActivity::class.java))
        }
    }

    /**
     * True when there is no user or when login_type is 1, the same rule initData uses.
     */
    private fun isGuest() =
        loginViewModel.userState.value.let { it == null || it.login_type == 1 }


    /**
     * true shows the app logo and false shows the default avatar, so the name reflects a signed-in
     * user without a photo rather than a login check.
     */
    private fun setAvatar(isLogin: Boolean) {
        // 设置头像
        if (isLogin) {
            mDataBinding.ivAvatar.load(R.drawable.icon_app_logo)
        } else {
            mDataBinding.ivAvatar.load(R.drawable.icon_defaut_avatar)
        }
    }


}
