package com.ralterix.android.ad.cache

/**
 * Shares CacheDelegateProvider with the string factories; the second argument tells them apart.
 */
internal class LongCacheFactory : (() -> Cache<*>) -> CacheDelegateProvider {
    override fun invoke(cacheProvider: () -> Cache<*>): CacheDelegateProvider {
        return CacheDelegateProvider(cacheProvider, 1)
    }

    companion object {
        val instance: LongCacheFactory = LongCacheFactory()
    }
}
