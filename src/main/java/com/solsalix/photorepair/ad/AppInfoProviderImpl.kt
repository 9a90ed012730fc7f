/*
 * Supplies the ad SDK's AppInfoProvider with the app name from resources, plus a client id,
 * project id and host read from Koin properties when the object is built. The host's authority and
 * the path built from the two ids together address the extra-info request.
 */
package com.solsalix.photorepair.ad

import android.content.Context
import android.net.Uri
import com.ralterix.android.ad.core.config.AppInfoProvider
import com.whcy.photorepair.R
import org.koin.core.component.KoinComponent

class AppInfoProviderImpl(private val context: Context) : AppInfoProvider, KoinComponent {

    override fun getAppClient() = appClient
    override fun getProjectId() = projectId

    override fun getAppName(): String = context.resources.getString(R.string.app_name)

    /**
     * Where the about page's extra info comes from: the app's backend (Koin "host").
     */
    override fun getAuthority(): String = Uri.parse(host ?: "").authority ?: ""
    /**
     * A null projectId or appClient is interpolated as the text "null" in the query.
     */
    override fun getPathWithQuery(): String = "/extraInfo?projectId=$projectId&appClient=$appClient"

    private val appClient: String? = getKoin().getProperty("appClient")
    private val projectId: String? = getKoin().getProperty("projectId")
    private val host: String? = getKoin().getProperty("host")
}
