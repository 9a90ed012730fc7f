package com.solsalix.photorepair.ad

import android.content.Context
import com.ralterix.android.ad.core.config.AppInfoProvider
import com.whcy.photorepair.R
import org.koin.core.component.KoinComponent

class AppInfoProviderImpl(private val context: Context) : AppInfoProvider, KoinComponent {

    override fun getAppClient() = appClient
    override fun getProjectId() = projectId

    /**
     * Resolved from resources on every call rather than cached.
     */
    override fun getAppName(): String = context.resources.getString(R.string.app_name)

    /**
     * Read once at construction; null when the Koin property is absent.
     */
    private val appClient: String? = getKoin().getProperty("appClient")
    private val projectId: String? = getKoin().getProperty("projectId")
}
