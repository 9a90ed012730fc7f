/*
 * Shows the app's about screen: a version line built from the install channel, privacy policy and
 * service terms rows that open in SimpleBrowserActivity, and an extra info area whose license link
 * also opens there. Both browser URLs are built when the activity is constructed, from Koin
 * properties with the channel appended, so Koin must already be started at that point. setListener
 * reads the lateinit binding, so it must run after initView.
 */
package com.solsalix.photorepair.ui.user

import androidx.lifecycle.lifecycleScope
import com.ralterix.android.ad.core.config.AppInfoProvider
import com.ralterix.android.ad.core.config.ChannelInfoProvider
import com.ralterix.android.extrainfo.ExtraInfoLayoutMediator
import com.solsalix.photorepair.databinding.ActivityAboutUsBinding
import com.solsalix.photorepair.extensions.setDebouncedClickListener
import com.solsalix.photorepair.ui.SimpleBrowserActivity
import com.solsalix.photorepair.ui.base.BaseActivity
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext

class AboutUsActivity: BaseActivity(), KoinComponent {
    companion object {
        /**
         * 默认请求码常量
         */
        const val defaultCode = 0
    }

    private val appInfoProvider: AppInfoProvider by inject()
    private val channelInfoProvider: ChannelInfoProvider by inject()
    /**
     * The Koin property plus the channel makes the URL: base "P" and channel "c" give "Pc". A
     * missing property makes the cast to String throw while the activity is being constructed.
     */
    private val policyUrl =
        (GlobalContext.get().getProperty<String>("policyUrl") as String) + channelInfoProvider.getChannel()

    /**
     * This is built the same way as policyUrl and fails the same way when the "serviceUrl"
     * property is missing.
     */
    private val serviceUrl =
        (GlobalContext.get().getProperty<String>("serviceUrl") as String) + channelInfoProvider.getChannel()

    private lateinit var binding: ActivityAboutUsBinding

    override fun initView() {
        binding = ActivityAboutUsBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initData() {
    }

    override fun setListener() {
        binding.run {
            ivBack.setOnClickListener {
                finish()
            }

            // The browser page title is the row's own label text, so it always matches what the
            // user tapped.
            layoutPrivacy.setDebouncedClickListener {
                SimpleBrowserActivity.start(
                    this@AboutUsActivity,
                    policyUrl,
                    tvPrivacy.text.toString()
                )
            }

            layoutService.setDebouncedClickListener {
                SimpleBrowserActivity.start(
                    this@AboutUsActivity,
                    serviceUrl,
                    tvService.text.toString()
                )
            }

            val channel = channelInfoProvider.getChannel()
            // Only the channel varies in this line: channel "c1" gives "v1.0.0 c1 V6".
            tvAppVersion.text = "v1.0.0 $channel V6"

            // Passing lifecycleScope ties the mediator's coroutine work to this activity's
            // lifecycle. A license click with a null link is ignored.
            ExtraInfoLayoutMediator(extraInfoLayout).attach(
                coroutineScope = lifecycleScope,
                authority = appInfoProvider.getAuthority(),
                pathWithQuery = appInfoProvider.getPathWithQuery(),
                onLicenseClicked = {
                    it.link?.let { link ->
                        SimpleBrowserActivity.start(
                            this@AboutUsActivity,
                            link, "ICP/IP地址/域名信息备案管理系统"
                        )
                    }
                }
            )
        }
    }
}
