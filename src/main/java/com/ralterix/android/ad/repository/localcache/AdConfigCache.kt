/*
 * Keeps the network's business id and black flag in the local cache. The id is mirrored into a
 * StateFlow so collectors see each change.
 */
package com.ralterix.android.ad.repository.localcache

import com.ralterix.android.ad.cache.CacheFactory
import com.ralterix.android.ad.cache.boolCache
import com.ralterix.android.ad.cache.observableStringCache
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The ad network's config answer (AdSdk.init asks for it), kept across starts.
 */
object AdConfigCache {
    /**
     * Starts empty. It is filled by the callback that businessId's cache delegate receives, or
     * from the stored value the first time businessIdFlow is read.
     */
    private val businessIdState = MutableStateFlow("")

    var businessId: String by observableStringCache("", { businessIdState.value = it }) {
        CacheFactory.localCache.value
    }

    /** The stored id first, then every change. */
    val businessIdFlow: Flow<String>
        get() = businessIdState.also { if (it.value.isEmpty()) it.value = businessId }

    /** Black mode: the house ads (Local*) instead of the network's. */
    var black: Boolean by boolCache { CacheFactory.localCache.value }

    fun isBlack(): Boolean = black
}
