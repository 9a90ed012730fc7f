/*
 * Builds a CacheDelegateProvider for Long values over a given cache provider, tagged KIND_LONG,
 * and exposes one shared instance.
 */
package com.ralterix.android.ad.cache

internal class LongCacheFactory : (() -> Cache<*>) -> CacheDelegateProvider<Long> {
    override fun invoke(cacheProvider: () -> Cache<*>): CacheDelegateProvider<Long> {
        return CacheDelegateProvider(cacheProvider, CacheDelegateProvider.KIND_LONG)
    }

    companion object {
        val instance: LongCacheFactory = LongCacheFactory()
    }
}
