/*
 * Supplies the privacy dialog's texts: prepare is called first, and each builder then returns an
 * immutable styled string.
 */
package com.solsalix.photorepair.dialog

import android.content.Context
import android.text.SpannedString

/**
 * 隐私弹窗组装的工厂
 */
interface PrivacyDialogFlavorDelegate {
    fun prepare(context: Context)
    fun buildWelcomeText(context: Context): SpannedString
    fun buildIntroText(context: Context): SpannedString
    fun buildAgreementLinks(
        context: Context,
        showStrictTips: Boolean
    ): SpannedString
}
