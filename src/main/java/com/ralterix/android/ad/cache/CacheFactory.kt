/*
 * Exposes the MMKV-backed local cache and an in-memory cache, and each one is built lazily by its
 * initializer on first access.
 */
package com.ralterix.android.ad.cache

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY) internal object CacheFactory {
    val localCache: Lazy<MMKVCache> = lazy(LocalCacheInitializer.instance)

    val memoryCache: Lazy<MemoryCache> = lazy(MemoryCacheInitializer.instance)
}
