/*
 * Collects the ad SDK's provider objects from Koin and keeps the SDK's VIP flag in step with the
 * stored user. Providers are injected lazily, so each resolves on first access; umengKey is read
 * from Koin properties at construction, so Koin must already be started. The init block starts a
 * collection on an injected CoroutineScope.
 */
package com.solsalix.photorepair

import com.ralterix.android.ad.core.AdSdk
import com.ralterix.android.ad.core.config.AdParamsProvider
import com.ralterix.android.ad.core.config.AppInfoProvider
import com.ralterix.android.ad.core.config.ChannelInfoProvider
import com.ralterix.android.ad.core.config.RewardCustomFloatView
import com.ralterix.android.ad.core.splash.SplashAdView
import com.ralterix.android.repository.datastore.UserDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext

class AdInitial : KoinComponent {

    /**
     * Null when no loaded property file defines umengKey.
     */
    val umengKey: String? = GlobalContext.get().getProperty("umengKey")

    val appInfoProvider: AppInfoProvider by inject()
    val adParamsProvider: AdParamsProvider by inject()
    val splashAdView: SplashAdView by inject()
    val rewardCustomFloatView: RewardCustomFloatView by inject()
    val channelInfoProvider: ChannelInfoProvider by inject()
    val userDataStore: UserDataStore by inject()

    init {
        // VIP users see no ads: the SDK's switch follows the stored user.
        getKoin().get<CoroutineScope>().launch {
            // A null user or an is_vip that is not true both set the flag to false.
            userDataStore.userInfoFlow().collect { AdSdk.isVip = it?.is_vip == true }
        }
    }

}
