/*
 * Defines the feed ad types. Normal mode wraps a network ad loaded from the feed slot id, black
 * mode builds a house ad at once, and both renderers draw into a container the caller supplies.
 */
package com.ralterix.android.ad.core.feed

import adnet.AdNet
import adnet.NetAd
import android.app.Activity
import android.view.ViewGroup
import com.ralterix.android.ad.core.AdLoadState
import com.ralterix.android.ad.core.AdLoader
import com.ralterix.android.ad.core.AdSdk
import com.ralterix.android.ad.core.LocalAd
import com.ralterix.android.ad.core.LocalAdRenderer
import com.ralterix.android.ad.core.NetworkAd
import com.ralterix.android.ad.core.NetworkAdRenderer
import com.ralterix.android.ad.core.loadNetworkAd

class FeedAd internal constructor(netAd: NetAd) : NetworkAd(netAd)

class LocalFeedAd : LocalAd(LocalAd.FEED)

class FeedAdLoader : AdLoader {
    override suspend fun load(activity: Activity): AdLoadState =
        loadNetworkAd(AdNet.FEED, AdSdk.config.adParamsProvider.getFeedAdId()) { FeedAd(it) }
}

/**
 * Always succeeds at once, with no network request.
 */
class LocalFeedAdLoader : AdLoader {
    override suspend fun load(activity: Activity): AdLoadState = AdLoadState.Success(LocalFeedAd())
}

/**
 * Takes the container before the activity, the reverse of its base class's order.
 */
class FeedAdRenderer(container: ViewGroup, activity: Activity) : NetworkAdRenderer<FeedAd>(activity, container)

class LocalFeedAdRenderer(container: ViewGroup, activity: Activity) : LocalAdRenderer<LocalFeedAd>(activity, container)
