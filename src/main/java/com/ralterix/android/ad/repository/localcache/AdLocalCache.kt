/*
 * Both flags read and write through boolCache on CacheFactory.localCache, the same store
 * AdConfigCache uses.
 */
package com.ralterix.android.ad.repository.localcache

import com.ralterix.android.ad.cache.CacheFactory
import com.ralterix.android.ad.cache.boolCache

/**
 * The user's answers kept across starts, stored under the property names.
 */
object AdLocalCache {
    var isPrivacyAgree: Boolean by boolCache { CacheFactory.localCache.value }

    var vipDialogShowed: Boolean by boolCache { CacheFactory.localCache.value }
}
