/*
 * Reports the install channel taken from the manifest's meta-data, looked up once per provider.
 */
package com.ralterix.android.channel.vasdolly

import android.content.Context
import android.content.pm.PackageManager
import com.ralterix.android.ad.core.config.ChannelInfoProvider

/**
 * The channel written into the package (VasDolly writes it into the APK signing block; here it is
 * read from the manifest's "channel" meta-data), "official" when there is none.
 */
class VasdollyChannelProvider(private val context: Context) : ChannelInfoProvider {
    /**
     * Computed on the first getChannel and then fixed. A missing package, a missing key or a
     * non-string value all end as "official".
     */
    private val name: String by lazy {
        runCatching {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                .metaData?.getString("channel")
        }.getOrNull() ?: "official"
    }

    override fun getChannel(): String = name
}
