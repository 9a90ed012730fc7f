/*
 * Builds the privacy dialog's styled texts from fixed Chinese wording, the app name, a business id
 * from AdConfigCache and two agreement URLs. Both URLs are read from Koin properties at
 * construction, with the channel appended. Each builder fills a SpannableStringBuilder and returns
 * a SpannedString copy.
 */
package com.solsalix.photorepair.dialog

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.ralterix.android.ad.core.config.ChannelInfoProvider
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import com.ralterix.android.utils.SpanUtils
import com.whcy.photorepair.R
import com.solsalix.photorepair.utils.UrlClickableSpan
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PrivacyDialogFlavorDelegateImpl : PrivacyDialogFlavorDelegate, KoinComponent {
    private val channelProvider : ChannelInfoProvider by inject()
    /**
     * Initializers run in declaration order, so reading channelProvider here triggers its Koin
     * lookup during construction. For example, a property value of base/ with channel c1 gives
     * base/c1.
     */
    private val policyUrl: String = getKoin().getProperty<String>("policyUrl")+channelProvider.getChannel()
    private val serviceUrl: String = getKoin().getProperty<String>("serviceUrl")+channelProvider.getChannel()

    /**
     * This does nothing here, although PrivacyDialog still calls it first.
     */
    override fun prepare(context: Context) {
    }

    override fun buildWelcomeText(context: Context): SpannedString {
        // The id is read on each call. For example, app name X and id 7 give a bold 欢迎来到X（7）.
        val businessId = AdConfigCache.businessId
        val spannable = SpannableStringBuilder().apply {
            append(
                SpanUtils.applySpans(
                    "欢迎来到${context.resources.getString(R.string.app_name)}（${businessId}）",
                    StyleSpan(Typeface.BOLD)
                )
            )
        }
        return SpannedString(spannable)
    }

    override fun buildIntroText(
        context: Context,
    ): SpannedString {
        val spannable = SpannableStringBuilder().apply {
            append(
                "我们依据最新的法律，向您说明本软件的政策的相关提示。 " +
                        "请你阅读并充分理解相关条款。 " +
                        "为了给您提供全面、稳定的产品功能服务，我们将向您申请获取：\n" +
                        "1、设备信息权限、用于区分识别用户唯一ID，提供更精准的功能服务。\n" +
                        "2、存储空间权限、用于图片修复下载保存等功能\n" +
                        "\n"
            )
            // The black colour span covers only this closing sentence.
            append(
                SpanUtils.applySpans(
                    "关于协议的更多详细信息，欢迎您点击查看《服务协议》和《隐私政策》，" +
                            "祝您体验愉快！",
                    ForegroundColorSpan(context.getColor(R.color.black))
                )
            )
        }
        return SpannedString(spannable)
    }

    override fun buildAgreementLinks(
        context: Context,
        showStrictTips: Boolean
    ): SpannedString {
        val spannable = SpannableStringBuilder().apply {
            // Strict mode adds no prefix and gives 《服务协议》及《隐私协议》, while default mode prepends
            // 查看完整版.
            append(if (showStrictTips) "" else "查看完整版")
            append(
                SpanUtils.applySpans(
                    content = "《服务协议》",
                    spans = *arrayOf(
                        UrlClickableSpan(
                            serviceUrl,
                            context.getColor(R.color.primaryColor),
                            "服务协议"
                        )
                    )
                )
            )
            append("及")
            append(
                SpanUtils.applySpans(
                    content = "《隐私协议》",
                    spans = *arrayOf(
                        UrlClickableSpan(
                            policyUrl,
                            context.getColor(R.color.primaryColor),
                            "隐私协议"
                        )
                    )
                )
            )
        }
        return SpannedString(spannable)
    }
}
