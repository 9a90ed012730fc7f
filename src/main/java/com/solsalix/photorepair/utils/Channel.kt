/*
 * Holds a ChannelInfoProvider that Koin resolves lazily on first access and keeps private to this
 * object.
 */
package com.solsalix.photorepair.utils

import com.ralterix.android.ad.core.config.ChannelInfoProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object Channel : KoinComponent{
    private val channelInfoProvider: ChannelInfoProvider by inject()
}
